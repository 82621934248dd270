// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer),
// the base of the player views.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
