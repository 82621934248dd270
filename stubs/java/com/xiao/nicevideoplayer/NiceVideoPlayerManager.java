// Stand-in for NiceVideoPlayer's manager (com.xiao.nicevideoplayer.NiceVideoPlayerManager), which
// tracks the player that is playing. The stand-in players never play, so there is none to pause,
// release or leave full screen.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager instance;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return null;
    }

    public void suspendNiceVideoPlayer() {
    }

    public void releaseNiceVideoPlayer() {
    }

    /** True when Back was used to leave full screen; a player that never plays is never there. */
    public boolean onBackPressd() {
        return false;
    }
}
