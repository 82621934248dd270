/*
 * Keeps three source tag lists and one selection list, each shown by its own adapter in a wrapping
 * flex RecyclerView. Every adapter reads the selection through isSelected to colour its chips.
 * Clicks in the source lists go through choose, clicks in the selection list remove the tag, and
 * each change calls refresh to redraw all adapters. The view model fills the recommend and hot
 * lists from getCommunityTag and the custom list from getCommunityTagBycustom. Adding or removing
 * a custom tag triggers a new custom fetch through the observers.
 */
package com.galvania.ui.community

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.model.bean.CommunityTagItem
import com.galvania.tools.clickDelay
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TimeMachAddTagViewModel

/**
 * 添加标签: picks the tags of a post. It gets the current tags as "selectTag" (the trailing add
 * tile, type -1, is dropped) and returns the picked ones as "selectData". A tag's type tells the
 * publish screens where it goes: 0 the one category (推荐分类), 1 a hot tag, 2 one of my own tags.
 * At most six tags are picked.
 */
class AddTimeMachTagAty : RegisterLoginEventActivity() {
    private lateinit var viewModel: TimeMachAddTagViewModel
    /**
     * Tags are matched on id and type together, so one id under two types counts as two picks.
     */
    private val selectList = ArrayList<CommunityTagItem>()
    private val recommendList = ArrayList<CommunityTagItem>()
    private val hotList = ArrayList<CommunityTagItem>()
    private val customList = ArrayList<CommunityTagItem>()
    /**
     * showTags adds every adapter here, so refresh redraws all four lists.
     */
    private val adapters = ArrayList<BaseQuickAdapter<CommunityTagItem, BaseViewHolder>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_time_mach_tag_aty)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // A missing extra, or one that is not an ArrayList, leaves the selection empty; otherwise
        // everything but the add tile is copied in.
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("selectTag") as? ArrayList<CommunityTagItem>)?.filterTo(selectList) { it.type != -1 }
        viewModel = ViewModelProviders.of(this).get(TimeMachAddTagViewModel::class.java)
        viewModel.setMContext(this)

        // The position indexes selectList, whose rows this adapter shows.
        showTags(R.id.select_rec, selectList).setOnItemClickListener { _, _, position ->
            selectList.removeAt(position)
            refresh()
        }
        showTags(R.id.recommend_rec, recommendList).setOnItemClickListener { _, _, position -> choose(recommendList[position]) }
        showTags(R.id.hot_rec, hotList).setOnItemClickListener { _, _, position -> choose(hotList[position]) }
        val customAdapter = showTags(R.id.custom_rec, customList)
        customAdapter.setOnItemClickListener { _, _, position -> choose(customList[position]) }
        // A long press drops picked custom tags with that id at once and asks for deletion.
        // customList itself is rebuilt only in the customTagBean observer, after the refetch a
        // successful removal triggers, and that observer's refresh also redraws the selection.
        customAdapter.setOnItemLongClickListener { _, _, position ->
            val item = customList[position]
            selectList.removeAll { it.type == 2 && it.id == item.id }
            viewModel.removeTag("${item.id}")
            // Returning true consumes the long press, so no click follows it.
            true
        }

        viewModel.communityTagBean.observe(this, Observer {
            // A response without data shows the error and leaves the lists unchanged.
            val data = it.data ?: return@Observer showError(it.code, it.error)
            recommendList.clear()
            // Types are stamped as items arrive, so isSelected and choose can tell recommend and
            // hot tags with the same id apart.
            recommendList.addAll(data.recommendList.onEach { tag -> tag.type = 0 })
            hotList.clear()
            hotList.addAll(data.hotList.onEach { tag -> tag.type = 1 })
            refresh()
        })
        viewModel.customTagBean.observe(this, Observer {
            val data = it.data ?: return@Observer showError(it.code, it.error)
            customList.clear()
            // A null list counts as empty and clears the custom tags.
            customList.addAll((data.list ?: listOf()).onEach { tag -> tag.type = 2 })
            refresh()
        })
        viewModel.addTagBean.observe(this, Observer {
            // After an add succeeds the input is cleared and the custom list refetched so the new
            // tag shows; a reply with neither data nor error is ignored.
            if (it.data != null) {
                findViewById<EditText>(R.id.tag_ed).setText("")
                viewModel.getCommunityTagBycustom()
            } else if (it.error != null) {
                showError(it.code, it.error)
            }
        })
        viewModel.removeTagBean.observe(this, Observer {
            if (it.data != null) {
                viewModel.getCommunityTagBycustom()
            } else if (it.error != null) {
                showError(it.code, it.error)
            }
        })
        findViewById<TextView>(R.id.add_btn).clickDelay {
            // Input of only spaces trims to empty and sends no request.
            val name = findViewById<EditText>(R.id.tag_ed).text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showShort("请输入标签名称")
            } else {
                viewModel.addTag(name)
            }
        }
        findViewById<TextView>(R.id.finish_btn).clickDelay {
            setResult(RESULT_OK, Intent().putExtra("selectData", selectList))
            finish()
        }
        // First loads; their results arrive through the observers above.
        viewModel.getCommunityTag()
        viewModel.getCommunityTagBycustom()
    }

    private fun showTags(recyclerViewId: Int, list: ArrayList<CommunityTagItem>): BaseQuickAdapter<CommunityTagItem, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<CommunityTagItem, BaseViewHolder>(R.layout.item_time_mach_details_tag_layout, list) {
            override fun convert(holder: BaseViewHolder, item: CommunityTagItem) {
                val text = holder.getView<TextView>(R.id.text)
                text.text = item.name
                // Chip colour follows isSelected, which is why any change to selectList needs
                // every adapter redrawn.
                if (isSelected(item)) {
                    text.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    text.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    text.setBackgroundResource(R.drawable.border_bg_radius_20_gray)
                    text.setTextColor(resources.getColor(R.color.color_1a1a1a))
                }
            }
        }
        val recyclerView = findViewById<RecyclerView>(recyclerViewId)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        adapters.add(adapter)
        return adapter
    }

    private fun isSelected(item: CommunityTagItem) = selectList.any { it.id == item.id && it.type == item.type }

    /**
     * A picked tag is dropped again; a new one is added while there is room. A new category
     * replaces the one picked before.
     */
    private fun choose(item: CommunityTagItem) {
        if (isSelected(item)) {
            selectList.removeAll { it.id == item.id && it.type == item.type }
        } else if (selectList.size >= 6 && !(item.type == 0 && selectList.any { it.type == 0 })) {
            ToastUtil.showShort("最多选择6个标签")
            return
        } else {
            // Removing before adding keeps at most one category picked.
            if (item.type == 0) selectList.removeAll { it.type == 0 }
            selectList.add(item)
        }
        refresh()
    }

    private fun refresh() {
        adapters.forEach { it.notifyDataSetChanged() }
    }

    private fun showError(code: Int?, error: String?) {
        // A missing code is passed on as 0.
        RequestErrorUtils.disposeError(this, code ?: 0)
        ToastUtil.showShort(error)
    }

    override fun loginCallback() {
    }
}
