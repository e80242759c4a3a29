package app.vpn.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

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
    androidx.appcompat.app.b_2.a_2 builder =
        new androidx.appcompat.app.b_2.a_2(client, R.style.master_dialog);
    AlertController.b_2 params = builder.a;
    params.c = R.drawable.app_icon;
    params.e = StringDecoder.decode("", "");
    params.g = StringDecoder.decode("", "");
    params.h = StringDecoder.decode("", "");
    params.i = new ClearDataClickListener(client);
    params.j = StringDecoder.decode("", "");
    params.k = null;

    builder.b();
  }
}
