/*
 * Builds a live-broadcast screen as one vertical RecyclerView whose rows come from four adapters
 * chained by a ConcatAdapter: a banner row, then one row each for the live-now, upcoming and past
 * sections. Each section row holds a nested RecyclerView bound to a fragment-level list.
 * LiveViewModel delivers data through LiveData, and the observers replace those lists and call
 * notifyDataSetChanged on the section adapter. That rebinds the row and attaches a fresh inner
 * adapter over the updated list. The requests are issued only after the observers are registered,
 * and a companion object caches one no-argument instance until it is destroyed.
 */
package com.galvania.ui.live

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.galvania.R
import com.galvania.adapter.LivePayBackAdapter
import com.galvania.adapter.LivePreAdapter
import com.galvania.adapter.LiveStartAdapter
import com.galvania.model.bean.LivePayBackBean
import com.galvania.model.bean.LiveStartNBean
import com.galvania.viewmodel.LiveViewModel
import com.galvania.viewmodel.MainViewModle

/**
 * Bundle keys written by the two-argument newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * @File:LiveFragment
 * @Description 直播简介
 */
class LiveFragment : Fragment() {
    /**
     * Stays null when the fragment is made by the no-argument newInstance or has no arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onAttach, which runs before onCreate and onCreateView, so Glide and the layout
     * managers can use it there.
     */
    private lateinit var mContext: Context

    private var mView: View?=null
    /**
     * Never changed in this file, so getLivePayBack always receives "0".
     */
    private var currentPage:Int =0

