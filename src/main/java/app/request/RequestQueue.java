package app.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * The requests in flight, those waiting on a cache key, and the cache queue that finished requests hand
 * their waiting requests back to.
 */
public class RequestQueue {
    /** Told when a request of this queue finishes. */
    public interface RequestFinishedListener {
        void onRequestFinished(Request<?> request);
    }

    public final Set<Request<?>> mCurrentRequests = new HashSet<>();
    public final Map<String, Queue<Request<?>>> mWaitingRequests = new HashMap<>();
    public final PriorityBlockingQueue<Request<?>> mCacheQueue = new PriorityBlockingQueue<>();
    public final List<RequestFinishedListener> mFinishedListeners = new ArrayList<>();
}
