package worker;

import android.app.Activity;

import master.ds.app.fragment.GraphFragment;

// Redraws the traffic graph from the samples about once a second while its fragment is added
public class GraphUpdater implements Runnable {

    public final GraphFragment fragment;

    public GraphUpdater(GraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        synchronized (this) {
            while (fragment.isAdded()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            fragment.updateChart();
                        } catch (Exception ignored) {
                        }
                    }
                });
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
