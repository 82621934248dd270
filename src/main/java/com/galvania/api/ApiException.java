package com.galvania.api;

/**
 * The server's code and message of a response that failed (not code 200) or carried no data.
 */
public class ApiException extends RuntimeException {

    /**
     * Codes that mean the access token no longer serves: 12 (过期的凭据), 15 (不支持的身份令牌) and
     * 401 (授权失败). 14 (logged in elsewhere) is not among them; it keeps its own code.
     */
    private static final int[] TOKEN_EXPIRED_CODES = {12, 15, 401};

    private final int mErrorCode;
    private final String mErrorMsg;

    public ApiException(int code, String msg) {
        super(msg);
        this.mErrorCode = code;
        this.mErrorMsg = msg;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public boolean isTokenExpried() {
        for (int code : TOKEN_EXPIRED_CODES) {
            if (code == mErrorCode) {
                return true;
            }
        }
        return false;
    }
}
