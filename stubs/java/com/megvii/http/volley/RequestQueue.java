// Stand-in for the Megvii SDK's Volley RequestQueue (com.megvii.http.volley.RequestQueue): runs
// requests on worker threads over HttpURLConnection (or the given HttpStack) and delivers results
// and errors on the main thread. Only the origin named by the galvania.origin setting is reached:
// a request to any other host (the SDK's licence and billing servers) fails with a VolleyError,
// which the log tells (tag Volley).
package com.megvii.http.volley;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.megvii.http.volley.toolbox.HttpStack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Volley, a request starts running as soon as add is called, on a fixed pool of two daemon
 * threads, with no start() call, no cache lookup and no priority order. Volley's queue does
 * nothing until start() is called, runs four network threads by default and checks its cache
 * first. Here any URL outside the galvania.origin setting fails with a VolleyError before a
 * connection is opened.
 */
public class RequestQueue {
    private final HttpStack stack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService workers = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "volley");
        thread.setDaemon(true);
        return thread;
    });

    public RequestQueue(HttpStack stack) {
        this.stack = stack != null ? stack : RequestQueue::open;
    }

    public <T> Request<T> add(Request<T> request) {
        workers.execute(() -> run(request));
        return request;
    }

    private <T> void run(Request<T> request) {
        try {
            if (!allowed(request.getUrl())) {
                Log.w("Volley", "no network to " + request.getUrl());
                throw new VolleyError("no network to " + request.getUrl());
            }
            NetworkResponse answer = perform(request);
            if (answer.statusCode < 200 || answer.statusCode > 299) {
                throw new VolleyError(answer);
            }
            Response<T> response = request.parseNetworkResponse(answer);
            main.post(() -> {
                if (response.isSuccess()) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(response.error);
                }
            });
        } catch (VolleyError error) {
            main.post(() -> request.deliverError(error));
        } catch (IOException | RuntimeException e) {
            VolleyError error = new VolleyError(e);
            main.post(() -> request.deliverError(error));
        }
    }

    /** True when the URL names the scheme, host and port of the galvania.origin setting. */
    private static boolean allowed(String url) {
        String origin = System.getProperty("galvania.origin");
        if (origin == null || url == null) {
            return false;
        }
        try {
            URL to = new URL(url);
            URL allowed = new URL(origin);
            return to.getProtocol().equals(allowed.getProtocol()) && to.getHost().equalsIgnoreCase(allowed.getHost())
                    && to.getPort() == allowed.getPort();
        } catch (IOException e) {
            return false;
        }
    }

    /** Tries again after a timeout as the retry policy allows, each try given longer. */
    private NetworkResponse perform(Request<?> request) throws IOException {
        DefaultRetryPolicy policy = request.mRetryPolicy;
        int timeout = policy.getTimeoutMs();
        for (int attempt = 0; ; attempt++) {
            try {
                return stack.performRequest(request, timeout);
            } catch (SocketTimeoutException e) {
                if (attempt >= policy.getMaxRetries()) {
                    throw e;
                }
                timeout += (int) (timeout * policy.getBackoffMultiplier());
            }
        }
    }

    private static NetworkResponse open(Request<?> request, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
            Map<String, String> headers = request.a();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            Map<String, String> answerHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    answerHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        data.write(buffer, 0, n);
                    }
                }
            }
            return new NetworkResponse(status, data.toByteArray(), answerHeaders);
        } finally {
            connection.disconnect();
        }
    }
}
