// Stand-in for the Megvii SDK's Volley NetworkResponse (com.megvii.http.volley.NetworkResponse):
// the raw HTTP answer.
package com.megvii.http.volley;

import java.util.Map;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
