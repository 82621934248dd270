// Stand-in for the Megvii SDK's Volley entry point (com.megvii.http.volley.toolbox.Volley).
package com.megvii.http.volley.toolbox;

import android.content.Context;

import com.megvii.http.volley.RequestQueue;

public class Volley {
    private Volley() {
    }

    /** A queue over the given transport, or over HttpURLConnection when it is null. */
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        return new RequestQueue(stack);
    }
}
