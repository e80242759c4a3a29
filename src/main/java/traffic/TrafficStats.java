package traffic;

import android.os.Process;

import java.util.ArrayList;

public class TrafficStats {

    /** This app's byte totals: sent, then received. */
    public static ArrayList<Long> readTotals() {
        int uid = Process.myUid();
        ArrayList<Long> totals = new ArrayList<>();
        totals.add(android.net.TrafficStats.getUidTxBytes(uid));
        totals.add(android.net.TrafficStats.getUidRxBytes(uid));
        return totals;
    }
}
