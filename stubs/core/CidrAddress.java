// Stand-in for the OpenVPN library's CIDR address: an IPv4 address, its prefix length and a route metric.
package core;

public class CidrAddress {
    public final long address;
    public final int prefix;
    public final int metric;

    public CidrAddress(String address, int prefix, int metric) {
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4 || prefix < 0 || prefix > 32) {
            throw new IllegalArgumentException("not an IPv4 network: " + address + "/" + prefix);
        }
        long value = 0;
        for (String part : parts) {
            if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
                throw new IllegalArgumentException("not an IPv4 address: " + address);
            }
            value = (value << 8) | Integer.parseInt(part);
        }
        this.address = value;
        this.prefix = prefix;
        this.metric = metric;
    }
}
