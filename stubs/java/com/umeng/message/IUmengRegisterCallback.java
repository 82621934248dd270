// Stand-in for UMeng push (com.umeng.umsdk:push; see PushAgent): the registration callback.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
