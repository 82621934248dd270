/*
 * Video view that drives a TXVodPlayer supplied from outside. setPlayer binds the player to this
 * view, and each playback method passes the call to it, so setPlayer has to be called first.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ZfcPlayerView extends TXCloudVideoView {
    public ZfcPlayerView(Context context) {
        this(context,null);
    }

    public ZfcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZfcPlayerView(SurfaceView surfaceView) {
        super(surfaceView);
    }


    private TXVodPlayer player;

    public void setAutoPlay(boolean b) {
        player.setAutoPlay(b);

    }


    public void playStart(String url) {
         player.startPlay(url);
    }

    public void play() {
         // Same as playResume: both resume the paused player.
         player.resume();
    }

    public void playPause() {
           player.pause();
    }

    public void playstop() {
          player.stopPlay(true);
          // Stops playback first, then releases this view through onDestroy.
          onDestroy();
    }

    public void playResume() {
        player.resume();
    }

    public TXVodPlayer getPlayer() {
        return player;
    }

    public void setPlayer(TXVodPlayer player) {
        this.player = player;
        this.player.setPlayerView(this);
        this.player.setRenderMode(1);
    }


}
