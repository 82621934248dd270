// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer
// (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer). There is no media engine here: the view
// shows its cover, a title bar with a back button, a start button and a full-screen button, and
// says that the video can't be played when it is asked to start.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener {
    private final FrameLayout thumb;
    private final TextView title;
    private final ImageView back;
    private final ImageView start;
    private final ImageView fullscreen;
    private final TextView message;
    private String url;
    private boolean touchWidget;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = (int) (6 * getResources().getDisplayMetrics().density); // the 32dp icons take a finger's 44dp
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setPadding(pad, pad, pad, pad);
        back.setVisibility(GONE);
        top.addView(back);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setVisibility(GONE);
        top.addView(title);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        start.setPadding(pad, pad, pad, pad);
        start.setOnClickListener(this);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setText("视频无法播放");
        message.setVisibility(GONE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));

        fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreen.setPadding(pad, pad, pad, pad);
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM));
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        if (view != null) {
            thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public View getStartButton() {
        return start;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        message.setVisibility(GONE);
        return true;
    }

    /** Starting needs a media engine, which isn't here: only a URL that is set gets the message. */
    public void startPlayLogic() {
        message.setVisibility(url == null || url.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == start) {
            startPlayLogic();
        }
    }

    /**
     * Both do nothing here; in GSYVideoPlayer they pause and resume the video that is playing.
     */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }
}
