package master.ds.app.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.adapter.NetworkAdapter;
import app.adapter.ServerAdapter;
import app.support.ConfigLoader;
import app.support.EncryptedPreferences;
import app.support.TrafficCounter;
import app.support.UpdateChecker;
import app.sylnet.dev.ikingpro.R;
import app.vpn.ui.AuthFieldsToggleListener;
import app.vpn.ui.ClientActions;
import app.vpn.ui.ConfirmDialogHandler;
import app.vpn.ui.ConnectionModeListener;
import app.vpn.ui.ConnectionTimerTask;
import app.vpn.ui.DeleteItemClickListener;
import app.vpn.ui.JsonFieldComparator;
import app.vpn.ui.JsonStorageActivity;
import app.vpn.ui.OpenDialogClickListener;
import app.vpn.ui.ProtocolCheckedListener;
import app.vpn.ui.ProtocolToggleListener;
import app.vpn.ui.SaveProfileClickListener;
import app.vpn.ui.ServerSpinnerListener;
import app.vpn.ui.StartGuardClickListener;
import app.vpn.ui.ToggleGuardClickListener;
import app.vpn.ui.TrafficStatsListener;
import app.vpn.ui.VpnStateListener;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import core.VpnStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import master.ds.app.fragment.GraphFragment;
import master.ds.app.service.UDPService;
import master.ds.app.service.VPNService;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * The main screen: status, progress, timer, traffic and graph; the server and network spinners, the mode
 * toggle, the custom-profile switch, the connection-mode group and the payload field.
 */
