// Stand-in for the Megvii SDK's Volley RequestFuture (com.megvii.http.volley.toolbox.RequestFuture):
// a listener pair that a thread can wait on for a request's result.
package com.megvii.http.volley.toolbox;

import com.megvii.http.volley.Response;
import com.megvii.http.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {
    private boolean done;
    private T result;
    private VolleyError error;

    private RequestFuture() {
    }

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<>();
    }

    @Override
    public synchronized void onResponse(T response) {
        done = true;
        result = response;
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {
        done = true;
        this.error = error;
        notifyAll();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            return get(0, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits up to the timeout (0: without end) for the result. */
    @Override
    public synchronized T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.currentTimeMillis() + unit.toMillis(timeout);
        while (!done) {
            // Volley throws TimeoutException at once for a zero timeout with no result; this stub
            // waits without end.
            if (timeout <= 0) {
                wait();
            } else {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                wait(left);
            }
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Volley cancels the attached request here; this stub holds no request and never cancels.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }
}
