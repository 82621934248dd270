/*
 * Binds each time-machine entry to a page holding a video player, a seek bar and controls for each
 * orientation, a tag row, a text block, and comment and like controls. Most state lives on the
 * hosting activity `aty`: one shared `mPlayer`, the `processTouching` drag flag, the current
 * comment views, the comment popup and the view model. `convert` fetches the row's views and
 * attaches the player only for the item flagged `isfrist`. It then wires click, seek and layout
 * listeners that call back into the activity. Player progress events move both seek bars. User
 * drags on either bar seek the shared player.
 */
package com.galvania.ui.community

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.galvania.R
import com.galvania.model.bean.TimeMachDetailsBean
import com.galvania.tools.AppTools
import com.galvania.tools.clickDelay
import com.galvania.widget.ZfcPlayerView

/**
 * Adapter for the time-machine detail entries; `adapter2` fills the horizontal tag row and
 * `window` is handed to the activity when the keyboard is raised.
 */
class TimeMachDetailsAdapter(val aty:TimeMachDetailsAty, private val adapter2: TimeMachDetailsTagAdapter, private val window: Window, private val datas: ArrayList<TimeMachDetailsBean>,layoutResId: Int, data: MutableList<TimeMachDetailsBean>?)
    :BaseQuickAdapter<TimeMachDetailsBean,BaseViewHolder>(layoutResId, data) {
    /**
     * Runs on every bind of a holder, so every listener below is attached again each time a row is
     * bound.
     */
    override fun convert(holder: BaseViewHolder, item: TimeMachDetailsBean) {
        holder.getView<ZfcPlayerView>(R.id.video_view).apply {
            val likeTag=holder.getView<TextView>(R.id.like_tag)
            val editText=holder.getView<EditText>(R.id.edit_t)
            val commentTag=holder.getView<TextView>(R.id.comment_tag)
            holder.setText(R.id.title_tv,item.createDate)
            Log.i("xx","进入刷新")
                // Only the item marked first takes over the shared player and becomes the
                // activity's current edit box and comment counter; other rows get controls but no
                // player binding.
                if (item.isfrist){
            aty.currenEditText=editText
            aty.currenComment_tag=commentTag
            Log.i("xx","第一同有数据")
            aty.mPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
            // Inside `apply`, `findViewById` runs on the player view itself and finds it by its
            // own id, so the shared player renders into this row's view.
            aty.mPlayer.setPlayerView(findViewById(R.id.video_view))
            // An empty or null video list leaves the player attached but not started.
            if (item.videoList!=null&&!item.videoList.isEmpty()){
                aty.mPlayer.startPlay(item.videoList[0].url)
                Log.i("xiao","已经播放视频了哦")
            }
            // Replaces any earlier listener on the shared player, so only the most recently bound
            // first item receives progress events.
            aty.mPlayer?.setVodListener(object : ITXVodPlayListener {
                override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                    if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                        val totalTime: Int = param!!.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS)
                        val progress: Int = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS)
                        val duration: Int = param.getInt(TXLiveConstants.EVT_PLAY_DURATION)
                        // A zero duration would divide by zero, and while the user is dragging the
                        // bars are left alone so events do not fight the thumb. Example: progress
                        // 30 of duration 120 gives 25 on both bars.
                        if (duration != 0 && !aty.processTouching) {
                            holder.getView<SeekBar>(R.id.seekbar).progress =
                                    (progress.toDouble() / duration * 100).toInt()
                            holder.getView<SeekBar>(R.id.seekbar_landscape).progress =
                                    (progress.toDouble() / duration * 100).toInt()
                        }
                    } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                        aty.mPlayer!!.seek(0)
                        aty.mPlayer!!.resume()
                    }
                }

                override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
                }
            })
        }
            val controlBtn=holder.getView<ImageView>(R.id.control_btn)
            val controlBtnLandscape=holder.getView<ImageView>(R.id.control_btn_landscape)
            val playBtn=holder.getView<ImageView>(R.id.play_btn)
            val playControl=holder.getView<View>(R.id.play_control)
            val playControlLandscape=holder.getView<View>(R.id.play_control_landscape)
            val playBtnLandscape=holder.getView<ImageView>(R.id.play_btn_landscape)
            val playTag=holder.getView<View>(R.id.play_tag)
            val listTag=holder.getView<RecyclerView>(R.id.list_tag)
            val commentLayout=holder.getView<View>(R.id.comment_layout)
            val contentTv=holder.getView<TextView>(R.id.content_tv)
            // The tag holds the orientation state, 0 for portrait and 1 for landscape; both
            // buttons carry the same value, and both handlers read `controlBtn.tag`.
            controlBtn.tag=0
            controlBtnLandscape.tag=0
            controlBtn.clickDelay{
                // Going landscape locks the activity to landscape, turns off its scrolling, hides
                // the comment bar, text and tags, and shows the landscape controls in place of the
                // portrait ones.
                if ((controlBtn.tag as Int)==0){
                    controlBtn.tag=1
                    controlBtnLandscape.tag=1
                    aty.requestedOrientation=SCREEN_ORIENTATION_LANDSCAPE
                    aty.isScrollEnabled=false
                    playBtn.visibility=View.VISIBLE
                    playBtnLandscape.visibility=View.VISIBLE
                    commentLayout.visibility=View.INVISIBLE
                    playControl.visibility=View.INVISIBLE
                    playControlLandscape.visibility=View.VISIBLE
                    contentTv.visibility=View.GONE
                    listTag.visibility=View.GONE
                    controlBtn.setImageResource(R.mipmap.icons_time_mach_folded)
                    controlBtnLandscape.setImageResource(R.mipmap.icons_time_mach_folded)
                    controlBtnLandscape.visibility=View.VISIBLE
                    controlBtn.visibility=View.GONE
                }else{
                    // Returning to portrait also resets the render rotation before restoring the
                    // portrait layout and turning scrolling back on.
                    aty. mPlayer!!.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
                    controlBtn.tag=0
                    controlBtnLandscape.tag=0
                    aty.requestedOrientation=SCREEN_ORIENTATION_PORTRAIT
                    aty.isScrollEnabled=true
                    playBtn.visibility=View.GONE
                    playBtnLandscape.visibility=View.GONE
                    commentLayout.visibility=View.VISIBLE
                    playControl.visibility=View.VISIBLE
                    playControlLandscape.visibility=View.GONE
                    contentTv.visibility=View.VISIBLE
                    listTag.visibility=View.VISIBLE
                    controlBtn.setImageResource(R.mipmap.icons_time_mach_unfold)
                    controlBtnLandscape.setImageResource(R.mipmap.icons_time_mach_unfold)
                    controlBtnLandscape.visibility=View.GONE
                    controlBtn.visibility=View.VISIBLE
                }
            }

            // Carries the same two-state toggle as the portrait button, so whichever button is
            // visible flips the shared state.
            controlBtnLandscape.clickDelay{
                if ((controlBtn.tag as Int)==0){
                    controlBtn.tag=1
                    controlBtnLandscape.tag=1
                    aty.requestedOrientation=SCREEN_ORIENTATION_LANDSCAPE
                    aty.isScrollEnabled=false
                    playBtn.visibility=View.VISIBLE
                    playBtnLandscape.visibility=View.VISIBLE
                    commentLayout.visibility=View.INVISIBLE
                    playControl.visibility=View.INVISIBLE
                    playControlLandscape.visibility=View.VISIBLE
                    contentTv.visibility=View.GONE
                    listTag.visibility=View.GONE
                    controlBtn.setImageResource(R.mipmap.icons_time_mach_folded)
                    controlBtnLandscape.setImageResource(R.mipmap.icons_time_mach_folded)
                    controlBtnLandscape.visibility=View.VISIBLE
                    controlBtn.visibility=View.GONE
                }else{
                    aty. mPlayer!!.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
                    controlBtn.tag=0
                    controlBtnLandscape.tag=0
                    aty.requestedOrientation=SCREEN_ORIENTATION_PORTRAIT
                    aty.isScrollEnabled=true
                    playBtn.visibility=View.GONE
                    playBtnLandscape.visibility=View.GONE
                    commentLayout.visibility=View.VISIBLE
                    playControl.visibility=View.VISIBLE
                    playControlLandscape.visibility=View.GONE
                    contentTv.visibility=View.VISIBLE
                    listTag.visibility=View.VISIBLE
                    controlBtn.setImageResource(R.mipmap.icons_time_mach_unfold)
                    controlBtnLandscape.setImageResource(R.mipmap.icons_time_mach_unfold)
                    controlBtnLandscape.visibility=View.GONE
                    controlBtn.visibility=View.VISIBLE
                }
            }
            // Taps on the video surface go to `PlayClickListener`, which receives both play
            // buttons and the play tag.
            this.setOnClickListener(PlayClickListener(this@TimeMachDetailsAdapter,playBtn,playBtnLandscape,playTag))
            // Toggles pause or resume from the player's live state; only this button's icon is
            // changed here, not the landscape one.
            playBtn.clickDelay{
                if (aty.mPlayer!!.isPlaying){
                    playBtn.setImageResource(R.mipmap.icons_time_mach_player)
                    aty.mPlayer!!.pause()
                }else{
                    playBtn.setImageResource(R.mipmap.icons_time_mach_pause)
                    aty.mPlayer!!.resume()
                }
            }
            playBtnLandscape.clickDelay{
                if (aty.mPlayer!!.isPlaying){
                    playBtnLandscape.setImageResource(R.mipmap.icons_time_mach_player)
                    aty.mPlayer!!.pause()
                }else{
                    playBtnLandscape.setImageResource(R.mipmap.icons_time_mach_pause)
                    aty.mPlayer!!.resume()
                }
            }
            // Both bars drive one player and share the activity's `processTouching` flag, which
            // the progress callback above also reads.
            val seekBar=holder.getView<SeekBar>(R.id.seekbar)
            val seekBarLandscape=holder.getView<SeekBar>(R.id.seekbar_landscape)
            seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Seeks only during a user drag, so progress set by the play listener never
                    // triggers a seek. Each percent maps to duration/100: a duration of 200 gives
                    // 2.0 per step, and progress 40 seeks to 80.
                    if (aty.processTouching) {
                        val time: Float = (aty.mPlayer!!.duration / 100).toFloat()
                        aty.mPlayer!!.seek(progress * time)
                        // Below 100 a paused player is resumed and both icons show pause. At
                        // exactly 100 both icons show play and the player is not resumed.
                        if (progress != 100) {
                            if (!aty.mPlayer!!.isPlaying) {
                                aty.mPlayer!!.resume()
                                playBtn.setImageResource(R.mipmap.icons_time_mach_pause)
                                playBtnLandscape.setImageResource(R.mipmap.icons_time_mach_pause)
                            }
                        } else {
                            playBtn.setImageResource(R.mipmap.icons_time_mach_player)
                            playBtnLandscape.setImageResource(R.mipmap.icons_time_mach_player)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Set on touch start so the play listener stops overwriting the bars until the
                    // drag ends.
                    aty.processTouching = true
                    Log.i("xiao","调用1")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    aty.processTouching = false
                    Log.i("xiao","调用3")
                }
            })
            // Landscape bar with the same seek, resume and icon rules as the portrait bar.
            seekBarLandscape.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (aty.processTouching) {
                        val time: Float = (aty.mPlayer!!.duration / 100).toFloat()
                        aty.mPlayer!!.seek(progress * time)
                        if (progress != 100) {
                            if (!aty.mPlayer!!.isPlaying) {
                                aty.mPlayer!!.resume()
                                playBtn.setImageResource(R.mipmap.icons_time_mach_pause)
                                playBtnLandscape.setImageResource(R.mipmap.icons_time_mach_pause)
                            }
                        } else {
                            playBtn.setImageResource(R.mipmap.icons_time_mach_player)
                            playBtnLandscape.setImageResource(R.mipmap.icons_time_mach_player)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    aty.processTouching = true
                    Log.i("xiao","调用1")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    aty.processTouching = false
                    Log.i("xiao","调用3")
                }
            })
            listTag.apply {
                adapter=adapter2
                layoutManager=LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            contentTv.apply {
                // Scrolling movement lets long text scroll inside its bounds.
                movementMethod=ScrollingMovementMethod.getInstance()
                text=("${item.title} | ${item.content}")
                //判断展示原型还是折叠形式
                viewTreeObserver.addOnPreDrawListener(object :ViewTreeObserver.OnPreDrawListener{
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself before calling `expandText`, so the check
                        // runs once, after layout has measured the text. Returning false cancels
                        // that one frame's draw.
                        viewTreeObserver.removeOnPreDrawListener(this)
                        aty.expandText(contentTv)
                        return false
                    }
                })
            }
            // Tapping the input reloads comments from page 0 when `dataBean` is present. It then
            // opens the popup anchored to the bottom, 16 pixels above the comment bar's height,
            // and raises the keyboard.
            editText.clickDelay{
                //网络请求
                if (aty.dataBean!=null){
                    aty.currentPage=0
                    aty. viewModel.getTimeMachCommentList(aty.currentPage,aty.dataBean!!.id.toString())
                }
                aty.commentPopu.showAtLocation(commentLayout,Gravity.BOTTOM,0,commentLayout.height+16)
                // The popup is neither focusable nor dismissed by outside touches, and both popup
                // and window pan rather than resize when the keyboard appears.
                aty.commentPopu.isFocusable=false
                aty.commentPopu.isOutsideTouchable=false
                aty.commentPopu.softInputMode= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                aty.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                aty.commentPopu.update()
                //回看类型
                aty.replyType=0
                aty.upspringKeyboard(window,editText)
            }
            //评论要留给点击评论功能
        commentTag.text=item.commentNum.toString()
            //第一次请求评论数据
            aty.currentPage=0
            // Every bind requests page 0 of comments and dereferences `dataBean` with `!!`, so the
            // activity must have `dataBean` set before rows are bound or this throws.
            aty. viewModel.getTimeMachCommentList(aty.currentPage,aty.dataBean!!.id.toString())
            commentTag.clickDelay {
                // Unlike the input, this offset also adds the navigation bar height, and no
                // comment request or keyboard is triggered.
                aty.commentPopu.showAtLocation(commentLayout,Gravity.BOTTOM,0,commentLayout.height+16+
                               AppTools.getNavigationBarHeight(this@TimeMachDetailsAdapter.context))
                aty.commentPopu.isFocusable=false
                aty.commentPopu.isOutsideTouchable=false
                aty.commentPopu.softInputMode= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                aty.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                aty.commentPopu.update()
            }
            //点赞逻辑
            aty.likeView=likeTag
            val light=aty.resources.getDrawable(R.mipmap.icons_time_mach_like_s)
            val close=aty.resources.getDrawable(R.mipmap.icons_time_mach_like)
            // `setCompoundDrawables` draws using the drawable's own bounds, so each icon is sized
            // to its intrinsic minimum first.
            light.setBounds(0,0,light.minimumWidth,light.minimumHeight);
            close.setBounds(0,0,close.minimumWidth,close.minimumHeight);
            likeTag.text=item.likeNum.toString()
            if (item.contentLikeFlag){
                likeTag.setCompoundDrawables(null,light,null,null)
            }else{
                likeTag.setCompoundDrawables(null,close,null,null)
            }
            // Sends the opposite of the current flag to the view model; the item's flag and count
            // are not changed here.
            likeTag.clickDelay{
                if (item.contentLikeFlag){
                    aty.viewModel.likeOperation(item.id.toString(),false)
                }else{
                    aty.viewModel.likeOperation(item.id.toString(),true)
                }
            }
        }
    }
}
