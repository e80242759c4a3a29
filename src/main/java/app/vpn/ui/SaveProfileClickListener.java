package app.vpn.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import app.support.CipherUtil;
import master.ds.app.activities.OpenVPNClient;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class SaveProfileClickListener implements View.OnClickListener {

    public final OpenVPNClient activity;
    public final EditText nameInput;
    public final EditText addressInput;
    public final EditText usernameInput;
    public final Spinner protocolSpinner;
    public final Switch useFileSwitch;
    public final EditText fileUserInput;
    public final EditText filePassInput;
    public final boolean editing;
    public final AlertDialog dialog;

    public SaveProfileClickListener(
            OpenVPNClient activity,
            EditText nameInput,
            EditText addressInput,
            EditText usernameInput,
            Spinner protocolSpinner,
            Switch useFileSwitch,
            EditText fileUserInput,
            EditText filePassInput,
            boolean editing,
            AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.addressInput = addressInput;
        this.usernameInput = usernameInput;
        this.protocolSpinner = protocolSpinner;
        this.useFileSwitch = useFileSwitch;
        this.fileUserInput = fileUserInput;
        this.filePassInput = filePassInput;
        this.editing = editing;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JSONObject newProfile = new JSONObject();
        try {
            newProfile.put(StringDecoder.decode("",
              ""), nameInput.getText().toString());
            newProfile.put(StringDecoder.decode("",
              ""), addressInput.getText().toString());
            newProfile.put(StringDecoder.decode("",
              ""), CipherUtil.encryptText(activity.payloadInput.getText().toString()));
            newProfile.put(StringDecoder.decode("",
              ""), CipherUtil.encryptText(usernameInput.getText().toString()));

            if (protocolSpinner.getSelectedItemPosition() == 0) {
                newProfile.put(StringDecoder.decode("",
                  ""), 0);
            } else if (protocolSpinner.getSelectedItemPosition() == 1) {
                newProfile.put(StringDecoder.decode("",
                  ""), 3);

            } else if (protocolSpinner.getSelectedItemPosition() == 2) {
                newProfile.put(StringDecoder.decode("",
                  ""), 2);

            } else if (protocolSpinner.getSelectedItemPosition() == 3) {
                newProfile.put(StringDecoder.decode("",
                  ""), 4);

            } else if (protocolSpinner.getSelectedItemPosition() == 4) {
                newProfile.put(StringDecoder.decode("",
                  ""), 5);

            }

            JSONObject authObject = new JSONObject();
            if (useFileSwitch.isChecked()) {
                authObject.put(StringDecoder.decode("",
                  ""),
                  CipherUtil.encryptText(StringDecoder.decode("",
                    "")));
                authObject.put(StringDecoder.decode("",
                  ""), StringDecoder.decode("",
                  ""));
            } else {
                authObject.put(StringDecoder.decode("",
                  ""), CipherUtil.encryptText(
                  fileUserInput.getText().toString()));
                authObject.put(StringDecoder.decode("",
                  ""), filePassInput.getText().toString());
            }
            newProfile.put(StringDecoder.decode("",
              ""), authObject);

            if (editing) {
                JSONArray serverArray = activity.readServerArray();
                activity.writeServers(serverArray.put(activity
                  .serverSpinner.getSelectedItemPosition(), newProfile));
                activity.showToast(StringDecoder.decode("",
                  ""));
            } else {
                JSONArray serverArray = activity.readServerArray();
                serverArray.put(newProfile);
                activity.writeServers(serverArray);
                activity.showToast(StringDecoder.decode("",
                  ""));
            }
            activity.reloadServers();
            if (!editing) {
                activity.serverSpinner.setSelection(activity.serverList.size() - 1);
            }
            activity.refreshSelection();
            dialog.dismiss();
        } catch (Exception jsonEx) {
            activity.showToast(jsonEx.getMessage());
        }
    }
}
