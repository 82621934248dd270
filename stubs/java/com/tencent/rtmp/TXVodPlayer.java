// Stand-in for Tencent LiteAV's on-demand player (com.tencent.rtmp.TXVodPlayer). The video
// service and its native player can't be had here: startPlay fails (-1), nothing ever plays, and
// the duration is 0.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private TXCloudVideoView view;
    private ITXVodPlayListener listener;
    private int renderMode;
    private int renderRotation;
    private boolean autoPlay = true;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setRenderRotation(int renderRotation) {
        this.renderRotation = renderRotation;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Returns 0 when playing starts; the player isn't available here, so it never does. */
    public int startPlay(String url) {
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seek(int seconds) {
    }

    public void seek(float seconds) {
    }

    public boolean isPlaying() {
        return false;
    }

    public float getDuration() {
        return 0;
    }
}
