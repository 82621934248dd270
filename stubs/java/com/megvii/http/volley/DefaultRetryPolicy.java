// Stand-in for the Megvii SDK's Volley DefaultRetryPolicy (com.megvii.http.volley.DefaultRetryPolicy):
// the timeout of a try, how many times a timed-out request is tried again, and how much longer
// each new try may take.
package com.megvii.http.volley;

public class DefaultRetryPolicy {
    private final int timeoutMs;
    private final int maxRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }
}
