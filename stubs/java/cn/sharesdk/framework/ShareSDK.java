// Stand-in for MobTech ShareSDK's entry point (cn.sharesdk.framework.ShareSDK). The sign-in and
// share service can't be had here: every platform it hands out answers "not available".
package cn.sharesdk.framework;

public class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return name == null ? null : new Platform(name);
    }
}
