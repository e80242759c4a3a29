package app.vpn.ui;

import android.app.Dialog;
import android.view.View;

import app.support.EncryptedPreferences;
import text.StringDecoder;

public class AcceptClickListener implements View.OnClickListener {
  public final ClientActions host;
  public final Dialog dialog;

  public AcceptClickListener(ClientActions host, Dialog dialog) {
    this.host = host;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    EncryptedPreferences.Editor editor = host.client.preferences.edit();
    editor.putBoolean(StringDecoder.decode("", ""), true);
    editor.commit();
    host.client.connectButton.setVisibility(View.VISIBLE);
    dialog.dismiss();
  }
}
