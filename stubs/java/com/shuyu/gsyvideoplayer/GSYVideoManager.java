// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer.GSYVideoManager), the
// shared media player. The stand-in players never play, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    private GSYVideoManager() {
    }

    public static void releaseAllVideos() {
    }
}
