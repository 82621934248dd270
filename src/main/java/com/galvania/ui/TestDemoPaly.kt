/*
 * An activity that sets the player's global configuration and then plays a fixed video in the
 * player view from its layout. The configuration is written before playback: a floating window of
 * 810 by 540 at the origin, up to five cache items, hardware acceleration, and render mode 1.
 */
package com.galvania.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.galvania.R

class TestDemoPaly:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_demo)
        // Settings are applied to the object returned by getInstance rather than to the view.
        val mSuperPlayerGlobalConfig = SuperPlayerGlobalConfig.getInstance()
        mSuperPlayerGlobalConfig.enableFloatWindow = true
        val rect = SuperPlayerGlobalConfig.TXRect()
        rect.x = 0
        rect.y = 0
        rect.width = 810
        rect.height = 540
        mSuperPlayerGlobalConfig.floatViewRect = rect
        mSuperPlayerGlobalConfig.maxCacheItem = 5
        mSuperPlayerGlobalConfig.enableHWAcceleration = true
        mSuperPlayerGlobalConfig.renderMode = 1
        // Playback begins straight from onCreate with a fixed title and URL. The player is reset
        // in onDestroy.
        val playerModel = SuperPlayerModel()
        playerModel.title = "测试视频-720P"
        playerModel.url = "http://1252463788.vod2.myqcloud.com/95576ef5vodtransgzp1252463788/68e3febf4564972819220421305/v.f30.mp4"
        val mSuperPlayerView = findViewById<SuperPlayerView>(R.id.main_super_player_view)
        mSuperPlayerView.playWithModel(playerModel)
    }

    /**
     * The player view is looked up again by id and reset before the activity's own teardown runs.
     */
    override fun onDestroy() {
        findViewById<SuperPlayerView>(R.id.main_super_player_view).resetPlayer()
        super.onDestroy()
    }
}
