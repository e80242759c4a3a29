package app.vpn.ui;

import android.view.View;
import android.widget.AdapterView;

import app.support.ConfigLoader;
import master.ds.app.activities.OpenVPNClient;
import text.StringDecoder;

public class ServerSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final OpenVPNClient client;

  public ServerSpinnerListener(OpenVPNClient client) {
    this.client = client;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    try {
      final String item = client.serverList.get(position)[0];

      ConfigLoader.editor.putInt(StringDecoder.decode("", ""), position).apply();
      client.configManager.select(item);
    } catch (Exception ignored) {}

    client.extraOptionsView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
