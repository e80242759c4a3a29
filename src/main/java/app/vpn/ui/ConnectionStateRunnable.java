package app.vpn.ui;

import android.widget.Toast;

import app.sylnet.dev.ikingpro.R;

import core.VpnState;

import master.ds.app.activities.OpenVPNClient;

import text.StringDecoder;

public class ConnectionStateRunnable implements Runnable {

    public final VpnState state;
    public final String message;
    public final VpnStateListener listener;

    public ConnectionStateRunnable(VpnStateListener listener, VpnState state, String message) {
        this.listener = listener;
        this.state = state;
        this.message = message;
    }

    @Override
    public void run() {
        OpenVPNClient activity = listener.client;
        if (state == VpnState.WAITING) {
            activity.statusView.setText(activity.getString(R.string.wait));
            activity.setControlsEnabled(false);
            activity.progressBar.setProgressWithAnimation(30f);
        } else if (state == VpnState.CONNECTING) {
            activity.statusView.setText(activity.getString(R.string.connecting));
            activity.setControlsEnabled(false);
            activity.progressBar.setProgressWithAnimation(55f);
        } else if (state == VpnState.CONNECTED) {
            activity.statusView.setText(activity.getString(R.string.connected));
            activity.setControlsEnabled(false);
            activity.statusView.setTextColor(activity.getResources().getColor(R.color.master_stop_bg));
            activity.progressBar.setProgressWithAnimation(100f);
            activity.progressBar.setProgressBarColor(activity.getResources().getColor(R.color.master_stop_bg));
            Toast.makeText(activity, StringDecoder.decode(
              "",
              ""), Toast.LENGTH_SHORT).show();
            activity.onConnected();
        } else if (state == VpnState.DISCONNECTED || state == VpnState.STOPPED) {
            activity.statusView.setText(activity.getString(R.string.disconnected));
            activity.setControlsEnabled(true);
            activity.statusView.setTextColor(activity.getResources().getColor(R.color.master_start_bg));
            activity.progressBar.setProgressWithAnimation(0f);
            activity.progressBar.setProgressBarColor(activity.getResources().getColor(R.color.master_start_bg));
        }
        if (message.equals(StringDecoder.decode(
             "",
               ""))) {
            Toast.makeText(listener.client, StringDecoder.decode(
              "",
                ""), Toast.LENGTH_SHORT).show();
            listener.client.handleStatusMessage();
        }
    }
}
