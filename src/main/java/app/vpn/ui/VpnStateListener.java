package app.vpn.ui;

import core.VpnState;
import core.VpnStatus;

import master.ds.app.activities.OpenVPNClient;

/**
 * Hands the connection's states to the main screen on its UI thread.
 */
public class VpnStateListener implements VpnStatus.StateListener {
  public final OpenVPNClient client;

  public VpnStateListener(OpenVPNClient client) {
    this.client = client;
  }

  @Override
  public void updateState(String state, String message, int resId, VpnState level) {
    client.runOnUiThread(new ConnectionStateRunnable(this, level, message));
  }
}
