package app.request;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Logging for requests: verbose messages and the markers a request passes through.
 */
public final class RequestLog {
    public static final String TAG = "Request";
    public static final boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    private RequestLog() {
    }

    public static void verbose(String format, Object... args) {
        Log.v(TAG, String.format(Locale.US, format, args));
    }

    /** The markers of one request, with the thread and time of each, logged when it finishes. */
    public static class MarkerLog {
        public static final boolean ENABLED = DEBUG;

        public final List<String> markers = new ArrayList<>();

        public synchronized void add(String name, long threadId) {
            markers.add(String.format(Locale.US, "%s (thread %d) at %d", name, threadId, SystemClock.elapsedRealtime()));
        }

        public synchronized void finish(String header) {
            Log.d(TAG, header + " " + markers);
        }
    }
}
