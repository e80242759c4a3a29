// Stand-in for the OpenVPN library's status hub (status.VpnStatus and core.VpnStatus of the callers): it keeps
// the last state and the traffic totals and tells them to the state and traffic listeners.
package core;

import java.util.ArrayList;
import java.util.List;

public class VpnStatus {
    /** Traffic listeners; callers that change it lock VpnStatus.class. */
    public static final List<StatusListener> listeners = new ArrayList<>();
    private static final List<StateListener> stateListeners = new ArrayList<>();

    private static String lastState = VpnState.DISCONNECTED.name();
    private static String lastMessage = "not connected";
    private static int lastResId = 0;
    private static VpnState lastLevel = VpnState.DISCONNECTED;
    private static long lastIn = 0;
    private static long lastOut = 0;

    public interface StatusListener {
        void onTraffic(long inBytes, long outBytes, long inBytesDiff, long outBytesDiff);
    }

    public interface StateListener {
        void updateState(String state, String message, int resId, VpnState level);
    }

    public static synchronized void addListener(StatusListener listener) {
        listeners.add(listener);
    }

    /** Tells the traffic listeners the totals (up is sent, down is received) and the change since the last call. */
    public static synchronized void publishTraffic(long up, long down) {
        for (StatusListener listener : listeners) {
            listener.onTraffic(down, up, down - lastIn, up - lastOut);
        }
        lastIn = down;
        lastOut = up;
    }

    /** Adds a state listener and tells it the last state at once. */
    public static synchronized void addStateListener(StateListener listener) {
        stateListeners.add(listener);
        listener.updateState(lastState, lastMessage, lastResId, lastLevel);
    }

    public static synchronized void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static synchronized void postEvent(String state, String message, int resId, VpnState level) {
        lastState = state;
        lastMessage = message;
        lastResId = resId;
        lastLevel = level;
        for (StateListener listener : stateListeners) {
            listener.updateState(state, message, resId, level);
        }
    }

    /** A connection is being made or is up. */
    public static synchronized boolean isActive() {
        return lastLevel != VpnState.DISCONNECTED && lastLevel != VpnState.STOPPED;
    }

    public static synchronized boolean isConnected() {
        return lastLevel == VpnState.CONNECTED;
    }
}
