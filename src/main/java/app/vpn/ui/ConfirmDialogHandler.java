package app.vpn.ui;

import androidx.appcompat.app.AlertController;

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
      androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(client);
      AlertController.b_2 params = builder.a;
      params.e = StringDecoder.decode("", "");
      params.g = message;
      params.n = false;
      params.h = StringDecoder.decode("", "");
      params.i = new UpdateClickListener(client);
      builder.b();
    }
  }
}
