/*
 * Holds the result of a login: the access and refresh tokens with their lifetimes, the user's id,
 * phone and role, and three order counters. All fields have getters only.
 */
package com.galvania.bean;

/**
 * Token pair; the expiries are in seconds.
 */
public class LoginBean {
    private String accessToken;
    private String refreshToken;
    /**
     * A long count of seconds; to get an expiry instant in milliseconds, add it times 1000 to the
     * current time, e.g. 7200 adds 7,200,000 ms.
     */
    private long accessExpiresIn;
    private long refreshExpiresIn;
    private int userId;
    private String phone;
    private int communityRoleId;
    /**
     * These three counters are 0 when never set.
     */
    private int waitPayCount;
    private int waitReceiveCount;
    private int waitCommentCount;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getAccessExpiresIn() {
        return accessExpiresIn;
    }

    public long getRefreshExpiresIn() {
        return refreshExpiresIn;
    }

    public int getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public int getCommunityRoleId() {
        return communityRoleId;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public int getWaitReceiveCount() {
        return waitReceiveCount;
    }

    public int getWaitCommentCount() {
        return waitCommentCount;
    }
}
