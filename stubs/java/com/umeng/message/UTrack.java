// Stand-in for UMeng push (com.umeng.umsdk:push; see PushAgent): the alias callback.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
