// Stand-in for the Megvii SDK's Volley HttpStack (com.megvii.http.volley.toolbox.HttpStack): the
// transport a RequestQueue sends its requests with.
package com.megvii.http.volley.toolbox;

import com.megvii.http.volley.NetworkResponse;
import com.megvii.http.volley.Request;

import java.io.IOException;

public interface HttpStack {
    NetworkResponse performRequest(Request<?> request, int timeoutMs) throws IOException;
}
