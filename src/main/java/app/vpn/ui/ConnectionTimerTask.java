package app.vpn.ui;

import android.os.SystemClock;

import java.util.TimerTask;

import core.VpnStatus;
import master.ds.app.activities.OpenVPNClient;
import master.ds.app.service.UDPService;
import master.ds.app.service.VPNService;

import text.StringDecoder;

public class ConnectionTimerTask extends TimerTask {

    public final OpenVPNClient activity;

    public ConnectionTimerTask(OpenVPNClient activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!VpnStatus.isConnected()) {
                    return;
                }
                int timeConnected;
                if (activity.configManager.isUdpMode()) {
                    timeConnected = (int) (SystemClock.elapsedRealtime() - UDPService.startTime) / 1000;
                } else {
                    timeConnected = (int) (SystemClock.elapsedRealtime() - VPNService.startTime) / 1000;
                }
                int seconds = timeConnected % 60;
                int minutes = (timeConnected / 60) % 60;
                int hours = (timeConnected / 3600);
                activity.timerView.setText(String.format(StringDecoder.decode(
                  "",
                  ""), hours, minutes, seconds));
            }
        });
    }
}
