/*
 * Lets the user edit a short introduction text. On start it shows the locally stored introduction
 * with an n/200 character count, which is updated on every text change. On save it sends the
 * trimmed text through ModificationInfoViewModel. When the view model's result LiveData reports
 * non-null data, the text is written back to SPutils and the screen closes.
 */
package com.galvania.ui.community

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.ViewModelProviders

import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.tools.clickDelay
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ModificationInfoViewModel

import kotlinx.android.synthetic.main.activity_editor_user_brief.*

class EditorUserBrief : RegisterLoginEventActivity() {

    private lateinit var viewModel : ModificationInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_user_brief)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        viewModel = ViewModelProviders.of(this).get(ModificationInfoViewModel::class.java)
        // The context is set again in loginCallback after a login event.
        viewModel.mContext = this

        // Falls back to a default string when nothing is stored, and that default is counted in
        // the n/200 display.
        val text = SPutils.get(this,"introduction","暂无简介~").toString()
        content.setText(text)
        content_num.text = "${text.length}/200"
        viewModel.updateUserIntroductionBean.observe(this){
            if (it.data != null){
                ToastUtil.showShort("保存成功~")
                // The text is cached only when the result has non-null data, so any other result
                // leaves the stored introduction unchanged.
                SPutils.save(this,"introduction",content.text.toString().trim())
                finish()
            }
        }

        content.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                content_num.text = "${s?.length}/200"
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        save.clickDelay {
            // Only an exactly empty field is rejected here; whitespace-only text passes and is
            // trimmed before sending.
            if (content.text.toString() == ""){
                ToastUtil.showShort("请输入简介~")
            }else{
                viewModel.updateUserIntroduction(content.text.toString().trim())
            }

        }

    }


    override fun loginCallback() {
        viewModel.mContext = this
    }

}
