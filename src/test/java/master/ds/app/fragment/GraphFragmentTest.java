/*
 * Checks that GraphFragment builds its chart from SampleBuffers' shared upload and download lists.
 * Also checks that GraphUpdater keeps refreshing the chart from its own thread and stops once the
 * fragment is removed.
 */
package master.ds.app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.support.SampleBuffers;
import app.sylnet.dev.ikingpro.R;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineDataSet;
import master.ds.app.activities.OpenVPNClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import worker.GraphUpdater;

@RunWith(RobolectricTestRunner.class)
public class GraphFragmentTest {

    /**
     * Drops the oldest sample from each list and appends a new one, keeping both lengths fixed and
     * moving the newest point.
     */
    static void record(long up, long down) {
        SampleBuffers.txSamples.remove(0);
        SampleBuffers.rxSamples.remove(0);
        SampleBuffers.txSamples.add(up);
        SampleBuffers.rxSamples.add(down);
    }

    @Test
    public void chartFromSamplesUpdatedUntilFragmentGoes() throws Exception {
        SampleBuffers.prepare();
        // 2048 bytes up and 1024 down show on the chart as 2 and 1, so each value is divided by
        // 1024.
        record(2048, 1024);
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        GraphFragment fragment = (GraphFragment) client.getFragmentManager().findFragmentById(R.id.graph_container);

        ChartData data = fragment.chart.getData();
        assertEquals(2, data.dataSets.size());
        // Download is the first data set and upload the second. Each holds 60 entries, with the
        // newest at index 59.
        LineDataSet rx = (LineDataSet) data.dataSets.get(0), tx = (LineDataSet) data.dataSets.get(1);
        assertEquals(60, tx.entries.size());
        assertEquals(2f, tx.entries.get(59).y, 0);
        assertEquals(1f, rx.entries.get(59).y, 0);

        Thread updater = new Thread(new GraphUpdater(fragment));
        updater.start();
        record(4096, 0);
        // The updater runs on its own thread, so the loop idles the main looper every 100 ms, up
        // to 30 times, until 4096 bytes shows as 4.
        for (int i = 0; i < 30 && fragment.txEntries.get(59).y != 4f; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4f, fragment.txEntries.get(59).y, 0);

        // Removing the fragment synchronously must end the updater thread, and the join waits at
        // most 3 s for that.
        client.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        updater.join(3000);
        assertFalse(updater.isAlive());
    }
}
