// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework.PlatformDb), a platform's stored
// account. Nothing ever signs in here, so it holds no user.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;

    public String getUserId() {
        return userId;
    }
}
