// Stand-in for GSYVideoPlayer's ExoPlayer cache (tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager);
// only its class is named, to choose it.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ExoPlayerCacheManager implements ICacheManager {
}
