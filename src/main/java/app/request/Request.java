package app.request;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Queue;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request.Priority;
import com.android.volley.Response;

/**
 * Base class for all network requests.
 *
 * @param <T> The type of parsed response this request expects.
 */
public abstract class Request<T> implements Comparable {

	/**
	 * An event log tracing the lifetime of this request; for debugging.
	 */
	public final RequestLog.MarkerLog eventLog =
			RequestLog.MarkerLog.ENABLED ? new RequestLog.MarkerLog() : null;

	/**
	 * Creates a new request with the given method, URL and error listener. The
	 * parsed response is delivered by subclasses.
	 *
	 * @param method        the request method
	 * @param url           the request URL
	 * @param errorListener the error listener
	 */
	public Request(int method, String url, Response.ErrorListener errorListener) {
		int hostHash = 0;
		mMethod = method;
		mUrl = url;

		// SHA-1 of an identifier built from method, URL, time and a running counter; the hex result is not kept
		String identifier = "Request:" + method + ":" + url + ":" + System.currentTimeMillis() + ":" + sequenceCounter++;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] bytes = identifier.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			HexUtils.toHex(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		mErrorListener = errorListener;
		mRetryPolicy = new DefaultRetryPolicy();

		if (!TextUtils.isEmpty(url)) {
			final Uri uri = Uri.parse(url);
			if (uri != null) {
				final String host = uri.getHost();
				if (host != null) {
					hostHash = host.hashCode();
				}
			}
		}
		mHostHash = hostHash;
	}
	public void finish(final String tag) {
		RequestQueue requestQueue = mRequestQueue;
		if (requestQueue != null) {
			synchronized (requestQueue.mCurrentRequests) {
				requestQueue.mCurrentRequests.remove(this);
			}
			synchronized (requestQueue.mFinishedListeners) {
				for (RequestQueue.RequestFinishedListener listener : requestQueue.mFinishedListeners) {
					listener.onRequestFinished(this);
				}
			}
			if (mShouldCache) {
				// Hand the requests waiting on the same cache key back to the queue
				synchronized (requestQueue.mWaitingRequests) {
					String cacheKey = getCacheKey();
					Queue waitingRequests = requestQueue.mWaitingRequests.remove(cacheKey);
					if (waitingRequests != null) {
						if (RequestLog.DEBUG) {
							RequestLog.verbose("Releasing %d waiting requests for cacheKey=%s.", waitingRequests.size(), cacheKey);
						}
						requestQueue.mCacheQueue.addAll(waitingRequests);
					}
				}
			}
			onFinish();
		}
		if (RequestLog.MarkerLog.ENABLED) {
			final long threadId = Thread.currentThread().getId();
			if (Looper.myLooper() != Looper.getMainLooper()) {
				// Off the main thread, the marker is recorded on the main thread.
				Handler mainThread = new Handler(Looper.getMainLooper());
				mainThread.post(new Runnable() {
					@Override
					public void run() {
						eventLog.add(tag, threadId);
						eventLog.finish(Request.this.toString());
					}
				});
				return;
			}

			eventLog.add(tag, threadId);
			eventLog.finish(Request.this.toString());
		}
	}

	/**
	 * Requests are ordered by their sequence numbers.
	 */
	@Override
	public int compareTo(Object other) {
		Request otherRequest = (Request) other;
		return this.mSequence - otherRequest.mSequence;
	}

	@Override
	public String toString() {
		String trafficStatsTag = new StringBuilder("0x").append(Integer.toHexString(mHostHash)).toString();
		return new StringBuilder("[ ] ")
				.append(getUrl()).append(" ")
				.append(trafficStatsTag).append(" ")
				.append(Priority.HIGH).append(" ")
				.append(mSequence).toString();
	}

	public void addMarker(String tag) {
		if (RequestLog.MarkerLog.ENABLED) {
			eventLog.add(tag, Thread.currentThread().getId());
		}
	}

	/**
	 * Returns the redirect URL if one is set, otherwise the URL of this request.
	 */
	public String getUrl() {
		return (mRedirectUrl != null) ? mRedirectUrl : mUrl;
	}

	/**
	 * Returns the cache key for this request: the method and the original URL.
	 */
	public String getCacheKey() {
		return mMethod + ":" + mUrl;
	}

	public void onFinish() {
		mErrorListener = null;
	}

	/**
	 * Subclasses must implement this to parse the raw network response
	 * and return an appropriate response type.
	 *
	 * @param response Response from the network
	 * @return The parsed response
	 */
	public abstract Response<T> parseNetworkResponse(NetworkResponse response);

	/**
	 * Subclasses must implement this to perform delivery of the parsed
	 * response to their listeners.
	 *
	 * @param response The parsed response
	 */
	public abstract void deliverResponse(T response);

	public static long sequenceCounter;

	public boolean mResponseDelivered = false;

	public Integer mSequence;

	public final int mHostHash;

	public RequestQueue mRequestQueue;

	/**
	 * The retry policy for this request.
	 */
	public DefaultRetryPolicy mRetryPolicy;

	/**
	 * The cache entry for this request, or null.
	 */
	public Cache.Entry mCacheEntry = null;

	/**
	 * The request method.
	 */
	public final int mMethod;

	/**
	 * The URL of this request.
	 */
	public final String mUrl;

	/**
	 * The redirect url of this request.
	 */
	public String mRedirectUrl = null;

	public Response.ErrorListener mErrorListener;

	/**
	 * Whether or not responses to this request should be cached.
	 */
	public boolean mShouldCache = true;
}
