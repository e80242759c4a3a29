package app.vpn.ui;

import app.support.TrafficCounter;
import core.VpnStatus;
import master.ds.app.activities.OpenVPNClient;
import formatting.ByteFormat;

public class TrafficStatsListener implements VpnStatus.StatusListener {

    public final TrafficCounter.TrafficSnapshot stats;
    public final OpenVPNClient activity;

    public TrafficStatsListener(OpenVPNClient activity, TrafficCounter.TrafficSnapshot stats) {
        this.activity = activity;
        this.stats = stats;
    }

    @Override
    public void onTraffic(long previousIn, long previousOut, long speedIn, long speedOut) {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                if (!VpnStatus.isConnected())
                    return;

                if (activity.connectionConfig.isUdp()) {
                    long bytesIn;
                    synchronized (stats) {
                        bytesIn = stats.bytesIn;
                    }
                    activity.bytesInView.setText(stats.format(bytesIn, false));
                    long bytesOut;
                    synchronized (stats) {
                        bytesOut = stats.bytesOut;
                    }
                    activity.bytesOutView.setText(stats.format(bytesOut, false));
                } else {
                    activity.bytesInView.setText(ByteFormat.format(previousIn));
                    activity.bytesOutView.setText(ByteFormat.format(previousOut));
                }
            }
        });
    }

}
