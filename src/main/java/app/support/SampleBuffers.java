package app.support;

import java.util.ArrayList;
import java.util.List;

// Traffic totals and the last samples of upload (tx) and download (rx) that the services record and the graph draws
public class SampleBuffers {

    public static Long txTotal = 0L;
    public static Long rxTotal = 0L;

    // Windows of samples, oldest first: a new sample drops the oldest
    public static List<Long> txSamples = new ArrayList<>();
    public static List<Long> rxSamples = new ArrayList<>();

    public static boolean sampling = false;

    public static void prepare() {
        txSamples = new ArrayList<>();
        rxSamples = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            txSamples.add(0L);
            rxSamples.add(0L);
        }
        sampling = true;
    }
}
