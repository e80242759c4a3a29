package app.vpn.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import text.StringDecoder;

public class FilePickerClickListener implements DialogInterface.OnClickListener {
  public final ClientActions host;

  public FilePickerClickListener(ClientActions host) {
    this.host = host;
  }

  @SuppressLint("WrongConstant")
  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(StringDecoder.decode("", ""));

    intent.setType(StringDecoder.decode("", ""));
    host.client.startActivityForResult(intent, 12);
  }
}
