package app.vpn.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import master.ds.app.activities.OpenVPNClient;

import org.json.JSONArray;

import text.StringDecoder;

public class DeleteItemClickListener implements View.OnClickListener {

    public final OpenVPNClient activity;
    public final Switch toggle;

    public DeleteItemClickListener(OpenVPNClient activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        if (!toggle.isChecked()) {
            Toast.makeText(activity, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
        } else {
            if (activity.serverList.size() > 0) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(StringDecoder.decode(
                        "",
                        ""));

                alert.setPositiveButton(StringDecoder.decode(
                        "",
                        ""
                ), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            int selectedIndex = activity.serverSpinner.getSelectedItemPosition();
                            JSONArray serverArray = activity.readServerArray();
                            serverArray.remove(selectedIndex);
                            activity.writeServers(serverArray);
                            activity.reloadServers();
                            activity.serverSpinner.setSelection(selectedIndex - 1);
                            activity.refreshSelection();
                        } catch (Exception ex) {
                        }
                        activity.showToast(StringDecoder.decode(
                                "",
                                ""
                        ));
                    }
                });
                alert.setNegativeButton(StringDecoder.decode(
                        "",
                        ""), null);
                alert.show();
            }
        }
    }


}
