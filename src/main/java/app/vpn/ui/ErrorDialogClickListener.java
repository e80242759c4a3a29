package app.vpn.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.sylnet.dev.ikingpro.R;

import master.ds.app.activities.OpenVPNClient;
import text.StringDecoder;

public class ErrorDialogClickListener implements DialogInterface.OnClickListener {
  public final ClientActions host;

  public ErrorDialogClickListener(ClientActions host) {
    this.host = host;
  }

  @SuppressLint("WrongConstant")
  @Override
  public void onClick(DialogInterface dialog, int which) {
    OpenVPNClient client = host.client;
    AlertDialog.Builder builder =
        new AlertDialog.Builder(client, R.style.master_dialog);
    builder.setIcon(R.drawable.app_icon);
    builder.setTitle(StringDecoder.decode("", ""));
    builder.setMessage(StringDecoder.decode("", ""));
    builder.setPositiveButton(StringDecoder.decode("", ""), new ClearDataClickListener(client));
    builder.setNegativeButton(StringDecoder.decode("", ""), null);

    builder.show();
  }
}
