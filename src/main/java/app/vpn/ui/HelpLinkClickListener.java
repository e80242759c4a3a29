package app.vpn.ui;

import android.content.DialogInterface;
import android.content.Intent;

import text.StringDecoder;

public class HelpLinkClickListener implements DialogInterface.OnClickListener {
  public final ClientActions host;

  public HelpLinkClickListener(ClientActions host) {
    this.host = host;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(StringDecoder.decode("", ""));

    intent.addCategory(StringDecoder.decode("", ""));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    host.client.startActivity(intent);
  }
}
