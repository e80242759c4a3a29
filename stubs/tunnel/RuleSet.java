// Stand-in for the OpenVPN library's route arithmetic: IPv4 networks marked included or excluded, and the
// routes they make. Where networks nest, the narrowest one decides (an excluded one wins a tie).
package tunnel;

import java.util.ArrayList;
import java.util.List;

import core.CidrAddress;

public class RuleSet {
    public final List<RuleEntry> entries = new ArrayList<>();

    public static class RuleEntry {
        public final long network;
        public final int prefix;
        public final boolean included;

        public RuleEntry(CidrAddress address, boolean included) {
            this(address.address & mask(address.prefix), address.prefix, included);
        }

        RuleEntry(long network, int prefix, boolean included) {
            this.network = network;
            this.prefix = prefix;
            this.included = included;
        }

        static long mask(int prefix) {
            return (0xffffffffL << (32 - prefix)) & 0xffffffffL;
        }

        /** The other network lies within this one. */
        public boolean covers(RuleEntry other) {
            return other.prefix >= prefix && (other.network & mask(prefix)) == network;
        }

        public String address() {
            return (network >> 24) + "." + ((network >> 16) & 255) + "." + ((network >> 8) & 255) + "." + (network & 255);
        }

        @Override
        public String toString() {
            return address() + "/" + prefix;
        }
    }

    public List<RuleEntry> select(boolean included) {
        List<RuleEntry> selected = new ArrayList<>();
        for (RuleEntry entry : entries) {
            if (entry.included == included) {
                selected.add(entry);
            }
        }
        return selected;
    }

    /** The included networks less the excluded ones, split into networks as needed. */
    public List<RuleEntry> routes() {
        List<RuleEntry> routes = new ArrayList<>();
        addRoutes(new RuleEntry(0, 0, false), routes);
        return routes;
    }

    // block.included says whether the narrowest entry around the block includes it
    private void addRoutes(RuleEntry block, List<RuleEntry> routes) {
        Boolean exact = null;
        for (RuleEntry e : entries) {
            if (e.prefix == block.prefix && e.network == block.network) {
                exact = (exact == null || exact) && e.included;
            }
        }
        final boolean state = exact == null ? block.included : exact;
        if (entries.stream().anyMatch(e -> e.prefix > block.prefix && block.covers(e) && e.included != state)) {
            long half = 1L << (31 - block.prefix);
            addRoutes(new RuleEntry(block.network, block.prefix + 1, state), routes);
            addRoutes(new RuleEntry(block.network + half, block.prefix + 1, state), routes);
        } else if (state) {
            routes.add(new RuleEntry(block.network, block.prefix, true));
        }
    }
}
