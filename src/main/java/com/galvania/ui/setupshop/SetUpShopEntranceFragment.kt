/*
 * Builds a screen with two grids filled from fixed Constant entries: eight image tiles and six
 * equity cards. A text control collapses and expands the image grid. The isShowEquities flag
 * inherited from SetUpShopParentFragment drives that control, so a host can set the flag before
 * the view exists and choose how it starts. A button opens SetUpShopGiftBagListActivity with
 * communityRoleId 2.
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
 * The same keys are written by newInstance and read back in onCreate. Private top-level constants
 * are scoped to this file, so the same names elsewhere do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SetUpShopEntranceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SetUpShopEntranceFragment : SetUpShopParentFragment() {
    /**
     * Set in onCreateView and kept so the click listeners can look views up again later.
     */
    private var  mRootView:View? = null
    private var param1: String? = null
    private var param2: String? = null

    /**
     * When the fragment is made without newInstance, arguments is null and both params stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1= it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_set_up_shop_entrance, container,false)
        // The adapter receives the image items in the order they are added here.
        val shopkeerImageDatas = java.util.ArrayList<ShopkeeperOpenImageBean>()
        shopkeerImageDatas.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_HERSFLE,Constant.ICONS_SET_UP_IM2))
        shopkeerImageDatas.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_DEVELOP,Constant.ICONS_SET_UP_IM1))
        shopkeerImageDatas.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_PROMOTION,Constant.ICONS_SET_UP_IM4))
        shopkeerImageDatas.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_LOOCK,Constant.ICONS_SET_UP_IM3))
        shopkeerImageDatas.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_TAKE,Constant.ICONS_SET_UP_IM6))
        shopkeerImageDatas.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_SHARE,Constant.ICONS_SET_UP_IM5))
        shopkeerImageDatas.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM8))
        shopkeerImageDatas.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_TEAM,Constant.ICONS_SET_UP_IM7))
        mRootView!!.findViewById<GridView>(R.id.gridView1).adapter = ShopkeerOpenGridViewAdapter(context ,shopkeerImageDatas)

        // Each equity entry pairs a title, a description text and an icon.
        val shopOpenEquityBeans = ArrayList<ShopOpenEquityBean>()
        shopOpenEquityBeans.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_1, Constant.STR_CONTEN_SHOPKEER_TYPE1, Constant.ICONS_SHOPKEER_TYPE_1))
        shopOpenEquityBeans.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_2, Constant.STR_CONTEN_SHOPKEER_TYPE2, Constant.ICONS_SHOPKEER_TYPE_2))
        shopOpenEquityBeans.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_3, Constant.STR_CONTEN_SHOPKEER_TYPE3, Constant.ICONS_SHOPKEER_TYPE_3))
        shopOpenEquityBeans.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_4, Constant.STR_CONTEN_SHOPKEER_TYPE4, Constant.ICONS_SHOPKEER_TYPE_4))
        shopOpenEquityBeans.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_5, Constant.STR_CONTEN_SHOPKEER_TYPE5, Constant.ICONS_SHOPKEER_TYPE_5))
        shopOpenEquityBeans.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_6, Constant.STR_CONTEN_SHOPKEER_TYPE6, Constant.ICONS_SHOPKEER_TYPE_6))
        mRootView!!.findViewById<GridView>(R.id.gridView).adapter = ShopkeerOpenEquityGridViewAdapter(context,shopOpenEquityBeans)
        val control_show = mRootView!!.findViewById<TextView>(R.id.control_show)

        // The first state follows the flag: a visible grid is labelled "收起" (collapse) and a
        // hidden grid "展开" (expand).
        if (isShowEquities){
            mRootView!!.findViewById<GridView>(R.id.gridView1).visibility = View.VISIBLE
            control_show.text = "收起"
        }else{
            mRootView!!.findViewById<GridView>(R.id.gridView1).visibility = View.GONE
            control_show.text = "展开"
        }

        // The listener applies the opposite of the current flag and then flips it, so the flag
        // matches the visibility after each click. Example: false shows the grid, labels it "收起",
        // and the flag becomes true.
        control_show.setOnClickListener {
            if (isShowEquities){
                mRootView!!.findViewById<GridView>(R.id.gridView1).visibility = View.GONE
                control_show.text = "展开"
            }else{
                mRootView!!.findViewById<GridView>(R.id.gridView1).visibility = View.VISIBLE
                control_show.text = "收起"
            }
            isShowEquities = !isShowEquities
        }
        // Role id 2 is the fixed value this screen passes to the gift bag list.
        mRootView!!.findViewById<View>(R.id.btn).setOnClickListener {
            startActivity(Intent(context, SetUpShopGiftBagListActivity::class.java).putExtra("communityRoleId",2))

        }


        // Every call rebuilds the lists and adapters. The flag lives on the fragment instance, so
        // the collapsed or expanded choice outlasts a recreated view.
        return mRootView
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SetUpShopEntranceFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String)=
            SetUpShopEntranceFragment().apply {
                // Both strings are stored in arguments, so the framework hands them back if it
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
