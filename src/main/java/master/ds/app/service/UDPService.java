package master.ds.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import app.sylnet.dev.ikingpro.R;

import callbacks.DnsCallback;
import callbacks.RelayCallback;

import core.CidrAddress;
import core.VpnState;
import core.VpnStatus;

import text.StringDecoder;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import master.ds.app.activities.OpenVPNClient;

import monitor.ConnectionThread;

import org.json.JSONObject;

import app.support.ConfigLoader;
import app.support.SampleBuffers;
import app.support.TrafficCounter;

import app.net.TunnelConfig;

import traffic.TrafficStats;

import tunnel.DnsProxy;
import tunnel.RuleSet;
import tunnel.TunnelRelay;

public class UDPService extends VpnService {
    public static final String CHANNEL_ID = StringDecoder.decode("", "");
    public static long startTime = 0;
    public static boolean running = false;
    public ParcelFileDescriptor tunnelFd;
    public RuleSet ruleSet;
    public TunnelConfig.Subnet tunnelSubnet;
    public Thread vpnThread;
    public ConnectionThread monitorThread;
    public TunnelRelay relay;
    public DnsProxy dnsProxy;
    public Thread statsThread;
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    public TrafficCounter.TrafficSnapshot trafficCounter;

    public final void log(String msg) {
        Log.d(
                StringDecoder.decode("", ""),
                msg
        );
    }

    public void updateNotification() {
        try {
            ArrayList<Long> stats = TrafficStats.readTotals();
            Long upBytes = stats.get(0);
            Long downBytes = stats.get(1);

            long upKbps = upBytes / 5;
            long downKbps = downBytes / 5;

            trafficCounter.txTotal = upKbps;
            trafficCounter.rxTotal = downKbps;

            VpnStatus.publishTraffic(upBytes, downBytes);

            recordTraffic(upBytes, downBytes);

            if (notificationBuilder != null && VpnStatus.isActive()) {
                long upload;
                synchronized (trafficCounter) {
                    upload = trafficCounter.txTotal;
                }
                String uploadText = trafficCounter.formatBytes(upload, false);
                long download;
                synchronized (trafficCounter) {
                    download = trafficCounter.rxTotal;
                }
                String downloadText = trafficCounter.formatBytes(download, false);
                notificationBuilder.setContentText(String.format(
                        StringDecoder.decode("", ""),
                        uploadText,
                        downloadText
                ));
                notificationManager.notify(CHANNEL_ID.hashCode(), notificationBuilder.build());
            }
        } catch (Exception ignored) {
        }
    }

    public void stopVpn() {
        if (running) {
            running = false;
            VpnStatus.postEvent(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    R.string.app_name,
                    VpnState.STOPPED
            );
        }

        if (monitorThread != null) {
            monitorThread.interrupt();
        }
        monitorThread = null;

        if (vpnThread != null) {
            vpnThread.interrupt();
            vpnThread = null;
        }

        if (relay != null && relay.isAlive()) {
            relay.interrupt();
        }
        relay = null;

        if (dnsProxy != null && dnsProxy.isAlive()) {
            dnsProxy.interrupt();
        }
        dnsProxy = null;

        if (tunnelFd != null) {
            try {
                log(StringDecoder.decode("", ""));
                tunnelFd.close();
            } catch (IOException ignored) {
            }
        }

        notificationManager.cancelAll();
        notificationBuilder = null;

        if (statsThread != null) {
            statsThread.interrupt();
        }

        stopForeground(true);
        stopSelf();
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
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // notification
        notificationManager = getSystemService(NotificationManager.class);

        // traffic counter
        TrafficCounter counter = TrafficCounter.getInstance();
        synchronized (counter) {
            trafficCounter = counter.stats;
        }

        // rule set
        ruleSet = new RuleSet();
    }

