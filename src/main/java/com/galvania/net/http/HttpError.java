package com.galvania.net.http;

/**
 * Why a request failed; NONE while it has not.
 */
public enum HttpError {
    NONE,
    CANCEL,
    CONNECT_FAILED,
    CONNECT_TIME_OUT,
    HTTP_RESPONSE_ERROR,
    ERROR,
    OUT_OF_MEMORY
}
