// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener.VideoAllCallBack),
// the playback events listener. The stand-in players have no playback to report.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
