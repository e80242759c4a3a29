package app.vpn.ui;

import android.view.View;
import android.widget.RadioGroup;

import app.sylnet.dev.ikingpro.R;

import master.ds.app.activities.OpenVPNClient;

import text.StringDecoder;

public class ConnectionModeListener implements RadioGroup.OnCheckedChangeListener {
    public final OpenVPNClient activity;

    public ConnectionModeListener(OpenVPNClient activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        int idx = group.indexOfChild(radioButton);
        activity.prefsEditor.putInt(StringDecoder.decode("",
          ""), idx).apply();
        activity.websocketPanel.setVisibility(checkedId == R.id.ssl_websocket_btn ? View.VISIBLE : View.GONE);
    }
}
