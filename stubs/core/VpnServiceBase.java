// Stand-in for the OpenVPN engine's service. There is no OpenVPN here: on start it posts the states a
// connection goes through, on the main looper, and publishes this app's traffic about once a second until
// the service is destroyed; it calls its subclass at the points the engine would.
package core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import traffic.TrafficStats;

public abstract class VpnServiceBase extends VpnService {
    private static final VpnState[] STEPS = {VpnState.WAITING, VpnState.CONNECTING, VpnState.CONNECTED};
    private static final String[] MESSAGES = {"waiting for the server", "connecting", "connected"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Intent startIntent;

    private final Runnable trafficLoop = new Runnable() {
        @Override
        public void run() {
            ArrayList<Long> totals = TrafficStats.readTotals();
            VpnStatus.publishTraffic(totals.get(0), totals.get(1));
            handler.postDelayed(this, 1000);
        }
    };

    public abstract void registerListener();

    public abstract void onStateChanged(VpnState state, Intent intent);

    public abstract void onServiceStop();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startIntent = intent;
        handler.removeCallbacksAndMessages(null);
        registerListener();
        for (int i = 0; i < STEPS.length; i++) {
            final VpnState state = STEPS[i];
            final String message = MESSAGES[i];
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    post(state, message);
                }
            }, i * 500L);
        }
        handler.post(trafficLoop);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        post(VpnState.DISCONNECTED, "disconnected");
        onServiceStop();
        super.onDestroy();
    }

    private void post(VpnState state, String message) {
        // the stand-in has no string resources of its own
        VpnStatus.postEvent(state.name(), message, 0, state);
        onStateChanged(state, startIntent);
    }
}
