package app.support;

import android.content.Context;

// Carries the context a dialog is built from and the hook that takes the payload it composes.
public class ContextHolder {
    public final Context context;
    public Hook hook;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public interface Hook {
        void onPayload(String payload);
    }
}
