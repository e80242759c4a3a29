/*
 * Checks the bookkeeping and ordering of the app's Volley-based Request, using a String subclass
 * whose parsing and delivery do nothing. The first test wires a request into a RequestQueue by
 * hand and checks what finish does to the queue's shared collections. The second test checks
 * sequence ordering, the cache key and toString.
 */
package app.request;

import static org.junit.Assert.*;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    static class TextRequest extends Request<String> {
        TextRequest(String url, int sequence) {
            // Method 0 with a no-op error listener; the sequence is set directly because compareTo
            // orders by it.
            super(0, url, error -> { });
            mSequence = sequence;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            return null;
        }

        @Override
        public void deliverResponse(String response) {
        }
    }

    @Test
    public void finishingReleasesTheRequestsWaitingOnItsCacheKey() {
        RequestQueue queue = new RequestQueue();
        TextRequest request = new TextRequest("http://host.test/a", 1);
        TextRequest waiting = new TextRequest("http://host.test/a", 2);
        request.mRequestQueue = queue;
        queue.mCurrentRequests.add(request);
        Queue<Request<?>> waitingRequests = new ArrayDeque<>();
        waitingRequests.add(waiting);
        // Both requests use the same method and URL, so they share a cache key, and the second
        // waits behind the first.
        queue.mWaitingRequests.put(request.getCacheKey(), waitingRequests);
        List<Request<?>> finished = new ArrayList<>();
        queue.mFinishedListeners.add(finished::add);

        // finish leaves the current set empty, calls the finished listeners, moves the waiting
        // request into the cache queue and clears the error listener.
        request.finish("done");

        assertTrue(queue.mCurrentRequests.isEmpty());
        assertEquals(List.of(request), finished);
        // The cache key is the method number, a colon, then the URL.
        assertFalse(queue.mWaitingRequests.containsKey("0:http://host.test/a"));
        assertSame(waiting, queue.mCacheQueue.peek());
        assertNull(request.mErrorListener);
    }

    @Test
    public void requestsOrderBySequenceAndDescribeThemselves() {
        TextRequest first = new TextRequest("http://host.test/a", 1);
        TextRequest second = new TextRequest("http://host.test/b", 5);
        assertTrue(first.compareTo(second) < 0);
        assertEquals("0:http://host.test/b", second.getCacheKey());
        second.mRedirectUrl = "http://other.test/c";
        // A redirect URL leaves the cache key unchanged, though toString shows the redirect URL.
        assertEquals("0:http://host.test/b", second.getCacheKey());
        // Expected parts in order: "[ ]", the redirect URL, the host name's hashCode in hex, the
        // priority HIGH, and the sequence 5.
        assertEquals("[ ] http://other.test/c 0x" + Integer.toHexString("host.test".hashCode()) + " HIGH 5",
                second.toString());
    }
}
