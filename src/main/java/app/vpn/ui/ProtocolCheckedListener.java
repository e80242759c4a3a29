package app.vpn.ui;

import android.widget.CompoundButton;

import app.support.EncryptedPreferences;
import master.ds.app.activities.OpenVPNClient;
import text.StringDecoder;

public class ProtocolCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final OpenVPNClient client;

  public ProtocolCheckedListener(OpenVPNClient client) {
    this.client = client;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    EncryptedPreferences.Editor editor = client.preferences.edit();
    editor.putBoolean(StringDecoder.decode("", ""), isChecked);
    editor.commit();

    client.reloadServers();
    client.serverSpinner.setSelection(client.getSelectedServerPosition());
    client.refreshSelection();
  }
}
