// Stand-in for the tunnel library's DNS proxy: a thread that takes DNS datagrams on its listening address and
// port, sends each to the first of the given servers through a socket the VpnService protects, and hands the
// answer back. interrupt() closes the listening socket, which ends it.
package tunnel;

import android.net.VpnService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class DnsProxy extends Thread {
    public interface Callback {
        void onMessage(String message);

        /** Bytes of one query sent to the server and of its answer. */
        void onTraffic(long sentBytes, long receivedBytes);
    }

    public Callback callback;
    private final VpnService service;
    private final String[] dns;
    private final int dnsPort;
    private final String listenAddress;
    private final int listenPort;
    private DatagramSocket socket;

    public DnsProxy(VpnService service, String[] dns, int dnsPort, String listenAddress, int listenPort) {
        this.service = service;
        this.dns = dns;
        this.dnsPort = dnsPort;
        this.listenAddress = listenAddress;
        this.listenPort = listenPort;
    }

    @Override
    public void run() {
        try (DatagramSocket listener = new DatagramSocket(new InetSocketAddress(listenAddress, listenPort))) {
            synchronized (this) {
                socket = listener;
            }
            if (isInterrupted()) {
                return;
            }
            InetSocketAddress server = new InetSocketAddress(InetAddress.getByName(dns[0]), dnsPort);
            byte[] buffer = new byte[65535];
            while (!isInterrupted()) {
                DatagramPacket query = new DatagramPacket(buffer, buffer.length);
                listener.receive(query);
                try (DatagramSocket upstream = new DatagramSocket()) {
                    if (!service.protect(upstream)) {
                        callback.onMessage("could not protect the DNS socket");
                        continue;
                    }
                    upstream.setSoTimeout(5000);
                    upstream.send(new DatagramPacket(query.getData(), query.getLength(), server));
                    DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                    upstream.receive(answer);
                    listener.send(new DatagramPacket(answer.getData(), answer.getLength(), query.getSocketAddress()));
                    callback.onTraffic(query.getLength(), answer.getLength());
                } catch (IOException e) {
                    if (!listener.isClosed()) {
                        callback.onMessage("DNS query failed: " + e);
                    }
                }
            }
        } catch (IOException e) {
            if (!isInterrupted()) {
                callback.onMessage("DNS proxy stopped: " + e);
            }
        }
    }

    @Override
    public void interrupt() {
        super.interrupt();
        synchronized (this) {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
