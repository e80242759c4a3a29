/*
 * Robolectric tests that drive the OpenVPNClient screen through connect, VpnService consent,
 * service start and stop, in both modes. They check the status text, the notification, traffic
 * sampling and the end of the service threads. Robolectric only records started services, so
 * connect returns the intent and each test builds and starts the service with it. idle moves the
 * paused main looper's clock, while await repeats a check with real sleeps between tries, for work
 * done on other threads.
 */
package master.ds.app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.support.SampleBuffers;
import app.sylnet.dev.ikingpro.R;

import callbacks.RelayCallback;

import core.VpnState;

import java.time.Duration;
import java.util.List;

import master.ds.app.activities.OpenVPNClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import traffic.TrafficStats;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Tries the check up to 101 times: each try first runs 100 ms of main-looper tasks, and a
     * failed try sleeps 50 ms of real time. The failure of the last try is rethrown, so a check
     * that never passes fails after about 5 s of sleeping.
     */
    static void await(Runnable check) throws InterruptedException {
        for (int i = 0; ; i++) {
            idle();
            try {
                check.run();
                return;
            } catch (AssertionError e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    /** Clicks connect and gives the VpnService consent; returns the service the screen started. */
    static Intent connect(OpenVPNClient client) {
        client.connectButton.performClick();
        // Hands the consent screen's own intent back with RESULT_OK, as if the user accepted, so
        // the screen goes on to start the service.
        shadowOf(client).receiveResult(shadowOf(client).getNextStartedActivityForResult().intent, OpenVPNClient.RESULT_OK, null);
        return shadowOf(client).getNextStartedService();
    }

    @Test
    public void openVpnModeConnectsAndDisconnects() throws Exception {
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        Intent started = connect(client);
        assertEquals(VPNService.class.getName(), started.getComponent().getClassName());

        ServiceController<VPNService> controller = Robolectric.buildService(VPNService.class, started).create().startCommand(0, 1);
        // Two seconds of looper time let the three states posted 0, 500 and 1000 ms after start
        // run, so the screen should show the connected text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(client.getString(R.string.connected), client.statusView.getText().toString());
        NotificationManager notifications = client.getSystemService(NotificationManager.class);
        assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());

        // The timer's format is hidden: the task that runs each second leaves the text empty.
        client.timerView.setText("-");
        await(() -> assertEquals("", client.timerView.getText().toString()));
        // Index 0 is the figure published as sent traffic. The wait below passes once the sampling
        // thread has recorded it as both the newest sample and the total.
        long sent = TrafficStats.readTotals().get(0);
        await(() -> {
            List<Long> samples = SampleBuffers.txSamples;
            assertEquals(sent, (long) samples.get(samples.size() - 1));
            assertEquals(sent, (long) SampleBuffers.txTotal);
        });

        client.disconnect();
        // Robolectric records the stop without destroying the service, so the controller destroys
        // it next.
        assertEquals(VPNService.class.getName(), shadowOf(client).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        idle();
        // The join gives up after 5 s without failing, so the isAlive check is what proves the
        // stats thread ended.
        controller.get().statsThread.join(5000);
        assertFalse(controller.get().statsThread.isAlive());
        assertEquals(client.getString(R.string.disconnected), client.statusView.getText().toString());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(client.getString(R.string.disconnected), controller.get().stateText(VpnState.DISCONNECTED));
    }

    @Test
    public void udpModeStartsInTheForegroundAndStopsWhereTheHiddenStringsStopIt() throws Exception {
        OpenVPNClient client = Robolectric.buildActivity(OpenVPNClient.class).setup().get();
        // With the toggle on, connect starts UDPService instead of VPNService.
        client.setToggleState(true);
        Intent started = connect(client);
        assertEquals(UDPService.class.getName(), started.getComponent().getClassName());

        UDPService service = Robolectric.buildService(UDPService.class, started).create().startCommand(0, 1).get();
        assertTrue(UDPService.running);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        service.vpnThread.join(5000);
        // The selected server and the mode flag share one hidden key: the server read back is "true", not JSON.
        assertNull(service.tunnelFd);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("org.json.JSONException")));

        // Runs the relay's stop callback directly; it must clear running and have the service stop
        // itself.
        new RelayCallback(service).onStopped();
        assertFalse(UDPService.running);
        assertTrue(shadowOf(service).isStoppedBySelf());
        idle();
        assertEquals(client.getString(R.string.disconnected), client.statusView.getText().toString());
    }
}
