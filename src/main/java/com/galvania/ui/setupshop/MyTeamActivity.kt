/*
 * Shows team-member list pages in a pager under tabs whose labels carry member counts, with the
 * set of tabs chosen by the role id from the launching intent. onCreate reads the intent extras
 * and gets the view model. It then observes the count result and asks for the counts. The observer
 * fills the shared `fragments` list that the pager adapter also holds. Tab selection and page
 * selection drive each other through two listeners. Each list fragment gets a callback that runs
 * the SMS permission request, and a full grant is passed back to every fragment in that list.
 */
package com.galvania.ui.setupshop

import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.PermissionX
import com.galvania.R
import com.galvania.adapter.CommonFragmentViewPagerAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Lcee
import com.galvania.mv.TeamCountTopBean
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.MyTeamViewModel
import com.galvania.widget.CommSimpleMestTipDialog

class MyTeamActivity : NewBaseActivity() {
    /**
     * Assigned once, then handed to the adapter; the count observer and the permission result both
     * work on this same list instance, so it is cleared and refilled rather than reassigned.
     */
    private lateinit var fragments: java.util.ArrayList<Fragment>
    private lateinit var viewModel: MyTeamViewModel
    /**
     * Kept as one stored lambda so every list fragment, whether built here or restored by the
     * system, gets the same callback into initPermission on this activity.
     */
    val activitPermissonCallback = { initPermission() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_team)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(this.findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(MyTeamViewModel::class.java)
        viewModel.mContext = this
        // -1 marks a missing role extra and is rejected below; 3 and 1 are the roles the observer
        // builds pages for.
        var type = intent.getIntExtra("communityRoleId",-1)
        // Applied as the pager page after every rebuild, so a later count result moves the pager
        // back to this page.
        var postion = intent.getIntExtra("postion",0)
        // Counts start at 0 so a failed first request still yields labels such as "会员(0)".
        var sizeHashMap: HashMap<String,Int?> = HashMap()
        sizeHashMap["lian_c"] = 0
        sizeHashMap["manger"] = 0
        sizeHashMap["member"] = 0


        // Returns before any adapter, observer or request is set up, so the screen stays open with
        // no tabs and no pages.
        if (type == -1){
            ToastUtil.showShort(this,"系统错误")
            return
        }
        fragments = ArrayList()
        val mAdapter = CommonFragmentViewPagerAdapter(supportFragmentManager, fragments)
        //获取团队人数
        viewModel.teamCountTopBean.observe(this, object : Observer<Lcee<TeamCountTopBean>>{
            // Tabs and pages are built only here, each time a count result arrives, and they are
            // built on failure as well.
            override fun onChanged(t: Lcee<TeamCountTopBean>?) {
                // On success the three counts overwrite the map. On failure the earlier values
                // stay (zeros at first), and the error code, or 0 when it is null, goes to the
                // error handler before the message toast.
                if (t!!.data != null){
                    sizeHashMap["lian_c"]= t!!.data!!.lv3Count
                    sizeHashMap["manger"] = t!!.data!!.lv1Count
                    sizeHashMap["member"] = t!!.data!!.memberCount
                }else{
                    RequestErrorUtils.disposeError(this@MyTeamActivity,t!!.code?:0)
                    ToastUtil.showShort(t!!.error)
                }
                // Tab order must match fragment order, because a tab's position is used directly
                // as the pager page index. Only 3 and 1 build tabs; any other role leaves both the
                // tabs and the pager empty. A later result (the kept one replayed after a
                // rotation, then the one asked for again) replaces the tabs and pages.
                findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()
                fragments.clear()
                // Example: role 3 gives tabs for lv3Count, lv1Count and memberCount, paired with
                // fragments of type 3, 1 and 0; role 1 gives the last two of these pairs.
                when(type){
                    3->{
                        //联创树
                        var lian_c:Int? = sizeHashMap["lian_c"]
                        var member:Int? = sizeHashMap["member"]
                        var manger:Int? = sizeHashMap["manger"]
                        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("联创($lian_c)"))
                        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("掌柜($manger)"))
                        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("会员($member)"))
                        findViewById<TabLayout>(R.id.tab_layout).tabMode = TabLayout.MODE_FIXED
                        findViewById<TabLayout>(R.id.tab_layout).tabGravity = TabLayout.GRAVITY_FILL
                        fragments.add(MyteamListFragment().apply {
                            arguments = Bundle().apply {
                                this.putInt("type",3)
                            }
                            setActivityPermissonCallback(activitPermissonCallback)
                        })
                        fragments.add(MyteamListFragment().apply {
                            arguments = Bundle().apply {
                                this.putInt("type",1)
                            }
                            setActivityPermissonCallback(activitPermissonCallback)
                        })
                        fragments.add(MyteamListFragment().apply {
                            arguments = Bundle().apply {
                                this.putInt("type",0)
                            }
                            setActivityPermissonCallback(activitPermissonCallback)
                        })
                    }
                    1->{//掌柜
                        var manger:Int? = sizeHashMap["manger"]
                        var member:Int? = sizeHashMap["member"]
                        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("掌柜($manger)"))
                        findViewById<TabLayout>(R.id.tab_layout).addTab(findViewById<TabLayout>(R.id.tab_layout).newTab().setText("会员($member)"))
                        findViewById<TabLayout>(R.id.tab_layout).tabMode = TabLayout.MODE_SCROLLABLE
                        findViewById<TabLayout>(R.id.tab_layout).tabGravity = TabLayout.GRAVITY_FILL
                        fragments.add(MyteamListFragment().apply {
                            arguments = Bundle().apply {
                                this.putInt("type",1)
                            }
                            setActivityPermissonCallback(activitPermissonCallback)
                        })
                        fragments.add(MyteamListFragment().apply {
                            arguments = Bundle().apply {
                                this.putInt("type",0)
                            }
                            setActivityPermissonCallback(activitPermissonCallback)
                        })
                    }
                }

