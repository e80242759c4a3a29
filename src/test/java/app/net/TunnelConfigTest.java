/*
 * Checks two TunnelConfig helpers against the real machine. findFreePort must pass over a port
 * that a local socket holds. pickUnusedSubnet must throw or offer a /24, depending on whether the
 * host has a non-loopback IPv4 address.
 */
package app.net;

import static org.junit.Assert.*;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

import org.junit.Test;

public class TunnelConfigTest {
    @Test
    public void freePortSkipsAPortThatIsListenedOn() throws Exception {
        int port;
        // Port 0 lets the OS choose a free port, so the test never collides with one already in
        // use.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = listener.getLocalPort();
            // While the listener is open, the one port findFreePort may try is taken, and it
            // returns 0.
            assertEquals(0, TunnelConfig.findFreePort(port, 1));
        }
        // Try-with-resources has closed the socket, so the same port comes back as free.
        assertEquals(port, TunnelConfig.findFreePort(port, 1));
    }

    @Test
    public void subnetInUseIsNotOffered() throws Exception {
        // The subnets' keys are hidden and all the same: any IPv4 address of this machine takes the one offer.
        boolean hasIpv4 = false;
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress ia : Collections.list(ni.getInetAddresses())) {
                hasIpv4 |= !ia.isLoopbackAddress() && ia instanceof Inet4Address;
            }
        }
        if (hasIpv4) {
            assertThrows(Exception.class, TunnelConfig::pickUnusedSubnet);
        } else {
            assertEquals(24, TunnelConfig.pickUnusedSubnet().prefixLength);
        }
    }
}
