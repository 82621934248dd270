/*
 * Holds one process-wide Volley RequestQueue, created on the first getInstance call from that
 * context's application context; later calls ignore their context argument. addToRequestQueue puts
 * a 2000 ms timeout with zero retries on each request before enqueuing it.
 */
package com.megvii.makeup.sdk.model;

import android.content.Context;

import com.megvii.http.volley.DefaultRetryPolicy;
import com.megvii.http.volley.Request;
import com.megvii.http.volley.RequestQueue;
import com.megvii.http.volley.toolbox.Volley;

public final class RequestQueueHolder {
  private static RequestQueueHolder instance;
  private RequestQueue requestQueue;
  /**
   * Static, so it keeps the application context from the first instance.
   */
  private static Context appContext;

  private RequestQueueHolder(Context context) {
    appContext = context.getApplicationContext();
    requestQueue = initRequestQueue();
  }

  public static synchronized RequestQueueHolder getInstance(Context context) {
    if (null == instance) {
      instance = new RequestQueueHolder(context);
    }
    return instance;
  }

  /**
   * 初始化请求队列
   */
  private RequestQueue initRequestQueue() {
    // The queue is created only once; later calls return the existing one.
    if (this.requestQueue == null) {
      if (null == appContext) {
        return null;
      }
      requestQueue = Volley.newRequestQueue(appContext.getApplicationContext(), null);
    }
    return requestQueue;
  }

  /**
   * 添加到请求队列
   */
  public <T> boolean addToRequestQueue(Request<T> request) {
    RequestQueue rqueue = initRequestQueue();
    if (rqueue == null) {
      return false;
    }
    // Volley's arguments are the timeout in milliseconds, the maximum retries, and the backoff
    // multiplier.
    DefaultRetryPolicy retry = new DefaultRetryPolicy(2000, 0,
        1.0F);
    // Any retry policy already set on the request is replaced.
    request.mRetryPolicy = retry;

    // This returns the same queue that rqueue already holds.
    initRequestQueue().add(request);
    return true;
  }
}
