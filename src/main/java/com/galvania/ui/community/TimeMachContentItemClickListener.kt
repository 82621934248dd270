/*
 * Opens a detail screen for a tapped content entry. Type 0 goes to the image-text details and type
 * 1 to the video details, each with the id as a string contentId; other types do nothing.
 */
package com.galvania.ui.community

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galvania.model.bean.PushContentItem

//内容列表点击事件
class TimeMachContentItemClickListener(private val adapter:TimeMachUserContentAdapter,private val picList:ArrayList<PushContentItem>): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The entry is looked up in picList by position rather than through the adapter argument,
        // so picList must stay in step with the rows shown.
        if (picList[position].type == 0){//图文
            this.adapter.fragment.startActivity(
                Intent(
                    this.adapter.context,
                    TimeMachImageTextDetailsAty::class.java
                ).putExtra("contentId", "${picList[position].id}")
            )
        }else if (picList[position].type == 1){
            this.adapter.fragment.startActivity(
                Intent(
                    this.adapter.context,
                    TimeMachDetailsAty::class.java
                ).putExtra("contentId", "${picList[position].id}")
            )
        }
    }
}
