package master.ds.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import app.sylnet.dev.ikingpro.R;

import core.VpnServiceBase;
import core.VpnState;
import core.VpnStatus;

import text.StringDecoder;

import formatting.ByteFormat;

import java.util.ArrayList;

import master.ds.app.activities.OpenVPNClient;

import app.support.CipherUtil;
import app.support.SampleBuffers;

import traffic.TrafficStats;

public class VPNService extends VpnServiceBase {
    public static final String CHANNEL_ID = StringDecoder.decode("", "");
    public static long startTime = 0;
    public static boolean connected = false;
    public Thread statsThread;
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    public VpnStatus.StatusListener statusListener = new VpnStatus.StatusListener() {
        @Override
        public void onTraffic(long inBytes, long outBytes, long inBytesDiff, long outBytesDiff) {
            if (notificationBuilder != null && VpnStatus.isActive() && connected) {
                notificationBuilder.setContentText(String.format(
                        StringDecoder.decode("", ""),
                        ByteFormat.format(outBytes),
                        ByteFormat.format(inBytes)
                ));
                notificationManager.notify(
                        StringDecoder.decode("", "").hashCode(),
                        notificationBuilder.build()
                );
            }
        }
    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startTime = SystemClock.elapsedRealtime();

        // Start notify controller
        if (statsThread != null) {
            statsThread.interrupt();
        }
        statsThread = new Thread(new ServiceStatsLoop(startId));
        statsThread.start();

        // sampling
        if (!SampleBuffers.sampling) {
            SampleBuffers.prepare();
        }

        // Callback
        CipherUtil.callback = new CipherUtil.Callback() {

        };

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void registerListener() {
        // Register statusListener
        VpnStatus.addListener(statusListener);
    }

    @Override
    public void onStateChanged(VpnState state, Intent extra) {
        if (notificationBuilder != null) {
            notificationBuilder.setContentText(stateText(state));
            notificationManager.notify(CHANNEL_ID.hashCode(), notificationBuilder.build());
        } else {
            // notify builder
            notificationBuilder = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(stateText(state))
                    .setOnlyAlertOnce(true) // the icon only vibrates/makes sound the first time
                    .setOngoing(true) // can't be swiped away
                    .setLocalOnly(true)
                    .setCategory(StringDecoder.decode("", ""))
                    .setUsesChronometer(true)
            ;

            Intent activityIntent = new Intent(VPNService.this, OpenVPNClient.class);
            activityIntent.addCategory(StringDecoder.decode("", ""));
            activityIntent.setAction(StringDecoder.decode("", ""));
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // From Android 12 (API 31) on, a PendingIntent needs an explicit mutability flag
            int pendingIntentFlags;
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT;
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, activityIntent, pendingIntentFlags);
            notificationBuilder.setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getClass().getName(), NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId(CHANNEL_ID);
            }

            startForeground(CHANNEL_ID.hashCode(), notificationBuilder.build());
        }
    }

    @Override
    public void onServiceStop() {
        if (statsThread != null) {
            statsThread.interrupt();
        }
        notificationManager.cancelAll();
        notificationBuilder = null;

        synchronized (VpnStatus.class) {
            VpnStatus.listeners.remove(statusListener);
        }

    }

    public final String stateText(VpnState state) {
        int res;
        switch (state) {
            case CONNECTED:
                connected = true;
                res = R.string.connected;
                break;
            case DISCONNECTED:
                connected = false;
                res = R.string.disconnected;
                break;
            default:
                connected = false;
                res = R.string.connecting;
                break;
        }
        return getString(res);
    }

    public final void recordTraffic(Long up, Long down) {
        try {
            SampleBuffers.txTotal = up;
            SampleBuffers.rxTotal = down;

            if (SampleBuffers.sampling) {
                SampleBuffers.txSamples.remove(0);
                SampleBuffers.rxSamples.remove(0);

                SampleBuffers.txSamples.add(up);
                SampleBuffers.rxSamples.add(down);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // notification
        notificationManager = getSystemService(NotificationManager.class);
    }

    public class ServiceStatsLoop implements Runnable {
        public ServiceStatsLoop(int startId) {
        }

        @Override
        public void run() {
            synchronized (this) {
                while (!statsThread.getName().equals(StringDecoder.decode("", ""))) {
                    // record
                    try {
                        ArrayList<Long> stats = TrafficStats.readTotals();
                        Long upBytes = stats.get(0);
                        Long downBytes = stats.get(1);

                        recordTraffic(upBytes, downBytes);
                    } catch (Exception ignored) {
                    }

                    try {
                        wait(1000);
                    } catch (InterruptedException e) {
                        // interrupted by a new start or onServiceStop()
                        return;
                    }
                }
            }
        }
    }
}
