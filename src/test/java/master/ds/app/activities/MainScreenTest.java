/*
 * Drives the main activity under Robolectric through its start-up wiring, state events, dialogs,
 * file import, profile editing, connection modes, an update check against a local HTTP server, and
 * the crash handler. Most steps click a dialog button and then idle the main looper, so posted
 * work finishes before the assertions. The activity's fields and its actions helper are read
 * directly, so the tests need no UI lookup.
 */
package master.ds.app.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.sylnet.dev.ikingpro.R;
import app.vpn.ui.OpenDialogClickListener;
import app.vpn.ui.ServerSpinnerListener;
import app.vpn.ui.ToggleGuardClickListener;

import com.sun.net.httpserver.HttpServer;

import core.VpnState;
import core.VpnStatus;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * setup() creates, starts and resumes the activity and makes it visible, so the start-up
     * agreement dialog is already up.
     */
    static OpenVPNClient start() {
        return Robolectric.buildActivity(OpenVPNClient.class).setup().get();
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AppCompat AlertDialog.
     */
    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Idling after the click runs the click's posted work, such as dismissing or starting
     * activities, before the caller checks.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startBindsTheScreenAndAsksForTheAgreement() {
        OpenVPNClient client = start();
        assertEquals(client.getString(R.string.disconnected), client.statusView.getText().toString());
        assertTrue(client.serverSpinner.getOnItemSelectedListener() instanceof ServerSpinnerListener);
        assertNotNull(client.networkSpinner.getAdapter());
        assertTrue(shadowOf((View) client.findViewById(R.id.add_profile)).getOnClickListener() instanceof ToggleGuardClickListener);
        assertTrue(shadowOf((View) client.websocketPanel).getOnClickListener() instanceof OpenDialogClickListener);
        assertNotNull(client.getFragmentManager().findFragmentById(R.id.graph_container));
        // Until the agreement is accepted, the connect button stays hidden.
        assertEquals(View.GONE, client.connectButton.getVisibility());

        // Accepting the agreement shows the connect button, closes the dialog and stores true.
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.accept).performClick();
        assertEquals(View.VISIBLE, client.connectButton.getVisibility());
        assertFalse(agreement.isShowing());
        assertTrue(client.preferences.getBoolean("", false));

        // showAgreement returns its dialog, so the test can decline it directly. Declining hides
        // the button again and stores false.
        client.actions.showAgreement().findViewById(R.id.decline).performClick();
        assertEquals(View.GONE, client.connectButton.getVisibility());
        assertFalse(client.preferences.getBoolean("", true));
    }

    @Test
    public void statesReachTheScreen() {
        OpenVPNClient client = start();
        VpnStatus.postEvent("CONNECTED", "up", 0, VpnState.CONNECTED);
        // Idling runs the screen update that the event triggers before the status text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(client.getString(R.string.connected), client.statusView.getText().toString());
        // The server list is locked while connected.
        assertFalse(client.serverSpinner.isEnabled());

        // The message the engine flags is hidden (empty here): it offers the error dialog.
        VpnStatus.postEvent("AUTH", "", 0, VpnState.CONNECTING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(client.getString(R.string.error), message(latestAlert()));

        VpnStatus.postEvent("NOPROCESS", "down", 0, VpnState.DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(client.getString(R.string.disconnected), client.statusView.getText().toString());
        // Once disconnected, the server list is unlocked again.
        assertTrue(client.serverSpinner.isEnabled());
    }

    @Test
    public void disconnectAndErrorDialogs() {
        OpenVPNClient client = start();
        client.statusView.setText("busy");
        // Confirming the disconnect clears the status text.
        click(client.actions.showDisconnectDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("", client.statusView.getText().toString());

        // The error dialog's positive button opens a second confirmation. Confirming that clears
        // the app's user data through ActivityManager.
        click(client.actions.showErrorDialog(), DialogInterface.BUTTON_POSITIVE);
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivityManager manager = Shadow.extract(client.getSystemService(ActivityManager.class));
        assertTrue(manager.isApplicationUserDataCleared());
    }

    @Test
    public void importAndHelpDialogs() throws Exception {
        OpenVPNClient client = start();
        // The import dialog's positive button starts a picker for a result with request code 12.
        click(client.actions.showImportDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult picker = shadowOf(client).getNextStartedActivityForResult();
        assertEquals(12, picker.requestCode);

        File picked = File.createTempFile("config", ".zip");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // A temp file goes back to the activity with RESULT_OK, as if the picker had returned it.
        shadowOf(client).receiveResult(picker.intent, OpenVPNClient.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The config file's name is hidden: it is the files folder itself, and storing fails.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));

        click(client.actions.showHelpDialog(), DialogInterface.BUTTON_POSITIVE);
        // The help button starts an outside activity in a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(client).getNextStartedActivity().getFlags());
    }

    @Test
    public void forcedUpdateFromTheServer() throws Exception {
        // Port 0 on loopback gives a free port, and backlog 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The JSON body sets Security to true and carries the message the dialog must show.
            byte[] body = "{\"Security\": true, \"\": \"Update now\"}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            OpenVPNClient client = start();
            // The check runs asynchronously, so the loop idles the looper every 10 ms, up to 500
            // times (about 5 s), until an AlertDialog appears.
            client.checkForUpdate("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
            for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AlertDialog dialog = latestAlert();
            assertEquals("Update now", message(dialog));
            // Accepting the forced update finishes the activity.
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            assertTrue(client.isFinishing());
        } finally {
            // stop(0) shuts the server without waiting, and the finally runs it even when an
            // assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void profilesStopWhereTheHiddenFileNameStopsThem() {
        OpenVPNClient client = start();
        // Before the switch is turned on, the add button shows no AlertDialog.
        client.findViewById(R.id.add_profile).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The switch's flag and the selected server's position share one hidden key: reading the position fails.
        assertThrows(NumberFormatException.class, () -> client.profileSwitch.setChecked(true));
        // setChecked threw, yet the next click opens the profile AlertDialog.
        client.findViewById(R.id.add_profile).performClick();
        AlertDialog dialog = latestAlert();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The profile list's file is the files folder itself: it reads as null, and saving ends in the error toast.
        assertNull(client.readServerArray());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("null"));
        // The failed save leaves the dialog open.
        assertTrue(dialog.isShowing());

        // A two-field entry is put straight into the list, so edit and delete have something to
        // act on.
        client.serverList.add(new String[]{"mine", "flag.png"});
        client.findViewById(R.id.edit_profile).performClick();
        // Edit opens a new dialog rather than reusing the add dialog.
        assertNotSame(dialog, latestAlert());
        client.findViewById(R.id.delete_profile).performClick();
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the delete leaves an empty toast as the latest one.
        assertEquals("", ShadowToast.getTextOfLatestToast());

        // Writing an empty array ends in a FileNotFoundException toast. With nothing stored, the
        // config object and server list read back as null.
        client.writeServers(new JSONArray());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
        assertNull(client.readConfigObject());
        assertNull(client.getServers());
    }

    @Test
    public void payloadAndConnectionMode() {
        OpenVPNClient client = start();
        // Confirming the payload dialog fills the payload field with a request that starts with
        // GET / HTTP/1.1.
        client.websocketPanel.performClick();
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(client.payloadInput.getText().toString().startsWith("GET / HTTP/1.1"));

        // The SSL websocket option shows the payload panel and stores mode 1. The direct option
        // hides the panel again.
        client.connectionModeGroup.check(R.id.ssl_websocket_btn);
        assertEquals(View.VISIBLE, client.websocketPanel.getVisibility());
        assertEquals(1, client.preferences.getInt("", 0));
        client.connectionModeGroup.check(R.id.direct_btn);
        assertEquals(View.GONE, client.websocketPanel.getVisibility());
    }

    @Test
    public void crashOpensTheCrashScreen() {
        OpenVPNClient client = start();
        // Calling the default handler directly, as a crash would, makes the activity start the
        // crash screen with the trace in an extra. The handler is installed during start-up.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent crash = shadowOf(client).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), crash.getComponent().getClassName());
        assertTrue(crash.getStringExtra("").contains("IllegalStateException: boom"));
    }
}
