package app.vpn.ui;

import androidx.appcompat.app.AlertDialog;

import app.support.UpdateChecker.UpdateListener;
import master.ds.app.activities.OpenVPNClient;
import text.StringDecoder;

public class ConfirmDialogHandler implements UpdateListener {
  public final OpenVPNClient client;

  public ConfirmDialogHandler(OpenVPNClient client) {
    this.client = client;
  }

  @Override
  public void showConfirmation(boolean forceUpdate, String message) {
    if (forceUpdate) {
      AlertDialog.Builder builder = new AlertDialog.Builder(client);
      builder.setTitle(StringDecoder.decode("", ""));
      builder.setMessage(message);
      builder.setCancelable(false);
      builder.setPositiveButton(StringDecoder.decode("", ""), new UpdateClickListener(client));
      builder.show();
    }
  }
}
