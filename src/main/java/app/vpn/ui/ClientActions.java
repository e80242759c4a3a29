package app.vpn.ui;

import android.app.Dialog;
import android.content.DialogInterface;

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
    return confirm(R.string.disconnect_question, R.string.disconnect, new DisconnectClickListener(this));
  }

  public AlertDialog showErrorDialog() {
    return confirm(R.string.error, R.string.next, new ErrorDialogClickListener(this));
  }

  public AlertDialog showImportDialog() {
    return confirm(R.string.import_question, R.string.import_config, new FilePickerClickListener(this));
  }

  public AlertDialog showHelpDialog() {
    return confirm(R.string.help_question, R.string.open, new HelpLinkClickListener(this));
  }

  /** A question with a button that goes on through the listener, and one that cancels. */
  public AlertDialog confirm(int message, int button, DialogInterface.OnClickListener listener) {
    return new AlertDialog.Builder(client)
        .setMessage(message)
        .setPositiveButton(button, listener)
        .setNegativeButton(R.string.cancel, null)
        .show();
  }
}
