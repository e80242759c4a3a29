package ui.generator;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import app.support.ContextHolder;
import app.sylnet.dev.ikingpro.R;

// The payload generator: a host and a request method make an HTTP request payload for the holder's hook.
public class GeneratorDialog {
    public final AlertDialog dialog;
    public ContextHolder holder;

    public GeneratorDialog(Context context) {
        View form = LayoutInflater.from(context).inflate(R.layout.generator_dialog, null);
        final EditText hostInput = form.findViewById(R.id.generator_host);
        final Spinner methodSpinner = form.findViewById(R.id.generator_method);
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.generator_title)
                .setView(form)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        String payload = methodSpinner.getSelectedItem() + " / HTTP/1.1\r\n"
                                + "Host: " + hostInput.getText() + "\r\n\r\n";
                        holder.hook.onPayload(payload);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
