// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer.player.IPlayerManager):
// the kind of a playback engine. No engine plays here, so it declares nothing.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
