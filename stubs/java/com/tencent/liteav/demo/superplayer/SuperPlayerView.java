// Stand-in for Tencent's SuperPlayer demo view (com.tencent.liteav.demo.superplayer.SuperPlayerView).
// The LiteAV player isn't available here: the view shows the model's title and says it can't play.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperPlayerView extends FrameLayout {
    private final TextView text;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void playWithModel(SuperPlayerModel model) {
        text.setText((model.title == null ? "" : model.title + "\n") + "视频无法播放");
    }

    public void resetPlayer() {
        text.setText("");
    }
}
