package app.vpn.ui;

import android.widget.CompoundButton;
import android.widget.EditText;

import master.ds.app.activities.OpenVPNClient;

import text.StringDecoder;

public class AuthFieldsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final EditText usernameField;
    public final EditText passwordField;

    public AuthFieldsToggleListener(OpenVPNClient activity, EditText usernameField, EditText passwordField) {
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        usernameField.setText(isChecked ? StringDecoder.decode("", "") : "");
        usernameField.setEnabled(!isChecked);
        passwordField.setEnabled(!isChecked);
    }
}
