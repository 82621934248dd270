// Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu.gsyvideoplayer.player.PlayerFactory):
// remembers which playback engine the players should use.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }
}
