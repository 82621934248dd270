// Stand-in for Tencent LiteAV's TXCloudVideoView (com.tencent.rtmp.ui.TXCloudVideoView), the view a
// player renders into. No player renders here, so it is an empty frame (or holds the given surface).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TXCloudVideoView(SurfaceView surfaceView) {
        super(surfaceView.getContext());
        addView(surfaceView);
    }

    public void onDestroy() {
        removeAllViews();
    }
}
