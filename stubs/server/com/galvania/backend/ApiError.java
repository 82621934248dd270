package com.galvania.backend;

/** A business failure: answered as {code, msg, data: null} with HTTP 200. */
class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A failed rule or a bad parameter, shown to the user as a toast. */
    static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }
}
