package app.vpn.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import master.ds.app.activities.OpenVPNClient;
import text.StringDecoder;

public class ProtocolToggleListener implements View.OnClickListener {
  public final OpenVPNClient client;
  public final ArrayAdapter checkedAdapter;
  public final ArrayAdapter uncheckedAdapter;

  public ProtocolToggleListener(
      OpenVPNClient client,
      ArrayAdapter checkedAdapter,
      ArrayAdapter uncheckedAdapter) {
    this.client = client;
    this.checkedAdapter = checkedAdapter;
    this.uncheckedAdapter = uncheckedAdapter;
  }

  @Override
  public void onClick(View v) {
    client.setToggleState(client.modeToggle.isChecked());

    if (client.modeToggle.isChecked()) {
      client.networkSpinner.setAdapter(checkedAdapter);
      client.networkSpinner.setSelection(client.preferences.getInt(StringDecoder.decode("", ""), 0));
    } else {
      client.networkSpinner.setAdapter(uncheckedAdapter);
    }
  }
}
