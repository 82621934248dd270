/*
 * WeChat-first login fragment that shares the activity's LoginViewModel. It switches to phone-code
 * or QQ login through LoginActivity.jumpPage, passing "wechat" as the source. It also opens a
 * bottom-sheet dialog where the user types a phone number. The dialog's confirm button stays
 * disabled until RegexPatternUtil accepts the number, and then sends it with saySomthing.
 */
package com.galvania.ui.comm

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvania.R
import com.galvania.utils.RegexPatternUtil
import com.galvania.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.fgment_wexin_login.*

/**
 * A simple [Fragment] subclass.
 * Use the [WeiChatLoginFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
class WeiChatLoginFragment : Fragment() {

    private lateinit var viewModel: LoginViewModel
    private lateinit var dialog: BottomSheetDialog

 override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fgment_wexin_login, container, false)
    }
    override fun onStart() {
        super.onStart()
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(@NonNull view: View, savedInstanceState: Bundle?) {
        // Activity scope, so results are shared with other fragments that use the activity's
        // LoginViewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)

        llytphone.setOnClickListener {
            (requireActivity()as LoginActivity).jumpPage("verification","wechat")
        }

        ivQqLgon.setOnClickListener {
            (requireActivity()as LoginActivity).jumpPage("qq","wechat")
        }

        bt_weixin_sayhello.setOnClickListener {
                        mDialog()
        }
        et_weixin_mobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val	text = p0.toString()
                val phe = et_weixin_mobile.text.toString()
                // text and phe come from the same field, so next is enabled exactly when that
                // field holds a number that isMobilePhone accepts.
                bt_next.isEnabled=!TextUtils.isEmpty(text) and !TextUtils.isEmpty(phe) and RegexPatternUtil.isMobilePhone(phe)
                           }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })


    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
                WeiChatLoginFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }

    /**
     * Called by LoginActivity when a third-party login began on this fragment; the activity is
     * passed to the view model.
     */
    public fun externalLoginQQ(uuid:String){
        viewModel.externalLoginQQ(uuid,requireActivity())
    }

    public fun externalLoginWeixin(uuid:String,openid:String,nikeName:String,headimgurl:String){
        viewModel.externalLoginWexing(uuid,openid,nikeName,headimgurl,requireActivity())
    }

    /**
     * Builds a new BottomSheetDialog on each call and stores it in dialog. The close, call and
     * confirm handlers all dismiss the sheet stored there.
     */
    fun mDialog(){
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_phone_bind, null)

        val tvDesc = view.findViewById(R.id.tv_content_dialog_bind) as TextView

        val ivClose = view.findViewById(R.id.iv_close_diablog) as ImageView

        val ivPhone=view.findViewById(R.id.iv_phone_call)as ImageView

        val tvOk=view.findViewById(R.id.tv_dialog_ok)as TextView


        // Confirm starts disabled; checkInput enables it once the entry is a valid phone number.
        tvOk.isEnabled=false
        /**
         * @see 检测输入框内容是否都输入
         */
        checkInput(tvDesc,tvOk)

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetEdit)//dialog主题
        dialog.setCanceledOnTouchOutside(false)//点击外部是否dismiss
        dialog.setContentView(view)
        // Replaces the background of the Material sheet container, found by design_bottom_sheet,
        // with alladd.
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(com.galvania.R.drawable.alladd)
        dialog.show()

        // Opens the dialer with the number filled in (ACTION_DIAL needs no call permission) and
        // closes the sheet.
        ivPhone.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_DIAL, Uri
                    .parse("tel:" + "0123-4567890")
            )
            startActivity(intent)
            this.dialog.dismiss()
        }

        // Sends the entered number and closes the sheet without waiting for the result.
        tvOk.setOnClickListener {
            val phone = tvDesc.text.toString()
            viewModel.saySomthing(phone,requireContext())
            this.dialog.dismiss()
        }


    }

    /**
     * Watches tv and enables tvBtOk for a non-empty number that isMobilePhone accepts. A null tv
     * adds no watcher.
     */
    private fun checkInput(
        tv: TextView?,
        tvBtOk: TextView?
        ) {

        tv?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val	text = p0.toString()

                tvBtOk!!.isEnabled= !TextUtils.isEmpty(text) and RegexPatternUtil.isMobilePhone(text)

            }


        })


    }

}
