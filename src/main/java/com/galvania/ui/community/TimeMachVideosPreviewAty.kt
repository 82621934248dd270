/*
 * Plays one video full screen from the "videos_url" extra in a ZfcPlayerView backed by a Tencent
 * TXVodPlayer. Playback starts automatically in onCreate. It is resumed in onResume, paused in
 * onPause only while playing, and stopped in onDestroy. The player must be assigned before
 * playStart and before any lifecycle call that uses it.
 */
package com.galvania.ui.community

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import com.tencent.rtmp.TXVodPlayer
import com.galvania.R
import com.galvania.widget.ZfcPlayerView
import kotlinx.android.synthetic.main.activity_time_mach_videosreview_aty.*

class TimeMachVideosPreviewAty : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_mach_videosreview_aty)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()

        }
        val url = intent.getStringExtra("videos_url")
        void_item.player =TXVodPlayer(this)
        void_item.setAutoPlay(true)
        void_item.playStart(url)
    }

    override fun onResume() {
        super.onResume()
        void_item.player.resume()
    }


    override fun onPause() {
        super.onPause()
        if (void_item.player.isPlaying){
            void_item.player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        void_item.player.stopPlay(true)
    }
}
