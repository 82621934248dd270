// Stand-in for GSYVideoPlayer's ICacheManager (com.shuyu.gsyvideoplayer.cache.ICacheManager): the
// kind of a video cache. Nothing is cached here, so it declares nothing.
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
}