public class OpenVPNClient extends JsonStorageActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public EncryptedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    public ConfigLoader configManager;
    public ClientActions actions;
    public final ArrayList<String[]> serverList = new ArrayList<>();
    public JSONArray servers;

    public TextView statusView;
    public TextView timerView;
    public TextView bytesInView;
    public TextView bytesOutView;
    public CircularProgressBar progressBar;
    public Spinner serverSpinner;
    public Spinner networkSpinner;
    public CompoundButton modeToggle;
    public Switch profileSwitch;
    public RadioGroup connectionModeGroup;
    public EditText payloadInput;
    public View websocketPanel;
    public View extraOptionsView;
    public Button connectButton;

    public VpnStateListener stateListener;
    public TrafficStatsListener trafficListener;
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            startActivity(new Intent(this, ExceptionActivity.class)
                    .putExtra(StringDecoder.decode("", ""), trace.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Process.killProcess(Process.myPid());
        });
        setContentView(R.layout.main);
        preferences = new EncryptedPreferences(this);
        prefsEditor = preferences.edit();
        configManager = new ConfigLoader(this);
        actions = new ClientActions(this);

        statusView = findViewById(R.id.status);
        timerView = findViewById(R.id.timer);
        bytesInView = findViewById(R.id.bytes_in);
        bytesOutView = findViewById(R.id.bytes_out);
        progressBar = findViewById(R.id.progress);
        serverSpinner = findViewById(R.id.server_spinner);
        networkSpinner = findViewById(R.id.config_spinner);
        modeToggle = findViewById(R.id.mode_toggle);
        profileSwitch = findViewById(R.id.profile_switch);
        connectionModeGroup = findViewById(R.id.connection_mode);
        payloadInput = findViewById(R.id.payload);
        websocketPanel = findViewById(R.id.websocket_panel);
        extraOptionsView = findViewById(R.id.extra_options);
        connectButton = findViewById(R.id.connect);

        reloadServers();
        serverSpinner.setOnItemSelectedListener(new ServerSpinnerListener(this));
        ArrayAdapter udpNetworks = new NetworkAdapter(this, readNetworks(StringDecoder.decode("", "")));
        ArrayAdapter vpnNetworks = new NetworkAdapter(this, readNetworks(StringDecoder.decode("", "")));
        modeToggle.setChecked(configManager.isUdpMode());
        networkSpinner.setAdapter(modeToggle.isChecked() ? udpNetworks : vpnNetworks);
        modeToggle.setOnClickListener(new ProtocolToggleListener(this, udpNetworks, vpnNetworks));
        profileSwitch.setChecked(preferences.getBoolean(StringDecoder.decode("", ""), false));
        profileSwitch.setOnCheckedChangeListener(new ProtocolCheckedListener(this));
        findViewById(R.id.add_profile).setOnClickListener(new ToggleGuardClickListener(this, profileSwitch));
        findViewById(R.id.edit_profile).setOnClickListener(new StartGuardClickListener(this, profileSwitch));
        findViewById(R.id.delete_profile).setOnClickListener(new DeleteItemClickListener(this, profileSwitch));
        connectionModeGroup.setOnCheckedChangeListener(new ConnectionModeListener(this));
        websocketPanel.setOnClickListener(new OpenDialogClickListener(this));
        connectButton.setOnClickListener(v -> {
            if (VpnStatus.isActive()) {
                actions.showDisconnectDialog();
                return;
            }
            Intent consent = VpnService.prepare(this);
            if (consent != null) {
                startActivityForResult(consent, 1);
            } else {
                onActivityResult(1, RESULT_OK, null);
            }
        });

        getFragmentManager().beginTransaction().add(R.id.graph_container, new GraphFragment()).commit();

        stateListener = new VpnStateListener(this);
        VpnStatus.addStateListener(stateListener);
        trafficListener = new TrafficStatsListener(this, TrafficCounter.getInstance().stats);
        VpnStatus.addListener(trafficListener);

        if (!preferences.getBoolean(StringDecoder.decode("", ""), false)) {
            connectButton.setVisibility(View.GONE);
            actions.showAgreement();
        }
        checkForUpdate(UpdateChecker.updateUrl);
    }

    @Override
    public void onDestroy() {
        VpnStatus.removeStateListener(stateListener);
        synchronized (VpnStatus.class) {
            VpnStatus.listeners.remove(trafficListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.string.import_config, Menu.NONE, R.string.import_config);
        menu.add(Menu.NONE, R.string.help, Menu.NONE, R.string.help);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.import_config) {
            actions.showImportDialog();
        } else if (item.getItemId() == R.string.help) {
            actions.showHelpDialog();
        }
        return true;
    }

    /**
     * Connects once the VpnService consent is given (request 1), through the service of the mode in use; stores
     * the config file the user picked (request 12) where readConfigObject reads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startService(new Intent(this, configManager.isUdpMode() ? UDPService.class : VPNService.class));
        }
        if (requestCode != 12 || resultCode != RESULT_OK || data == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(new File(getFilesDir(), StringDecoder.decode("", "")))) {
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            reloadServers();
        } catch (Exception ex) {
            showToast(ex.toString());
        }
    }

    public void checkForUpdate(String url) {
        UpdateChecker checker = new UpdateChecker(this);
        checker.listener = new ConfirmDialogHandler(this);
        checker.execute((Object[]) new String[]{url});
    }

    /** The networks of the config under the given key, sorted. */
    public List<JSONObject> readNetworks(String key) {
        List<JSONObject> networks = new ArrayList<>();
        try {
            JSONArray array = readConfigObject().getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                networks.add(array.getJSONObject(i));
            }
        } catch (Exception ex) {
        }
        Collections.sort(networks, new JsonFieldComparator(this));
        return networks;
    }

    /** Lists the custom profiles when the profile switch is on, else the config's servers. */
    public void reloadServers() {
        serverList.clear();
        servers = preferences.getBoolean(StringDecoder.decode("", ""), false) ? readServerArray() : getServers();
        for (int i = 0; servers != null && i < servers.length(); i++) {
            JSONObject server = servers.optJSONObject(i);
            serverList.add(new String[]{server.optString(StringDecoder.decode("", "")), server.optString(StringDecoder.decode("", ""))});
        }
        serverSpinner.setAdapter(new ServerAdapter(this, serverList));
    }

    public int getSelectedServerPosition() {
        int position = configManager.getServerPosition();
        return position < serverList.size() ? position : 0;
    }

    /** Makes the spinner's server the one in use. */
    public void refreshSelection() {
        AdapterView.OnItemSelectedListener listener = serverSpinner.getOnItemSelectedListener();
        int position = serverSpinner.getSelectedItemPosition();
        if (position >= 0) {
            listener.onItemSelected(serverSpinner, serverSpinner.getSelectedView(), position, position);
        }
    }

    public void setToggleState(boolean checked) {
        configManager.saveUdpMode(checked);
    }

    public void setControlsEnabled(boolean enabled) {
        for (View view : new View[]{serverSpinner, networkSpinner, modeToggle, profileSwitch, payloadInput, websocketPanel}) {
            view.setEnabled(enabled);
        }
        for (int i = 0; i < connectionModeGroup.getChildCount(); i++) {
            connectionModeGroup.getChildAt(i).setEnabled(enabled);
        }
        connectButton.setText(enabled ? R.string.connect : R.string.disconnect);
    }

    public void updateStatus(String text) {
        statusView.setText(text);
    }

    public void onConnected() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new ConnectionTimerTask(this), 0, 1000);
        }
    }

    /** A state message the engine flags: the connection ends and the error dialog is offered. */
    public void handleStatusMessage() {
        disconnect();
        actions.showErrorDialog();
    }

    public void disconnect() {
        stopService(new Intent(this, UDPService.running ? UDPService.class : VPNService.class));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setControlsEnabled(true);
    }

    public static void showProfileDialog(OpenVPNClient client, boolean editing) {
        View view = client.getLayoutInflater().inflate(R.layout.profile_dialog, null);
        EditText fileUser = view.findViewById(R.id.profile_file_user);
        EditText filePass = view.findViewById(R.id.profile_file_pass);
        Switch useFile = view.findViewById(R.id.profile_use_file);
        useFile.setOnCheckedChangeListener(new AuthFieldsToggleListener(client, fileUser, filePass));
        AlertDialog dialog = new AlertDialog.Builder(client)
                .setTitle(editing ? R.string.edit : R.string.add)
                .setView(view)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SaveProfileClickListener(client,
                view.findViewById(R.id.profile_name), view.findViewById(R.id.profile_address),
                view.findViewById(R.id.profile_username), view.findViewById(R.id.profile_protocol),
                useFile, fileUser, filePass, editing, dialog));
    }
}
