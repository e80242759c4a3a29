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
    public void onTraffic(long inBytes, long outBytes, long inBytesDiff, long outBytesDiff) {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                if (!VpnStatus.isConnected())
                    return;

                if (activity.configManager.isUdpMode()) {
                    long bytesIn;
                    synchronized (stats) {
                        bytesIn = stats.rxTotal;
                    }
                    activity.bytesInView.setText(stats.formatBytes(bytesIn, false));
                    long bytesOut;
                    synchronized (stats) {
                        bytesOut = stats.txTotal;
                    }
                    activity.bytesOutView.setText(stats.formatBytes(bytesOut, false));
                } else {
                    activity.bytesInView.setText(ByteFormat.format(inBytes));
                    activity.bytesOutView.setText(ByteFormat.format(outBytes));
                }
            }
        });
    }

}
