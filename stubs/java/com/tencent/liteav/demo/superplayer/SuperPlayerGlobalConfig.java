// Stand-in for the settings of Tencent's SuperPlayer demo module
// (com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerGlobalConfig {
    private static SuperPlayerGlobalConfig instance;

    public boolean enableFloatWindow;
    public TXRect floatViewRect;
    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;

    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (instance == null) {
            instance = new SuperPlayerGlobalConfig();
        }
        return instance;
    }

    /** The floating window's place and size. */
    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
