/*
 * Hosts two child fragments in one container and shows one at a time, switching when the toolbar
 * reports a tab selection. onCreate reads optional arguments and fetches the activity-scoped
 * MainViewModle. onCreateView inflates the layout and reuses children already registered under
 * tags "a" and "b", or creates them. Selecting position 1 shows the attention child only when
 * AppTools.isLogin is true; otherwise it starts LoginActivity. A companion caches one instance
 * that onDestroy clears, and a tab listener builds a bold label for the selected tab.
 */
package com.galvania.ui.community

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.galvania.R
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.ui.comm.LoginActivity
import com.galvania.viewmodel.MainViewModle
import com.galvania.widget.TimeMachHomeToolbar

/**
 * Bundle keys for the fragment's arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Instances normally come from the companion factories; the public no-arg constructor lets the
 * system recreate the fragment.
 */
class TimeMachineFragment constructor() : Fragment() {
    companion object{
        /**
         * Holds the fragment handed out by the no-arg factory; it stays set until that same
         * fragment is destroyed, after which the next call builds a new one.
         */
        private var instance:TimeMachineFragment? = null
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                TimeMachineFragment().apply {

                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)

                    }

                }
        /**
         * Returns one cached instance; every later call gives the same fragment until it is
         * destroyed, and its arguments are never set.
         */
        fun newInstance():TimeMachineFragment {
            if (instance == null){
                instance = TimeMachineFragment()

            }
            return    instance!!

        }
    }
    private lateinit var mContext: Context
    private var mViewPage: ViewPager? = null
    private var tabSekectListener:TabLayout.OnTabSelectedListener? = null
    private var param1: String? = null
    private var param2: String? = null
    private var mainViewModle: MainViewModle? = null
    private var mRootview: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments from the no-arg factory carry no arguments, so both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Requested from the activity's provider, so this fragment gets the same MainViewModle
        // instance as other fragments of that activity that request it this way.
        mainViewModle = ViewModelProviders.of(requireActivity()).get(MainViewModle::class.java)

        Log.i("xiao","商城首页初始化")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check means a newer cached fragment is not cleared when an older one is
        // destroyed.
        if (instance === this) {
            instance = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so the tab listener can build TextViews; being lateinit, it throws if read before
        // onAttach.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootview = inflater.inflate(R.layout.fragment_time_mach_mall, container, false)
        val timeMachHomeToolbar:TimeMachHomeToolbar=    mRootview!!.findViewById(R.id.tm_toolbar)
        // After recreation the child manager already holds the restored fragments under these
        // tags, and reusing them avoids adding a second copy of each into content_view.
        val timeMachRecommendFragment = childFragmentManager.findFragmentByTag("a") as? TimeMachRecommendFragment ?: TimeMachRecommendFragment()
        val timeMachAttentionFragment = childFragmentManager.findFragmentByTag("b") as? TimeMachAttentionFragment ?: TimeMachAttentionFragment()

        // The children are added only when neither is attached yet; the recommend child starts
        // visible and the attention child hidden.
        if (!timeMachRecommendFragment.isAdded && !timeMachAttentionFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.content_view, timeMachRecommendFragment, "a")
                .add(R.id.content_view, timeMachAttentionFragment, "b")
                .show(timeMachRecommendFragment)
                .hide(timeMachAttentionFragment)
                .commit()
        }
        // Calls with isSelect false change nothing, and each handled case opens and commits its
        // own transaction.
        timeMachHomeToolbar.onTabSelected = { position: Int, isSelect: Boolean ->
            val beginTransaction = childFragmentManager.beginTransaction()
            if (position == 0&& isSelect) {
                beginTransaction.show(timeMachRecommendFragment)
                    .hide(timeMachAttentionFragment)
                    .commit()
            } else if(position ==1 &&isSelect){
                // When not logged in, this transaction is never committed, so the visible child
                // stays as it was while LoginActivity opens.
                if (AppTools.isLogin(context)){
                    beginTransaction
                        .show(timeMachAttentionFragment)
                        .hide(timeMachRecommendFragment)
                        .commit()
                }else{
                    Log.i("xiao","是否出现11")
                    requireContext().startActivity(Intent(context,LoginActivity::class.java))
                }

            }
        }

        tabSekectListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = TextView(mContext)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Black text during the Christmas period, white otherwise
                val currentTimeMillis = System.currentTimeMillis()
                // White outside the window, black inside it, with both bounds inclusive: if
                // currentTimeMillis equals END_TIME_CHRISTMAS, neither comparison is true, so the
                // text is black.
                if (Constant.START_TIME_CHRISTMAS > currentTimeMillis || Constant.END_TIME_CHRISTMAS < currentTimeMillis) {
                    textView.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    textView.setTextColor(resources.getColor(R.color.color_black))
                }
                textView.text = tab.text
                textView.gravity = Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // The 16sp centered label replaces the tab's own view only while the tab is
                // selected; onTabUnselected clears it again.
                tab.customView = textView

                mViewPage!!.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }
        }


        // The same root view is also kept in mRootview.
        return mRootview
    }

}
