/*
 * Builds the mall home tabs from the navigation categories loaded by ShoppingMallHomeViewModel.
 * Each emission rebuilds the title and fragment lists and replaces the ViewPager adapter, and the
 * TabLayout follows the pager. The unread-message count is fetched on each resume when the user is
 * logged in and shown on the toolbar. The toolbar's scan action asks for permissions, opens the QR
 * scanner for a result, and a scanned pickup code opens the store order list. The public
 * shoGuideView needs the toolbar created in onCreateView.
 */
package com.galvania.ui.shopmall

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.binioter.guideview.GuideBuilder
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.yanzhenjie.permission.AndPermission
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.galvania.R
import com.galvania.adapter.MyFragmentPagerAdapter
import com.galvania.model.bean.HomeCategoryBean
import com.galvania.model.bean.ScanDecodeBean
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.ui.AppliedStroreOrderList
import com.galvania.ui.MainActivity
import com.galvania.viewmodel.ShoppingMallHomeViewModel
import com.galvania.widget.MainCartGuideComponent
import com.galvania.widget.ShopingMallToolbar

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 商城首页: 顶部工具栏, 分类标签条, 第一页 HomeLevelMalL, 其余每个前台分类一页 SecondLevelMalL
 */
class ShoppingMallFragment : Fragment() {
    companion object {
        //防止多次创建fragment实例
        private var instance: ShoppingMallFragment? = null
        /**
         * Returns the cached fragment, creating it on the first call; the same object comes back
         * until that instance's onDestroy clears the cache.
         */
        fun newInstance(): ShoppingMallFragment {
            if (instance == null) {
                instance = ShoppingMallFragment()
            }
            return instance!!
        }
    }

