/*
 * Runs the search screen. Text submitted from the toolbar field opens SynthesisSearchResultsAty
 * with a "word" extra, and non-empty text is saved to the history table on a background coroutine.
 * onCreate fetches hot words once through SearchViewModel and shows them as chips in flow_hot.
 * onResume rebuilds the history chips in flow_history from a database LiveData query. The delete
 * button clears stored history after the user confirms; because the deletion runs off the main
 * thread, the history views are cleared through handler.
 */
package com.galvania.ui.shopmall

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.db.AppDataBase
import com.galvania.db.SearHistoryTable
import com.galvania.model.bean.HotWordBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.clickDelay
import com.galvania.ui.community.SynthesisSearchResultsAty
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.SearchViewModel
import com.galvania.widget.CommMestTipDialog
import com.galvania.widget.CustomSearchToolbar
import com.galvania.widget.FlowLayout
import kotlinx.android.synthetic.main.activity_search_new.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *  搜索
 */
class SearchActivity : NewBaseActivity(), TextView.OnEditorActionListener {

    /**
     * Assigned in onCreate before anything observes it; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var mViewModel: SearchViewModel
    // The history query of the last onResume; it is removed before the next one is observed.
    private var history: LiveData<List<SearHistoryTable>>? = null

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper. Any
     * message, whatever its what value, clears flow_history. The coroutine in the delete flow
     * relies on this to reach the views.
     */
    val handler = Handler(Handler.Callback {
        Log.i("xiao", "这边是否调用")
        flow_history.removeAllViews()
        false
    })

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_new)
        //设置输入框的监听
        toolbar.mEdt.setOnEditorActionListener(this)
        //拦截点击时间自动获取焦点
        toolbar.setLoseFocus()
        toolbar.mEdt.isFocusable = true
        toolbar.mEdt.isFocusableInTouchMode = true
        toolbar.mEdt.requestFocus()
        // Opens the keyboard with the screen, since the edit field was given focus just above.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        toolbar.close.clickDelay {
            toolbar.mEdt.setText("")
        }
        mViewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        // A non-null data list adds one inflated chip per keyword, and each chip opens the results
        // screen with that keyword. A null data list only logs.
        mViewModel.searHotBean.observe(this, Observer<Lcee<List<HotWordBean>>> {
            val dataList=it.data
            if(null != dataList){
                dataList.forEach{ data->
                    val inflate = LayoutInflater.from(this).inflate(R.layout.item_search_layout, null)
                    val textView=inflate.findViewById<TextView>(R.id.item_search_name)
                    textView.text= data.keyword
                    textView.setOnClickListener {
                        startActivity(
                                Intent(
                                        this,
                                        SynthesisSearchResultsAty::class.java
                                ).putExtra("word", data.keyword)
                        )
                    }
                    //处理是否是高亮颜色处理
                    if(data.highlight==1){
                        // Only highlight == 1 gets the highlighted background and text color. Any
                        // other value keeps the item layout's defaults.
                        textView.setBackgroundResource(R.drawable.border_search_hight_bg_gray)
                        textView.setTextColor(resources.getColor(R.color.app_search_height_color))
                    }
                    flow_hot.addView(inflate)
                }
            }else{
                Log.i("xiao", "请求热门发生了错误")
            }
        })
        // The request is issued after the observer is registered, so its result is delivered to
        // that observer.
        mViewModel.getHotWord()
        delete.clickDelay {
            //清楚历史记录
            val dialog = CommMestTipDialog(this)
            dialog.setTitle("确定清空历史记录？")
                .setDescribe("删除了不能撤回")
                .setmListener(object : CommMestTipDialog.ConfirmListener {
                    override fun onClickConfirm() {
                        // Deletes the first list the query emits, then clears the history views
                        // through the handler. The observer removes itself, so later saves are kept.
                        val allWords = AppDataBase.getInstance(this@SearchActivity).searDao().findWordAll()!!
                        allWords.observe(this@SearchActivity, object : Observer<List<SearHistoryTable>?> {
                                override fun onChanged(it: List<SearHistoryTable>?) {
                                    allWords.removeObserver(this)
                                    if (it != null) {
                                        // The delete runs outside the main thread, so the view
                                        // clearing is handed to handler instead of touching
                                        // flow_history here.
                                        GlobalScope.launch {
                                            AppDataBase.getInstance(this@SearchActivity)
                                                    .searDao().deleteWords(
                                                            it
                                                    )
                                            Log.i("xiao", "看看结果${Unit}")
                                            //清楚view
                                            handler.sendEmptyMessage(0)
                                        }
                                    } else {
                                        Log.i("xiao", "这个不好yjwei$it")
                                        ToastUtil.showShort(
                                            this@SearchActivity,
                                            "删除异常~请稍后重试~"
                                        )
                                    }
                                }
                                })
                        // The dialog closes right away, while the deletion finishes asynchronously
                        // once the query emits.
                        dialog.dismiss()
                    }
                })
            dialog.show()
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun onResume() {
        super.onResume()
        //清空flow
        flow_history.removeAllViews()
        //触发查询历史一次
        // The previous resume's query is dropped first, so only one observer adds chips.
        history?.removeObservers(this)
        // The query result is force-unwrapped, so a null return from findWord throws here.
        history = AppDataBase.getInstance(this).searDao().findWord()!!
        history!!.observe(this, Observer<List<SearHistoryTable>?> { distinctValues ->
                    if (distinctValues != null) {
                        //说明有历史数据
                        if (distinctValues.isEmpty()) {
                            //没有历史数据内容
                            tv_tag1.visibility = View.GONE
                        } else {
                            //有历史数据内容
                            tv_tag1.visibility = View.VISIBLE
                            //最多显示10条数据
                            var index = 0
                            // The HashSet drops repeated words, so [a, b, a] gives two chips.
                            // HashSet iteration order is unspecified, however, so the chips do not
                            // follow the query's order.
                            val mList = HashSet<String>()
                            for (mTale in distinctValues) {
                                mList.add(mTale.word)
                            }
                            for (item in mList) {
                                // index counts the chips already added, and the loop breaks once
                                // it reaches 10. For example, 12 distinct words produce chips only
                                // for the first 10 the set yields.
                                if (index != 10) {
                                    val inflate =
                                            LayoutInflater.from(this@SearchActivity).inflate(
                                                    R.layout.item_search_layout,
                                                    null
                                            )
                                    val name = inflate.findViewById<TextView>(R.id.item_search_name)
                                    name.text = item //设置属性
                                    name.setOnClickListener {
                                        startActivity(
                                                Intent(
                                                        this@SearchActivity,
                                                        SynthesisSearchResultsAty::class.java
                                                ).putExtra("word", item)
                                        )
                                    }
                                    flow_history.addView(inflate)
                                } else {
                                    break
                                }
                                index++
                            }
                        }
                    } else {
                        Log.i("xiao", "这个不好yjwei$distinctValues")
                    }
                })
    }


    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Two cases count as a search: the keyboard's search action, or a hardware Enter key on
        // its down event. Empty text still opens the results screen, but it is not saved below.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) && v.text != null) {
            //进行跳转操作查询内容并保存数据
            startActivity(
                    Intent(this, SynthesisSearchResultsAty::class.java)
                            .putExtra("word", v.text.toString())
            )
            //插入数据库
            if (v.text.toString() != "") {
                // The insert runs in GlobalScope, so it is not cancelled when the activity is
                // destroyed. The new word appears as a chip when the history query next emits to
                // an active observer.
                GlobalScope.launch {
                    Log.i("xiao", "数据：" + v.text.toString())
                    AppDataBase.getInstance(this@SearchActivity)
                            .searDao().insertWord(SearHistoryTable(v.text.toString()))
                    Log.d("xiao", "插入触发${Unit}")
                }
            }
        }
        // Returning true consumes every editor action, including ones that did not match the
        // search condition.
        return true
    }
}
