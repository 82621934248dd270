// Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu.gsyvideoplayer.cache.CacheFactory):
// remembers which cache the players should use.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> manager) {
        cacheManager = manager;
    }
}
