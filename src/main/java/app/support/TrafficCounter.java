package app.support;

import android.os.SystemClock;

import java.util.ArrayList;

import text.StringDecoder;

public class TrafficCounter {

  public static TrafficCounter instance;

  public TrafficSnapshot stats = new TrafficSnapshot();

  public static synchronized TrafficCounter getInstance() {
    if (instance == null) {
      instance = new TrafficCounter();
    }
    return instance;
  }

  /**
   * Data model for total bytes transferred plus 800 ms and one-second buckets.
   */
  public class TrafficSnapshot {

    public long rxTotal = 0L;
    public long txTotal = 0L;

    // 800 ms buckets
    public long bucketStart800;      // elapsedRealtime() at rotation point
    public ArrayList<Sample> buckets800;

    // Per-second buckets
    public long bucketStart1000;      // elapsedRealtime() at rotation point
    public ArrayList<Sample> buckets1000;

    public class Sample {
      public long rxBytes = 0L;
      public long txBytes = 0L;

      public Sample() {
      }
    }

    public TrafficSnapshot() {
      synchronized (this) {
        txTotal = 0;
        rxTotal = 0;
        long elapsed = SystemClock.elapsedRealtime();
        bucketStart800 = (elapsed / 800L) * 800L;
        buckets800 = newBuckets();
        bucketStart1000 = (elapsed / 1000L) * 1000L;
        buckets1000 = newBuckets();
      }
    }

    public synchronized void addTx(long bytes) {
      txTotal += bytes;
      rotateBuckets();
      buckets800.get(buckets800.size() - 1).txBytes += bytes;
      buckets1000.get(buckets1000.size() - 1).txBytes += bytes;
    }

    public synchronized void addRx(long bytes) {
      rxTotal += bytes;
      rotateBuckets();
      buckets800.get(buckets800.size() - 1).rxBytes += bytes;
      buckets1000.get(buckets1000.size() - 1).rxBytes += bytes;
    }

    /**
     * Rotate the 800 ms and one-second buckets off the current timestamp.
     */
    public final void rotateBuckets() {
      long now = SystemClock.elapsedRealtime();
      // 800 ms buckets
      long deltaTime = now - bucketStart800;
      if (deltaTime >= 800L) {
        shiftBuckets(deltaTime, 800L, buckets800);
        bucketStart800 = (now / 800L) * 800L;
      }
      // Second buckets
      deltaTime = now - bucketStart1000;
      if (deltaTime >= 1000L) {
        shiftBuckets(deltaTime, 1000L, buckets1000);
        bucketStart1000 = (now / 1000L) * 1000L;
      }
    }

    /**
     * Given a number of bytes, format it with a unit prefix.
     */
    public String formatBytes(long bytes, boolean si) {
      int unit = si ? 1000 : 1024;
      if (bytes < unit) return bytes + StringDecoder.decode("", "");
      int exp = (int) (Math.log(bytes) / Math.log(unit));
      String pre = (si ? StringDecoder.decode("", "") : StringDecoder.decode("", "")).charAt(exp - 1) + "";
      return String.format(StringDecoder.decode("", ""), bytes / Math.pow(unit, exp), pre);
    }

    public final ArrayList<Sample> newBuckets() {
      ArrayList<Sample> buckets = new ArrayList<>();
      for (int i = 0; i < 288; i++) {
        buckets.add(new Sample());
      }
      return buckets;
    }

    public final void shiftBuckets(long deltaTime, long quant, ArrayList<Sample> buckets) {
      long numQuantsToBump = deltaTime / quant;
      for (int i = 0; i < numQuantsToBump; i++) {
        buckets.add(buckets.size(), new Sample());

        // Keep at most 288 buckets
        if (buckets.size() >= 288) {
          buckets.remove(0);
        }
      }
    }
  }
}
