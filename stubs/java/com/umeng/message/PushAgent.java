// Stand-in for UMeng push (com.umeng.umsdk:push): the served AAR's classes fail bytecode verification
// on the JDK that runs Robolectric, and push is an outside host. Registration and aliases answer
// that push is not available.
package com.umeng.message;

import android.content.Context;

import anet.channel.util.Utils;

public class PushAgent {
    private static final String NOT_AVAILABLE = "push service not available";
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
            // the push SDK's network layer keeps the application context once the agent exists
            Utils.context = context.getApplicationContext();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", NOT_AVAILABLE);
        }
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NOT_AVAILABLE);
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NOT_AVAILABLE);
        }
    }
}
