/*
 * Receives page-settle events from RecyclerViewPageChangeListenerHelper and moves aty.mPlayer onto
 * the settled page. The scroll callbacks are left empty.
 */
package com.galvania.ui.community

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R
import com.galvania.listener.RecyclerViewPageChangeListenerHelper
import com.galvania.model.bean.TimeMachDetailsBean
import com.galvania.widget.ZfcPlayerView

/**
 * When another page settles, the shared player moves to that page's video view and plays its
 * first video.
 */
class TimeMachPageChangeListener(
        private val aty: TimeMachDetailsAty,
        private val list: ArrayList<TimeMachDetailsBean>
) : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    override fun onPageSelected(position: Int, snapView: View) {
        val playerView = snapView.findViewById<ZfcPlayerView>(R.id.video_view) ?: return
        // Settling again on the page that already holds the player does not restart playback. A
        // position outside the list is ignored.
        if (playerView == aty.currentPlaerView || position !in list.indices) return
        // The old playback is stopped before the player is attached to the new view, so the
        // previous page does not keep playing.
        aty.mPlayer.stopPlay(true)
        aty.currentPlaerView = playerView
        aty.mPlayer.setPlayerView(playerView)
        val videoList = list[position].videoList
        // A page with no videos still gets the player view attached, but nothing starts playing.
        if (!videoList.isNullOrEmpty()) {
            aty.mPlayer.startPlay(videoList[0].url)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
