/*
 * Builds the manager entrance screen of the shop setup flow. onCreateView inflates a layout, fills
 * two grids from fixed lists of beans built from Constant values, and wires two clicks. One text
 * view shows or hides the first grid using the isShowEquities flag inherited from
 * SetUpShopParentFragment, so the choice carries over when the view is rebuilt for the same
 * fragment instance. The other button opens SetUpShopGiftBagListActivity with a role id extra.
 * newInstance stores two strings in the arguments bundle, and onCreate reads them back under the
 * same keys.
 */
package com.galvania.ui.setupshop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.galvania.R
import com.galvania.adapter.ShopkeerOpenEquityGridViewAdapter
import com.galvania.adapter.ShopkeerOpenGridViewAdapter
import com.galvania.model.bean.ShopOpenEquityBean
import com.galvania.model.bean.ShopkeeperOpenImageBean
import com.galvania.tools.Constant

/**
 * These keys are shared by newInstance and onCreate, and a value written under one spelling is
 * only found under that same spelling.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SetUpMangerEntranceFragment : SetUpShopParentFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Holds the inflated layout. It is set in onCreateView before any lookup, which is why the
     * later !! uses do not meet null.
     */
    private var mRootView:View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_set_up_manger_entrance, container, false)
        // Grid cells appear in list order, so the label and icon pairing written here decides each
        // cell's position, not the icon number. The last four entries reuse the same label with
        // different icons.
        val datas1: MutableList<ShopkeeperOpenImageBean> = ArrayList()
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_HERSFLE, Constant.ICONS_SET_UP_IM2))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_DEVELOP, Constant.ICONS_SET_UP_IM1))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_PROMOTION, Constant.ICONS_SET_UP_IM4))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_LOOCK, Constant.ICONS_SET_UP_IM3))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_TAKE, Constant.ICONS_SET_UP_IM6))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_SHARE, Constant.ICONS_SET_UP_IM5))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK, Constant.ICONS_SET_UP_IM8))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_TEAM, Constant.ICONS_SET_UP_IM7))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK, Constant.ICONS_SET_UP_IM10))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK, Constant.ICONS_SET_UP_IM9))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK, Constant.ICONS_SET_UP_IM12))
        datas1.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK, Constant.ICONS_SET_UP_IM11))
        // The cast throws ClassCastException if gridView1 in the layout is not a GridView.
        val mGridView: GridView = mRootView!!.findViewById<View>(R.id.gridView1) as GridView
        mGridView.adapter = ShopkeerOpenGridViewAdapter(context, datas1)
        val datas: MutableList<ShopOpenEquityBean> = ArrayList()
        datas.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_1, Constant.STR_CONTEN_SHOPKEER_TYPE1, Constant.ICONS_SHOPKEER_TYPE_1))
        datas.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_2, Constant.STR_CONTEN_SHOPKEER_TYPE2, Constant.ICONS_SHOPKEER_TYPE_2))
        datas.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_3, Constant.STR_CONTEN_SHOPKEER_TYPE3, Constant.ICONS_SHOPKEER_TYPE_3))
        datas.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_4, Constant.STR_CONTEN_SHOPKEER_TYPE4, Constant.ICONS_SHOPKEER_TYPE_4))
        datas.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_5, Constant.STR_CONTEN_SHOPKEER_TYPE5, Constant.ICONS_SHOPKEER_TYPE_5))
        datas.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_6, Constant.STR_CONTEN_SHOPKEER_TYPE6, Constant.ICONS_SHOPKEER_TYPE_6))
        val mGridView2: GridView = mRootView!!.findViewById<View>(R.id.gridView) as GridView
        mGridView2.adapter = ShopkeerOpenEquityGridViewAdapter(context, datas)
        val show: TextView = mRootView!!.findViewById<View>(R.id.control_show) as TextView
        // Applies the stored flag before any click, so a rebuilt view shows the last chosen state
        // of the first grid with the matching label.
        if (isShowEquities) {
            mGridView.visibility = View.VISIBLE
            show.text = "收起"
        } else {
            mGridView.visibility = View.GONE
            show.text = "展开"
        }
        // Each tap acts on the current flag and then inverts it. For example, a true flag hides
        // the grid, shows 展开 and leaves the flag false.
        show.setOnClickListener {
            if (isShowEquities) {
                mGridView.visibility = View.GONE
                show.text = "展开"
            } else {
                mGridView.visibility = View.VISIBLE
                show.text = "收起"
            }
            isShowEquities = !isShowEquities
        }
        mRootView!!.findViewById<View>(R.id.btn).setOnClickListener { v: View? ->
            val intent = Intent(context, SetUpShopGiftBagListActivity::class.java)
            // The receiving activity must read the extra as an int under this exact key, and the
            // value passed here is always 1.
            intent.putExtra("communityRoleId", 1)
            startActivity(intent)
        }

        return    mRootView
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SetUpMangerEntranceFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                SetUpMangerEntranceFragment().apply {
                    // The framework keeps the arguments and hands them back when it recreates the
                    // fragment, so onCreate reads these values again then.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
