/*
 * Checks TrafficCounter's singleton snapshot. Transmit and receive totals add up, and samples sit
 * in fixed lists of 288 slots. The last slot is the current second, and the lists shift as the
 * Robolectric clock advances.
 */
package app.support;

import static org.junit.Assert.*;


import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TrafficCounterTest {
    @Test
    public void bytesAddUpAndBucketsRotateWithTime() {
        TrafficCounter.TrafficSnapshot stats = TrafficCounter.getInstance().stats;
        stats.addTx(100);
        stats.addRx(40);
        // Index 287 is the newest of the 288 slots.
        assertEquals(100, stats.buckets1000.get(287).txBytes);

        // Moving the shadow clock 1000 ms opens a new slot. The 5 bytes land in 287, the earlier
        // 100 shift to 286, and 285 stays empty.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        stats.addTx(5);
        assertEquals(105, stats.txTotal);
        assertEquals(40, stats.rxTotal);
        assertEquals(288, stats.buckets1000.size());
        assertEquals(5, stats.buckets1000.get(287).txBytes);
        assertEquals(100, stats.buckets1000.get(286).txBytes);
        assertEquals(0, stats.buckets1000.get(285).txBytes);

        // After 1000 s every older slot has rotated out. Both lists keep 288 slots, and only the 1
        // byte just added remains.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1000));
        stats.addRx(1);
        assertEquals(288, stats.buckets800.size());
        assertEquals(288, stats.buckets1000.size());
        long kept = 0;
        for (TrafficCounter.TrafficSnapshot.Sample sample : stats.buckets1000) {
            kept += sample.txBytes + sample.rxBytes;
        }
        assertEquals(1, kept);
    }

    @Test
    public void bytesBelowOneUnitAreShownAsTheNumber() {
        TrafficCounter.TrafficSnapshot stats = TrafficCounter.getInstance().stats;
        // Below one unit the plain number is returned, for either flag.
        assertEquals("999", stats.formatBytes(999, true));
        assertEquals("1023", stats.formatBytes(1023, false));
    }
}
