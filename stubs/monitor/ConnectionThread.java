// Stand-in for the client of the remote tunnel server, which watches the connection: it reports the
// connection as up through VpnStatus while the service's relay runs, and as connecting again when it is gone.
package monitor;

import android.content.Context;

import core.VpnState;
import core.VpnStatus;

import master.ds.app.service.UDPService;

public class ConnectionThread extends Thread {
    private final UDPService service;

    public ConnectionThread(Context context, UDPService service) {
        this.service = service;
    }

    @Override
    public void run() {
        boolean connected = false;
        try {
            while (!isInterrupted()) {
                boolean up = service.relay != null && service.relay.isAlive();
                if (up != connected) {
                    connected = up;
                    VpnStatus.postEvent(up ? "CONNECTED" : "RECONNECTING", up ? "relay up" : "relay down", 0,
                            up ? VpnState.CONNECTED : VpnState.CONNECTING);
                }
                Thread.sleep(500);
            }
        } catch (InterruptedException ignored) {
        }
    }
}
