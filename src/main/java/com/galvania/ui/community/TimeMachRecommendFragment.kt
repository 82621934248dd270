/*
 * Shows the recommend tab of the community screen. A top ad banner sits above a TabLayout and
 * ViewPager with one ShortVideoListFragment per community tag. onCreateView asks the view model
 * for ads and tags, and builds the tabs and pages when the tag LiveData emits. Tab selection and
 * page changes drive each other, and the selected tab gets a bold, highlighted custom view. Banner
 * clicks can lead to a product that needs a purchase check. advRoleProductId holds that pending id
 * ("-1" means none) across the login screen, loginCallback and the check result observer.
 */
package com.galvania.ui.community

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.galvania.R
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.model.bean.AdverBeanParent
import com.galvania.model.bean.Advert
import com.galvania.model.bean.CommunityTagItem
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.JumpTools
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.DensityUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.AdvViewModel
import com.galvania.viewmodel.TimeMachRecommmendViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TimeMachRecommendFragment : RegisterLoginEventFragment(){
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Both view models are scoped to this fragment, so they survive view recreation but not the
     * fragment itself.
     */
    private lateinit var viewModel: TimeMachRecommmendViewModel
    private lateinit var adViewModel: AdvViewModel
    /**
     * Kept as fields so that a later tag emission can unregister the old listener before
     * registering it again, instead of stacking duplicates.
     */
    internal var viewpageLisener: ViewPager.OnPageChangeListener? = null
    internal var tabSekectListener: TabLayout.OnTabSelectedListener? = null
    private var advRoleProductId = "-1"  //广告点击跳转需要的产品ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        viewModel = ViewModelProviders.of(this).get(TimeMachRecommmendViewModel::class.java)
        adViewModel = ViewModelProviders.of(this).get(AdvViewModel::class.java)
        adViewModel.setMContext(context)
    }

    /**
     * Runs after a login event. If a banner click was waiting on login, the purchase check is
     * retried with the same product id.
     */
    override fun loginCallback(event: LoginEvent) {
           adViewModel.setMContext(context)
         if (advRoleProductId != "-1"){
               adViewModel.checkRoleIsBuy(advRoleProductId)
         }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_time_mach_recommend, container, false)
        var viewpager = view.findViewById<ViewPager>(R.id.viewpager)
        Log.i("xiao","重新生成嘛？")
        viewModel.getRecommendAdLand(12)
        viewModel.getCommunityTagByType(0)
        var layout = view.findViewById<TabLayout>(R.id.tabLayout)
        var list =   ArrayList<Fragment>()
        // Clearing the listeners forces fresh ones for this view. The old listener objects
        // captured the previous view's layout and viewpager.
        layout.removeAllTabs()
        tabSekectListener = null
        viewpageLisener = null
        // Each emission rebuilds all tabs and pages from scratch. Null data is treated as a failed
        // request.
        viewModel.communityTagListBean.observe(viewLifecycleOwner, Observer {
            if (it.data != null){
                list.clear()
                layout.removeAllTabs()
                if (it.data.list != null && it.data.list.isNotEmpty()){
                    // Tab i gets a plain 14sp custom view and a page whose arguments carry its
                    // index and the tag id. Tabs and pages therefore line up by index.
                    for (i  in it.data.list.indices){
                        var  item = it.data.list[i]
                        var tab = layout.newTab().setText(item.name)
                        var tv = TextView(context)
                        tv.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        tv.textSize = 14f
                        tv.text = tab.text
                        tv.setTextColor(resources.getColor(R.color.color_1A1A1A))
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tv.gravity = Gravity.CENTER
                        tab.customView = tv
                        layout.addTab(tab)
                        Log.i("xiao","4个东西？")
                        var fragment =   ShortVideoListFragment()
                        Log.i("xiao","没有添加嘛？")
                        var bundle  = Bundle()
                        bundle.putInt("postion", i)
                        bundle.putInt("recommendTagId", item.id)
                        fragment.arguments = bundle
                        list.add(fragment)

                    }
                }
                // The listener is registered only after the tabs exist, so its onTabSelected never
                // styles the first tab. It is given the selected style by hand here. With no tags,
                // getTabAt returns null and the safe calls skip the styling.
                var hotTab = layout.getTabAt(0)
                hotTab?.setCustomView(null)
                var tvh = TextView(context)
                tvh.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                tvh.textSize = 13f
                tvh.text = hotTab?.text
                tvh.setTextColor(resources.getColor(R.color.color_ff335a))
                tvh.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvh.gravity = Gravity.CENTER
                hotTab?.setCustomView(tvh)
                if ( tabSekectListener!= null) {
                    layout.removeOnTabSelectedListener(tabSekectListener!!)
                } else {
                    tabSekectListener =  object : TabLayout.OnTabSelectedListener{
                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }

                        // Restores the plain style: 14sp, normal weight, wrap-content height.
                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            tab.setCustomView(null)
                            var tv = TextView(context)
                            tv.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            tv.textSize = 14f
                            tv.text = tab.text
                            tv.setTextColor(resources.getColor(R.color.color_1A1A1A))
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            tv.gravity = Gravity.CENTER
                            tab.customView = tv
                        }

                        // Applies the selected style (13sp, bold, highlight colour, 32dp high) and
                        // shows the matching page. This needs an attached context.
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            tab.setCustomView(null)
                            var tv = TextView(context)
                            tv.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                  DensityUtil.dpToPx(context!!,32f).toInt()
                            )
                            tv.textSize = 13f
                            tv.text = tab.text
                            tv.setTextColor(resources.getColor(R.color.color_ff335a))
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            tv.gravity = Gravity.CENTER
                            tab.customView = tv

                            viewpager.setCurrentItem(tab.getPosition())
                        }

                    }

                }
                layout.addOnTabSelectedListener(tabSekectListener!!)

                Log.i("xiao","fragment个数："+list)
                var adapter = CommonFragmentViewPagerAdapter(childFragmentManager,list)
                viewpager.adapter = adapter
                // The page listener below selects the tab at the same index. Together with
                // onTabSelected, this keeps both views in sync whichever one the user moves.
                viewpager.setCurrentItem(0)
                if (viewpageLisener != null) {
                    viewpager.removeOnPageChangeListener(viewpageLisener!!)
                }else {
                    viewpageLisener  = object :ViewPager.OnPageChangeListener{
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        override fun onPageSelected(position: Int) {
                            var tab = layout.getTabAt(position)
                            tab!!.select()
                        }

                    }


                }
                viewpager.addOnPageChangeListener(viewpageLisener!!)

            }else{
                // Falls back to code 0 when the response carries no code.
                RequestErrorUtils.disposeError(requireContext(),it.code?:0)
                ToastUtil.showShort(it.error)
            }
        })

        // Handles the result of the purchase check started from a banner click or from
        // loginCallback.
        adViewModel.checkRoleIsBuyBean.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.Loading){
                showLoading()
            }else{
                dismissLoading()
                if (it.data != null ){
                        // Opens the product only if a click is still pending, then clears it so a
                        // repeated emission does not reopen the page.
                        if (advRoleProductId != "-1") {
                            startActivity(Intent(context,GoodsDetailMallActivity::class.java).putExtra("productId",advRoleProductId).putExtra("iscanbuy",it.data!!.status).putExtra("isGiftPacks",true))
                            advRoleProductId = "-1"
                        }

                }  else{
                    // On 401 the pending id is kept, so loginCallback can retry after the user
                    // logs in. Any other error clears it.
                    if (it.code == 401){
                        Log.i("xiao","是否出现6")
                        //token不存在或者已经过期了
                        startActivity(Intent(context,LoginActivity::class.java))
                    }else{
                         ToastUtil.showShort(context, it.error)
                         advRoleProductId = "-1"
                    }
                }
            }
        })



        var close = view.findViewById<View>(R.id.close_ad)
        close.clickDelay {
            var l= view.findViewById<View>(R.id.ad_layout)
            l.visibility = View.GONE
        }
        // With a non-empty ad list, the banner shows each image with a default placeholder. An
        // empty list hides both the ad area and its close button. Null data changes nothing.
        viewModel.advertTimeMachBeanH.observe(viewLifecycleOwner, Observer {
            if (it.data != null){
                if (it.data.list != null && it.data.list.isNotEmpty()){
                    var banner = view.findViewById<com.youth.banner.Banner<Advert,BannerImageAdapter<Advert>>>(
                        R.id.banner)
                    banner.setAdapter(object: BannerImageAdapter<Advert>(it.data.list){
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: Advert,
                            position: Int,
                            size: Int
                        ) {
                            MyImageLoader.get().displayImage(this@TimeMachRecommendFragment.context,
                                data.picUrl,
                                holder.imageView,
                                R.mipmap.banner_default)
                        }

                    })

                    banner.setIndicator(CircleIndicator(context))
                    banner.setOnBannerListener(object: OnBannerListener<Advert>{
                        override fun OnBannerClick(data: Advert, position: Int) {
                            Log.i("xiao","点击了轮播")
                            // advJumpRoleProd is passed so the jump can hand back a product id
                            // that needs a purchase check.
                            JumpTools.AdvJump(
                                context!!, AdverBeanParent(
                                    data.linkUrl, data.picUrl, data.productId,
                                    data.title, data.type
                                ),advJumpRoleProd)

                        }

                    })

                }  else{
                    var c = view.findViewById<View>(R.id.close_ad)
                    c.visibility =View.GONE
                    var  l = view.findViewById<View>(R.id.ad_layout)
                    l.visibility = View.GONE
                }
            }
        })

        return view
    }



    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TimeMachRecommendFragment().apply {
                // Uses the same keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Records the product as pending before branching. A user who is not logged in is sent to
     * login, and the check runs later from loginCallback.
     */
    val advJumpRoleProd = { it:String->
        advRoleProductId = it
        if (AppTools.isLogin(context)){
            adViewModel.checkRoleIsBuy(it)
        }else{
           startActivity(Intent(context, LoginActivity::class.java))
        }

    }

}