    private lateinit var liveViewModel: LiveViewModel
    private lateinit var mainViewModle:MainViewModle
    /**
     * These lists belong to the fragment and outlive the view; inner adapters are built over these
     * same list objects, so clear and addAll change what they show.
     */
    private val startLiveList= arrayListOf<LiveStartNBean.StartList>()
    private val preLiveList= arrayListOf<LiveStartNBean.NotStartList>()
    private val backLiveList= arrayListOf<LivePayBackBean.PayBackList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Scoped to this fragment; MainViewModle below is scoped to the activity and so is shared
        // with other fragments of that activity.
        liveViewModel = ViewModelProviders.of(this).get(LiveViewModel::class.java)
        mainViewModle=ViewModelProviders.of(activity!!).get(MainViewModle::class.java)
    }

    // 页面销毁后不再复用，下一个 MainActivity 重新创建
    override fun onDestroy() {
        super.onDestroy()
        // The identity check clears the cache only for the cached object, so destroying a fragment
        // made with the two-argument newInstance leaves it in place.
        if (instance === this) instance = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_live, container, false)
        val rv_root = mView!!.findViewById<RecyclerView>(R.id.inner_rcecler_view)
        // Each section list gets exactly one title, so each section adapter renders one row; list1
        // is the data list handed to the banner adapter, one page per entry.
        val list = arrayListOf<String>()
        val list1= arrayListOf<String>()
        val adapterTitleStart= arrayListOf<String>()
        val adapterTitlePre= arrayListOf<String>()
        val adapterTitlePayBack= arrayListOf<String>()

        // The single item only makes the banner adapter emit one row; convert never reads the
        // string.
        list.add("轮播")
        adapterTitleStart.add("直播中")
        adapterTitlePre.add("即将开播")
        adapterTitlePayBack.add("往期精彩")


        val index_firstbanner =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.index_firstbanner,list){
                override fun convert(helper: BaseViewHolder, item: String) {
                    val bindlunbo=helper.getView<Banner<String, BannerImageAdapter<String>>>(R.id.bind_lunbo)
                    bindlunbo.run {
                        // A new banner adapter is set on every bind of this row.
                        setAdapter(object :BannerImageAdapter<String>(list1){
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: String,
                                position: Int,
                                size: Int
                            ) {
                                Glide.with(mContext).load(data).into(holder.imageView)
                            }
                        })
                    }
                }

            }

        /**
         * 直播中
         */
        val adapterStart=object :BaseQuickAdapter<String,BaseViewHolder>(
            R.layout.item_live_currency_layout,adapterTitleStart){
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.type_title,item)
                // The body is hidden while the list is empty and shown otherwise; this is
                // re-checked each time the observer calls notifyDataSetChanged.
                var liveLayout=helper.getView<View>(R.id.live_layout)
                if (startLiveList.size==0){
                    liveLayout.visibility= View.GONE
                }else{
                    liveLayout.visibility= View.VISIBLE
                }
                var innerRcecler=helper.getView<RecyclerView>(R.id.inner_rcecler_view)
                // A new inner adapter over the shared list is attached on every bind, so it always
                // reads the current contents.
                innerRcecler.adapter=LiveStartAdapter(startLiveList)
                innerRcecler.layoutManager=LinearLayoutManager(mContext)


            }
        }
        val adapterPre=object :BaseQuickAdapter<String,BaseViewHolder>(
            R.layout.item_live_currency_layout,adapterTitlePre){
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.type_title,item)
                var liveLayout=helper.getView<View>(R.id.live_layout)
                if (preLiveList.size==0){
                    liveLayout.visibility= View.GONE
                }else{
                    liveLayout.visibility= View.VISIBLE
                }
                var innerRcecler=helper.getView<RecyclerView>(R.id.inner_rcecler_view)

                innerRcecler.adapter=LivePreAdapter(preLiveList)
                innerRcecler.layoutManager=LinearLayoutManager(mContext)


            }
        }
        val adapterPayBack=object :BaseQuickAdapter<String,BaseViewHolder>(
            R.layout.item_live_currency_layout,adapterTitlePayBack){
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.type_title,item)
                // Unlike the other two sections, this one has no visibility toggle and stays
                // visible when its list is empty.
                var innerRcecler=helper.getView<RecyclerView>(R.id.inner_rcecler_view)
                innerRcecler.adapter=LivePayBackAdapter(backLiveList)
                    innerRcecler.layoutManager=LinearLayoutManager(mContext)


            }
        }

        // Banner and the three sections are chained into one list
        rv_root.adapter=ConcatAdapter(index_firstbanner,adapterStart,adapterPre,adapterPayBack)
        rv_root.layoutManager=LinearLayoutManager(mContext)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // registering again in a later onCreateView does not stack observers.
        liveViewModel.liveStartNBean.observe(viewLifecycleOwner, Observer {
            /**数据处理*/
            if (it.data==null){
                return@Observer
            }else{
                // Replaces the fragment-level list contents with each non-null value delivered,
                // so a recreated view does not show the same items twice.
                startLiveList.clear()
                // For example, three old entries and a delivery with two leaves exactly those two.
                startLiveList.addAll(it.data!!.startList)
                // Rebinds the section's single row, which runs convert again and re-evaluates
                // visibility with the new list.
                adapterStart.notifyDataSetChanged()

                preLiveList.clear()
                preLiveList.addAll(it.data!!.notStartList)
                adapterPre.notifyDataSetChanged()

            }
        })
        // Same replace-then-notify pattern as above, for the past broadcasts list.
        liveViewModel.livePayBackBean.observe(viewLifecycleOwner, Observer {
            /**数据处理*/
            if (it.data==null){
                return@Observer
            }else{
                backLiveList.clear()
                backLiveList.addAll(it.data!!.payBackList)
                adapterPayBack.notifyDataSetChanged()
            }
        })

        // Called after both observers exist, and again on every onCreateView, so each new view
        // requests fresh data.
        liveViewModel.getLiveStartN()
        liveViewModel.getLivePayBack(currentPage.toString())

        return mView
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LiveFragment().apply {
                // Arguments are attached before the fragment is added, which is when Fragment
                // accepts them.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        /**
         * Cached fragment returned by the no-argument newInstance while it lives. It has no
         * arguments, so param1 and param2 stay null.
         */
        private var instance:LiveFragment?=null
        /**
         * Returns the same object on repeated calls until onDestroy clears instance.
         */
        fun newInstance(): LiveFragment {
            // Built on the first call and again after the cached one is destroyed.
            if (instance == null) {
                instance = LiveFragment()
            }
            return instance!!
        }
    }
}