    @Override
    public void onDestroy() {
        stopVpn();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return START_STICKY;
        running = true;

        VpnStatus.postEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                R.string.app_name,
                VpnState.STARTING
        );
        startTime = SystemClock.elapsedRealtime();

        // Start notify controller
        if (statsThread != null) {
            statsThread.interrupt();
        }
        statsThread = new Thread(new NotificationLoop(startId));
        statsThread.start();

        // sampling
        if (!SampleBuffers.sampling) {
            SampleBuffers.prepare();
        }

        // Notification builder.
        notificationBuilder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(
                        StringDecoder.decode("", "")
                )
                .setOnlyAlertOnce(true) // the icon only vibrates/makes sound the first time
                .setOngoing(true) // can't be swiped away
                .setLocalOnly(true)
                .setCategory(StringDecoder.decode("", ""))
                .setUsesChronometer(true);

        // Notification click action
        Intent activityIntent = new Intent(this, OpenVPNClient.class);
        activityIntent.addCategory(StringDecoder.decode(
                "",
                ""
        ));
        activityIntent.setAction(StringDecoder.decode(
                "",
                ""
        ));
        activityIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        // From Android 12 (API 31) on, a PendingIntent needs an explicit mutability flag
        int pendingIntentFlags;
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT
                    | PendingIntent.FLAG_IMMUTABLE;
        } else {
            pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(
                this, 0,
                activityIntent,
                pendingIntentFlags
        );
        notificationBuilder.setContentIntent(contentIntent);

        // Notification channel
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID, getClass().getName(),
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(CHANNEL_ID);
        }

        startForeground(CHANNEL_ID.hashCode(), notificationBuilder.build());

        if (monitorThread != null) {
            monitorThread.interrupt();
        }
        monitorThread = new ConnectionThread(this, this);
        monitorThread.start();

        // thread for tunnel
        if (vpnThread != null) {
            vpnThread.interrupt();
        }
        vpnThread = new Thread(new Runnable() {
            @Override
            public void run() {
                setupVpn(UDPService.this);
            }
        }, StringDecoder.decode("", ""));
        vpnThread.start();

        return START_STICKY;
    }


    public static boolean setupVpn(UDPService service) {
        String allowedHost = null;
        Locale locale = Locale.getDefault();
        try {
            ConfigLoader cl = new ConfigLoader(service);
            String config = cl.load();

            JSONObject server = new JSONObject(config);
            allowedHost = server
                    .getString(StringDecoder.decode("", ""))
                    .split(StringDecoder.decode("", ""))[0];

            String[] dns = new String[]{
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
            };

            try {
                Inet4Address ipv4 = null;
                for (InetAddress address : InetAddress.getAllByName(allowedHost)) {
                    if (address instanceof Inet4Address) {
                        ipv4 = (Inet4Address) address;
                        break;
                    }
                }
                if (ipv4 != null) {
                    allowedHost = ipv4.getHostAddress();
                }
            } catch (UnknownHostException ignored) {
            }

            StringBuilder include = new StringBuilder(StringDecoder.decode("", ""));
            StringBuilder exclude = new StringBuilder(StringDecoder.decode("", ""));

            service.tunnelSubnet = TunnelConfig.pickUnusedSubnet();

            List<String> blockAddresses = Arrays.asList(
                    allowedHost,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            );
            blockAddresses.forEach(s -> {
                service.ruleSet.entries.add(new RuleSet.RuleEntry(new CidrAddress(s, 32, 1), false));
            });

            Locale.setDefault(new Locale(StringDecoder.decode("", "")));

            VpnService.Builder builder = service.new Builder();

            builder.addAddress(
                    service.tunnelSubnet.network,
                    service.tunnelSubnet.prefixLength
            );
            service.ruleSet.entries.add(new RuleSet.RuleEntry(
                    new CidrAddress(StringDecoder.decode("", ""), 0, 1), true));
            service.ruleSet.entries.add(new RuleSet.RuleEntry(
                    new CidrAddress(StringDecoder.decode("", ""), 8, 1), false));
            service.ruleSet.entries.add(new RuleSet.RuleEntry(
                    new CidrAddress(service.tunnelSubnet.netmask, service.tunnelSubnet.prefixLength, 1), false));
            Arrays.stream(dns).forEach(s -> {
                try {
                    service.ruleSet.entries.add(new RuleSet.RuleEntry(new CidrAddress(s, 32, 1), true));
                } catch (IllegalArgumentException e) {
                    service.log(String.format(
                            StringDecoder.decode(
                                    "",
                                    ""
                            ),
                            s, e.getLocalizedMessage()
                    ));
                }
            });

            builder.setMtu(1500);

            service.ruleSet.select(true).forEach(r -> {
                include.append(String.format(StringDecoder.decode("", ""), r.address(), r.prefix));
                include.append(StringDecoder.decode("", ""));
            });
            include.deleteCharAt(include.lastIndexOf(StringDecoder.decode("", "")));

            service.ruleSet.select(false).forEach(r -> {
                exclude.append(String.format(StringDecoder.decode("", ""), r.address(), r.prefix));
                exclude.append(StringDecoder.decode("", ""));
            });
            exclude.deleteCharAt(exclude.lastIndexOf(StringDecoder.decode("", "")));

            service.log(include.toString());
            service.log(exclude.toString());

            RuleSet.RuleEntry silentRule = new RuleSet.RuleEntry(
                    new CidrAddress(StringDecoder.decode("", ""), 3, 1),
                    true
            );
            service.ruleSet.routes().forEach(r -> {
                try {
                    if (silentRule.covers(r)) {
                        service.log(StringDecoder.decode(
                                "",
                                ""
                        ) + r.toString());
                    } else {
                        builder.addRoute(r.address(), r.prefix);
                    }
                } catch (IllegalArgumentException t) {
                    service.log(StringDecoder.decode(
                            "",
                            ""
                    ) + r + " " + t.getLocalizedMessage());
                }
            });


            service.tunnelFd = builder.setSession(
                    service.getString(R.string.app_name)
            ).establish();

            if (service.tunnelFd == null) {
                service.log(StringDecoder.decode(
                        "",
                        ""
                ));
                return false;
            }

            int port = TunnelConfig.findFreePort(8091, 10);
            String forward = String.format(StringDecoder.decode("", ""), service.tunnelSubnet.network, port);


            if (service.dnsProxy != null && service.dnsProxy.isAlive()) {
                service.dnsProxy.interrupt();
            }
            service.dnsProxy = new DnsProxy(service, dns, 53, service.tunnelSubnet.network, port);
            service.dnsProxy.callback = new DnsCallback(service);
            service.dnsProxy.start();

            // Bridge; a relay of an earlier start stops without stopping the service
            if (service.relay != null && service.relay.isAlive()) {
                service.relay.callback = () -> { };
                service.relay.interrupt();
            }
            service.relay = new TunnelRelay(
                    service,
                    service.tunnelFd,
                    1500,
                    service.tunnelSubnet.description,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    forward,
                    true
            );
            service.relay.callback = new RelayCallback(service);
            service.relay.start();

            service.log(StringDecoder.decode("", ""));

            service.ruleSet.entries.clear();

        } catch (Exception e) {
            service.log(StringDecoder.decode("", "") + e);
            return false;
        } finally {
            Locale.setDefault(locale);
        }

        return true;
    }

    public class LocalBinder extends Binder {

    }

    public class NotificationLoop implements Runnable {
        public NotificationLoop(int startId) {
        }

        @Override
        public void run() {
            synchronized (this) {
                while (!statsThread.getName().equals(StringDecoder.decode("", ""))) {
                    updateNotification();
                    try {
                        wait(1000);
                    } catch (InterruptedException e) {
                        // interrupted by stopVpn() or a new start
                        return;
                    }
                }

            }
        }
    }
}
