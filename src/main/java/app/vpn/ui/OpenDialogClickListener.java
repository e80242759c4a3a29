package app.vpn.ui;

import android.view.View;

import app.support.ContextHolder;
import master.ds.app.activities.OpenVPNClient;
import ui.generator.GeneratorDialog;

public class OpenDialogClickListener implements View.OnClickListener {

    public final OpenVPNClient activity;

    public OpenDialogClickListener(OpenVPNClient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContextHolder contextHolder = new ContextHolder(activity);
        contextHolder.hook = new ContextHolder.Hook() {
            @Override
            public void onPayload(String payload) {
                activity.payloadInput.setText(payload);
            }
        };
        GeneratorDialog generatorDialog = new GeneratorDialog(contextHolder.context);
        generatorDialog.holder = contextHolder;
        generatorDialog.dialog.show();
    }
}
