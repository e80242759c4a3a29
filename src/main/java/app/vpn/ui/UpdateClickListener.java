package app.vpn.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import master.ds.app.activities.OpenVPNClient;

/**
 * The forced update's button: opens the app's store page and closes the app.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {
  public final OpenVPNClient client;

  public UpdateClickListener(OpenVPNClient client) {
    this.client = client;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      client.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + client.getPackageName())));
    } catch (ActivityNotFoundException ignored) {
    }
    client.finish();
  }
}
