package app.vpn.ui;

import android.app.ActivityManager;
import android.content.DialogInterface;

import master.ds.app.activities.OpenVPNClient;

public class ClearDataClickListener implements DialogInterface.OnClickListener {

    public final OpenVPNClient activity;

    public ClearDataClickListener(OpenVPNClient activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int id) {
        try {
            activity.getSystemService(ActivityManager.class).clearApplicationUserData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
