package com.galvania.ui.community

import android.view.View
import android.widget.ImageView
import com.galvania.R

/**
 * A tap on the video pauses it or plays it on. While paused, the play tag shows and both play
 * buttons offer play; while playing, the tag hides and they offer pause.
 */
class PlayClickListener(
        private val adapter: TimeMachDetailsAdapter,
        private val playBtn: ImageView,
        private val playBtnLandscape: ImageView,
        private val playTag: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val player = adapter.aty.mPlayer
        if (player.isPlaying) {
            player.pause()
            playTag.visibility = View.VISIBLE
            playBtn.setImageResource(R.mipmap.icons_time_mach_player)
            playBtnLandscape.setImageResource(R.mipmap.icons_time_mach_player)
        } else {
            player.resume()
            playTag.visibility = View.GONE
            playBtn.setImageResource(R.mipmap.icons_time_mach_pause)
            playBtnLandscape.setImageResource(R.mipmap.icons_time_mach_pause)
        }
    }
}