    // 页面销毁后不再复用，下一个 MainActivity 重新创建
    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older, destroyed instance from clearing a newer cached one.
        if (instance === this) instance = null
    }

    /**
     * Request code checked in onActivityResult to pick out the scanner's result.
     */
    private val REQUEST_CODE_SCAN = 111
    private lateinit var viewModel: ShoppingMallHomeViewModel
    private var mRootview: View? = null
    private var mToolbar: ShopingMallToolbar? = null
    private var mViewPage: ViewPager? = null
    private val titles = ArrayList<String>()
    private val tabFragments = ArrayList<Fragment>()
    private val categorys = ArrayList<HomeCategoryBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ShoppingMallHomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootview = inflater.inflate(R.layout.fragment_shopping_mall, container, false)
        mToolbar = mRootview!!.findViewById(R.id.mall_toolbar)
        mViewPage = mRootview!!.findViewById(R.id.view_pager)
        val tabLayout = mRootview!!.findViewById<TabLayout>(R.id.tab_layout)
        mToolbar!!.setRichScanListen { richScan() }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab gets a bold 16sp TextView as its custom view: white outside the
            // Christmas window from Constant, black inside it. Unselecting drops the custom view
            // so the tab returns to its default look. Selecting also moves the pager to that
            // position.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = TextView(context)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // 圣诞节期间黑色字体, 其余白色
                val currentTimeMillis = System.currentTimeMillis()
                if (Constant.START_TIME_CHRISTMAS > currentTimeMillis || Constant.END_TIME_CHRISTMAS < currentTimeMillis) {
                    textView.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    textView.setTextColor(resources.getColor(R.color.color_black))
                }
                textView.text = tab.text
                textView.gravity = Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tab.customView = textView
                mViewPage!!.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // 第一页是商城首页, 之后每个前台分类一页
        viewModel.homeCategoryBeans.observe(viewLifecycleOwner, {
            if (it.data != null) {
                // The lists are cleared before refilling, so a repeated emission rebuilds the tabs
                // instead of appending duplicates. The category at index i lands on page i + 1
                // because page 0 is the recommendation page, and jumpPage relies on this offset.
                categorys.clear()
                categorys.addAll(it.data!!)
                titles.clear()
                tabFragments.clear()
                titles.add("推荐")
                tabFragments.add(HomeLevelMalL())
                for (bean in categorys) {
                    titles.add(bean.name)
                    tabFragments.add(SecondLevelMalL().apply {
                        arguments = Bundle().apply {
                            putString("frontCategoryId", bean.id.toString())
                            putString("linkUrl", bean.linkUrl)
                        }
                    })
                }
                // A new adapter is set on every emission, and setupWithViewPager then recreates
                // the tabs from its titles.
                mViewPage!!.adapter = MyFragmentPagerAdapter(childFragmentManager, tabFragments, titles)
                tabLayout.setupWithViewPager(mViewPage)
            }
        })
        viewModel.unMesssageBean.observe(viewLifecycleOwner, {
            if (it.data != null) {
                val count = it.data!!.unreadMessageCount
                // Counts below 99 show as the number, and 99 or more show as 99+. For example, 98
                // gives 98 and 120 gives 99+.
                mToolbar!!.setMessage(if (count < 99) count.toString() else "99+")
            }
        })
        viewModel.getHomeNavigationCategory()
        return mRootview
    }

    override fun onResume() {
        super.onResume()
        // 未读消息数需要登录
        if (AppTools.isLogin(context)) {
            viewModel.setMContext(context)
            viewModel.getUnMessage()
        }
    }

    /**
     * 跳到前台分类 frontCategoryId 的那一页; 没有这个分类时不动
     */
    fun jumpPage(frontCategoryId: Int) {
        // A category stored at index 2 moves the pager to page 3, one past the recommendation
        // page.
        val index = categorys.indexOfFirst { it.id == frontCategoryId }
        if (index >= 0) {
            mViewPage?.currentItem = index + 1
        }
    }

    /**
     * 首次进入的引导: 先指向购物车, 关闭后交给 MainActivity 继续底部导航的引导
     */
    fun shoGuideView() {
        // Returns early when the fragment is not attached, because the guide needs the host
        // activity and the toolbar's cart view.
        if (!isAdded) return
        val builder = GuideBuilder()
        builder.setTargetView(mToolbar!!.cartLayoutView)
            .setAlpha(150)
            .setHighTargetCorner(20)
            .setHighTargetPadding(10)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {}
            // Dismissing casts the host to MainActivity to start its next guide step, so this
            // fragment must be hosted there.
            override fun onDismiss() {
                (activity as MainActivity).shoGuideViewPush()
            }
        })
        val component = MainCartGuideComponent()
        builder.addComponent(component)
        val guide = builder.createGuide()
        guide.show(activity)
        // The component's own dismiss action closes this guide.
        component.mDismissListener = { guide.dismiss() }
    }

    private fun richScan() {
        // Both permissions must be granted before the scanner opens in non-full-screen mode. A
        // denial opens this app's system settings page instead.
        AndPermission.with(this).permission("android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE").onGranted {
            val intent = Intent(context, CaptureActivity::class.java)
            val config = ZxingConfig()
            config.setFullScreenScan(false)
            intent.putExtra("zxingConfig", config)
            startActivityForResult(intent, REQUEST_CODE_SCAN)
        }.onDenied {
            val packageURI = Uri.parse("package:" + requireContext().packageName)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }.start()
    }

    /**
     * 扫到的是提货码 {"checkOrder":code} 时打开门店核销订单
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("codedContent")
            // Content that is not JSON, or JSON without checkOrder, leaves code null, and the
            // empty check below then skips the order screen.
            val code = try {
                Gson().fromJson(content, ScanDecodeBean::class.java)?.checkOrder
            } catch (e: Exception) {
                null
            }
            if (!TextUtils.isEmpty(code)) {
                startActivity(Intent(context, AppliedStroreOrderList::class.java).putExtra("pickUpCode", code))
            }
        }
    }
}
