// Stand-in for the native tunnel relay (the tun device <-> socks/DNS bridge). It relays nothing: the thread
// waits until it is interrupted and then reports that it stopped.
package tunnel;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

public class TunnelRelay extends Thread {
    public interface Callback {
        void onStopped();
    }

    public Callback callback;

    public TunnelRelay(VpnService service, ParcelFileDescriptor tunFd, int mtu, String address, String netmask,
                       String socksServer, String udpServer, String dnsForward, boolean transparentDns) {
    }

    @Override
    public void run() {
        try {
            while (true) {
                Thread.sleep(Long.MAX_VALUE);
            }
        } catch (InterruptedException ignored) {
        }
        callback.onStopped();
    }
}
