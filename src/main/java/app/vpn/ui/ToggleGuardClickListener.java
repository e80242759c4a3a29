package app.vpn.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import master.ds.app.activities.OpenVPNClient;

import text.StringDecoder;

public class ToggleGuardClickListener implements View.OnClickListener {

    public final OpenVPNClient client;
    public final Switch toggle;

    public ToggleGuardClickListener(OpenVPNClient client, Switch toggle) {
        this.client = client;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        if (!toggle.isChecked()) {
            Toast.makeText(client, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
        } else {
            OpenVPNClient.showProfileDialog(client, false);
        }
    }
}