                // The adapter is told the list changed before the page is set, so the pager knows
                // the new page count when postion is applied.
                mAdapter!!.notifyDataSetChanged()
                findViewById<ViewPager>(R.id.viewpage).currentItem = postion
            }
        })
        // Asked for only after the observer is registered, so the result reaches it.
        viewModel.getTeamCountTop()
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab){
                // The selected tab gets a bold, coloured label of its own text; onTabUnselected
                // drops it so the tab falls back to its default look. The pager then follows the
                // tab's index.
                var textView:TextView = TextView(this@MyTeamActivity)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(resources.getColor(R.color.color_classify_text_secltct))
                textView.text = tab.text
                textView.gravity = Gravity.CENTER
                tab.customView = textView
                findViewById<ViewPager>(R.id.viewpage).currentItem = tab.position

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // The adapter starts with an empty list; pages appear only when the observer fills it.
        findViewById<ViewPager>(R.id.viewpage).adapter = mAdapter
        findViewById<ViewPager>(R.id.viewpage).addOnPageChangeListener(object:ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                // The !! throws if a page has no tab at its index, so tabs and fragments must stay
                // equal in number. Selecting the tab calls onTabSelected, which sets the pager to
                // the page it is already on.
                findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    /** Restored list fragments get the callback too, not only the ones built in onCreate. */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        (fragment as? MyteamListFragment)?.setActivityPermissonCallback(activitPermissonCallback)
    }

    private fun initPermission() {
        Log.i("xiao","进入申请权限")
        // Runs when a list fragment invokes the callback and asks only for SEND_SMS.
        PermissionX.init(this)
            .permissions( Manifest.permission.SEND_SMS)
            .onExplainRequestReason { scope, deniedList ->
                CommSimpleMestTipDialog(this)
                    .setTitle("即将重新申请的权限是程序必须依赖的权限")
                    .setConfirmBtnTex("我已明白")
                    .setDescribe("禁止发送短信权限，将不能发送短信")
                // When the user has denied the permission, this dialog explains the reason with
                // confirm and cancel labels and asks again for the denied permissions.
                scope.showRequestReasonDialog(deniedList, "禁止发送短信权限，将不能发送短信", "我已明白", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    Log.i("xiao","没回调同意吗")
                    // The cast holds because the observer puts only MyteamListFragment into the
                    // list; every page built so far is told permission is granted.
                    fragments.forEach {
                        (it as MyteamListFragment).setIsPermission(true)
                    }
                } else {
                    // On denial only a toast is shown; the fragments' permission flag is left
                    // unchanged.
                    Toast.makeText(this, "禁止发送短信权限，将不能发送短信", Toast.LENGTH_SHORT).show()
                }
            }
    }
}
