/*
 * Builds a shop-setup entry screen with two grids filled from constants, a tap toggle that shows
 * or hides the first grid, and a dialog that offers to copy a contact phone number. onCreateView
 * inflates the layout, fills both grids, wires the toggle and the button, and opens the dialog at
 * once when isshowDialog(true) was called beforehand. The dialog's confirm button calls copy,
 * which registers a clipboard listener the first time it writes a clip. That listener stores the
 * copied text in phoneStr, and copy then refuses the same number with a toast. onDestroy
 * unregisters the listener.
 */
package com.galvania.ui.setupshop

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.galvania.utils.ToastUtil
import com.galvania.widget.CommMestTipDialog

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SetUpPartnerEntranceFragment : SetUpShopParentFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Both stay null until the first copy that passes the duplicate check, and onDestroy
     * unregisters only when both are set.
     */
    private var clipboardManager: ClipboardManager? = null
    private var onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null
     //这个参数是用来判断这个手机号是否之前复制过 如果复制过就不用重新复制了
    private var phoneStr: String ="";
    /**
     * Kept as a field so the click listeners built in onCreateView can look up gridView1 again
     * when tapped.
     */
    var mRootView:View? = null
    //这个字段用来识别是否需要出现弹窗  就是这个页面显不显示 一进来就弹窗引导用户复制手机号
    private var isShowdialog:Boolean = false
    /**
     * Copies the two argument strings from the bundle built by newInstance. With no arguments,
     * both stay null.
     */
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
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_set_up_partner_entrance, container, false);
        //上面的图标
        val mlist:MutableList<ShopkeeperOpenImageBean> = mutableListOf()
        // Sixteen icon entries, placed in the grid in list order, row by row. Several entries
        // share the same text constant and differ only in icon.
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_HERSFLE,Constant.ICONS_SET_UP_IM2))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_DEVELOP,Constant.ICONS_SET_UP_IM1))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_PROMOTION,Constant.ICONS_SET_UP_IM4))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_LOOCK,Constant.ICONS_SET_UP_IM3))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_TAKE,Constant.ICONS_SET_UP_IM6))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_SHARE,Constant.ICONS_SET_UP_IM5))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM8))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_TEAM,Constant.ICONS_SET_UP_IM7))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM10))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM9))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM12))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM11))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM14))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM13))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM16))
        mlist.add(ShopkeeperOpenImageBean(Constant.STR_SHOPKEER_UNLOCK,Constant.ICONS_SET_UP_IM15))

        // This grid, gridView1, holds the icon entries above and is the one the toggle below shows
        // and hides.
        val gv = mRootView!!.findViewById<View>(R.id.gridView1) as GridView
        val shopkeerOpenGridViewAdapter = ShopkeerOpenGridViewAdapter(context,mlist);
        gv.adapter = shopkeerOpenGridViewAdapter;

        //获益
        val equitylsit:MutableList<ShopOpenEquityBean> = mutableListOf()
        // Six equity entries, each with a title, body text and icon, bound to the second grid,
        // which the toggle never hides.
        equitylsit.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_1,Constant.STR_CONTEN_SHOPKEER_TYPE1,Constant.ICONS_SHOPKEER_TYPE_1))
        equitylsit.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_2,Constant.STR_CONTEN_SHOPKEER_TYPE2,Constant.ICONS_SHOPKEER_TYPE_2))
        equitylsit.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_3,Constant.STR_CONTEN_SHOPKEER_TYPE3,Constant.ICONS_SHOPKEER_TYPE_3))
        equitylsit.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_4,Constant.STR_CONTEN_SHOPKEER_TYPE4,Constant.ICONS_SHOPKEER_TYPE_4))
        equitylsit.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_5,Constant.STR_CONTEN_SHOPKEER_TYPE5,Constant.ICONS_SHOPKEER_TYPE_5))
        equitylsit.add(ShopOpenEquityBean(Constant.STR_SHOPKEER_TYPE_6,Constant.STR_CONTEN_SHOPKEER_TYPE6,Constant.ICONS_SHOPKEER_TYPE_6))

        val ShopkeerOpenEquityGridView = mRootView!!.findViewById<View>(R.id.gridView) as GridView
        val shopkeerOpenEquityGridViewAdapter = ShopkeerOpenEquityGridViewAdapter(context,equitylsit);
        ShopkeerOpenEquityGridView.adapter = shopkeerOpenEquityGridViewAdapter;


        val controlShowText = mRootView!!.findViewById<TextView>(R.id.control_show)

        //展示和隐藏
        if (isShowEquities){
            // The start state follows isShowEquities. True shows the icon grid with the label 收起.
            // False sets GONE, so the grid takes no space, and the label reads 展开.
            mRootView!!.findViewById<View>(R.id.gridView1).visibility = View.VISIBLE
            controlShowText.text = "收起"
        } else {
            mRootView!!.findViewById<View>(R.id.gridView1).visibility = View.GONE
            controlShowText.text = "展开"
        }

        // Each tap applies the opposite of the current state, then flips isShowEquities, so the
        // view and the flag stay in step. Example: flag true, tap, grid GONE, label 展开, flag
        // false.
        controlShowText.setOnClickListener {
            if(isShowEquities){
                mRootView!!.findViewById<View>(R.id.gridView1).visibility = View.GONE
                controlShowText.text = "展开"
            } else {
                mRootView!!.findViewById<View>(R.id.gridView1).visibility = View.VISIBLE
                controlShowText.text = "收起"
            }
            isShowEquities = !isShowEquities
        }

        // The button opens the same dialog at any time, whatever isShowdialog holds.
        val btn = mRootView!!.findViewById<View>(R.id.btn)
        btn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                showDialog()
            }

        })
        //第一次进来应该弹窗
        if(isShowdialog){
            // Runs only when isshowDialog(true) came before onCreateView. showDialog clears the
            // flag, so recreating the view does not show the dialog again unless the flag is set
            // once more.
            showDialog()
        }
        return mRootView
    }
    /**
     * Writes data to the clipboard unless phoneStr already equals it. The fragment must be
     * attached, since context!! throws otherwise.
     */
    private fun copy(data: String) {
        //这个按钮只能复制一次手机号 这拿这个参数控制 如果记录里的手机号与当前手机号相等那就不复制了
        if(phoneStr.equals(data)){
            ToastUtil.showShort(context,"手机号已经复制")
            return;
        }
        // The clipboard manager and its listener are created only on the first call that gets past
        // the duplicate check; the clip is written on every call that gets past it.
        if (clipboardManager == null) {
            clipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            onPrimaryClipChangedListener = object : ClipboardManager.OnPrimaryClipChangedListener {
                override fun onPrimaryClipChanged() {
                    // Fires on any change to the primary clip while registered, not only on writes
                    // made by copy. It stores the first item's text in phoneStr, which is the
                    // value the duplicate check at the top compares against.
                    if (clipboardManager!!.hasPrimaryClip() && clipboardManager!!.primaryClip!!.itemCount > 0) {
                        val addedText = clipboardManager!!.primaryClip!!.getItemAt(0).text
                        if (addedText != null) {
                            ToastUtil.showShort(context,"手机号复制成功")
                            //这里再次判断是因为点击一次只能复制一次 点击再次复制就不用复制了 所以要记录这个手机号当做信托
                            phoneStr = addedText.toString()
                        }
                    }
                }
            }
            // Registered before setPrimaryClip below, so the write made by this first copy is also
            // seen and recorded.
            clipboardManager!!.addPrimaryClipChangedListener(onPrimaryClipChangedListener)
        }
        // The clip label is null. The listener reads back only the text.
        val clipData = ClipData.newPlainText(null, data)
        clipboardManager!!.setPrimaryClip(clipData)
    }

    override fun onDestroy() {
        if (clipboardManager != null && onPrimaryClipChangedListener != null) {
            // Removes the listener from the system clipboard service, which would otherwise keep
            // calling into this fragment after it is destroyed.
            clipboardManager!!.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
        }
        super.onDestroy()
    }
    //设置是否弹窗
    public fun isshowDialog(boolean: Boolean){
         // Must be called before onCreateView for the dialog to appear on entry.
         isShowdialog = boolean
    }
    private fun showDialog() {
        // Cleared first, so the dialog shown on entry appears only once.
        isShowdialog = false;

        // The number appears both in this description and in the copy call below, so changing it
        // means editing both places.
        val dialog = CommMestTipDialog(context!!).setTitle("温馨提示").setDescribe("欢迎您加入示例商城并成为联创，请联系专属客服选购联创套餐，可通过以下方式联系我们：\n" +
                "手机/微信号码：13800000000").setConfirmBtnTex("复制手机号")
        dialog.setmListener(object : CommMestTipDialog.ConfirmListener{
            override fun onClickConfirm() {
                //点击事件
                ToastUtil.showShort(context,"复制成功~")
                copy("13800000000")
                // dismiss runs after copy, so the dialog closes whether copy wrote the clip or
                // returned early as a duplicate.
                dialog.dismiss()
            }
        }).show()
    }


    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SetUpPartnerEntranceFragment().apply {
                // The fragment manager keeps the arguments bundle across recreation, which is why
                // onCreate reads the values from it rather than the factory setting fields
                // directly.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
