package app.vpn.ui;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.sylnet.dev.ikingpro.R;

import master.ds.app.activities.OpenVPNClient;

/**
 * Opens the main screen's dialogs: the agreement, the disconnect confirmation, the error that offers to clear
 * the app's data, importing a config file and the help link.
 */
public class ClientActions {
  public final OpenVPNClient client;

  public ClientActions(OpenVPNClient client) {
    this.client = client;
  }

  public Dialog showAgreement() {
    Dialog dialog = new Dialog(client);
    dialog.setContentView(R.layout.agreement);
    dialog.setCancelable(false);
    dialog.findViewById(R.id.accept).setOnClickListener(new AcceptClickListener(this, dialog));
    dialog.findViewById(R.id.decline).setOnClickListener(new DeclineClickListener(this, dialog));
    dialog.show();
    return dialog;
  }

  public AlertDialog showDisconnectDialog() {
    return new AlertDialog.Builder(client)
        .setMessage(R.string.disconnect_question)
        .setPositiveButton(R.string.disconnect, new DisconnectClickListener(this))
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  public AlertDialog showErrorDialog() {
    return new AlertDialog.Builder(client)
        .setMessage(R.string.error)
        .setPositiveButton(R.string.next, new ErrorDialogClickListener(this))
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  public AlertDialog showImportDialog() {
    return new AlertDialog.Builder(client)
        .setMessage(R.string.import_question)
        .setPositiveButton(R.string.import_config, new FilePickerClickListener(this))
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  public AlertDialog showHelpDialog() {
    return new AlertDialog.Builder(client)
        .setMessage(R.string.help_question)
        .setPositiveButton(R.string.open, new HelpLinkClickListener(this))
        .setNegativeButton(R.string.cancel, null)
        .show();
  }
}
