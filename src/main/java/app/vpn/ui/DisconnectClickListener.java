package app.vpn.ui;

import android.content.DialogInterface;

import text.StringDecoder;

public class DisconnectClickListener implements DialogInterface.OnClickListener {
  public final ClientActions host;

  public DisconnectClickListener(ClientActions host) {
    this.host = host;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    host.client.disconnect();
    host.client.updateStatus(StringDecoder.decode("", ""));
  }
}
