/*
 * Collects a shop avatar, name and synopsis and submits them through CompleteShopDatumViewModel.
 * Three string fields hold the current input. Text watchers and the image-pick result update them,
 * and each update calls checkSubmit to recompute the button state. The submit click validates the
 * fields, compresses the picked image and calls the view model. The view model's shopDatuamBeans
 * LiveData then drives the loading dialog and either closes the screen or reports the error.
 */
package com.galvania.ui.setupshop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDatuamBean
import com.galvania.model.bean.Status
import com.galvania.utils.CompressHelper
import com.galvania.utils.ImageUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.CompleteShopDatumViewModel
import kotlinx.android.synthetic.main.activity_edit_complete_shop_datum.*
import java.io.File

/**
 * 完善店铺资料: 买下店主礼包并付款后填写店铺头像, 名称和简介.
 * Extras: communityRoleId (the role bought) and type (1 opens a shop, any other value upgrades it).
 */
class CompleteShopDatumActivity : NewBaseActivity() {
    /**
     * mContext is set right after the view model is obtained, before any click can reach
     * submitCOmmunityShopDatuam.
     */
    private lateinit var viewModel: CompleteShopDatumViewModel
    /**
     * These three start empty and are the only copies checkSubmit and the submit handler read. The
     * views are never queried directly.
     */
    private var mShopName = ""
    private var mShopSynopsis = ""
    private var mCurrentPhotoPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_complete_shop_datum)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(CompleteShopDatumViewModel::class.java)
        viewModel.mContext = this
        shop_name_edtv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mShopName = s.toString()
                checkSubmit()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        synopsis_edtv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mShopSynopsis = s.toString()
                checkSubmit()
                // Past 200 characters the counter turns red, but checkSubmit ignores length, so
                // the button stays enabled. Only the submit handler enforces the limit.
                count.setTextColor(resources.getColor(if (mShopSynopsis.length > 200) R.color.color_red_e73036 else R.color.black0_6))
                // Example: after typing 201 characters, the counter shows 201 in red, and pressing
                // submit gives the over-limit toast.
                count.text = "" + mShopSynopsis.length
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Runs once at startup so the button starts disabled, because all three fields are empty
        // before any input.
        checkSubmit()
        headimg.setOnClickListener {
            // Request code 4 ties this picker result to the check in onActivityResult.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4)
        }
        submit.setOnClickListener {
            // The checks run in the order photo, name, synopsis, length, so only the first failing
            // one is toasted. The earlier three mirror checkSubmit. The length check is the one
            // the disabled button cannot cover.
            if (TextUtils.isEmpty(mCurrentPhotoPath)) {
                ToastUtil.showShort(this, "您还没选择店铺头像文件~")
            } else if (mShopName.isEmpty()) {
                ToastUtil.showShort(this, "请填写店铺名称~")
            } else if (mShopSynopsis.isEmpty()) {
                ToastUtil.showShort(this, "请填写店铺简介~")
            } else if (mShopSynopsis.length > 200) {
                ToastUtil.showShort(this, "店铺简介超过200字，请修改~")
            } else {
                // The compressed file, not the picked original, is what gets passed to the view
                // model.
                val file = CompressHelper.getDefault(this).compressToFile(File(mCurrentPhotoPath))
                // Missing extras fall back to communityRoleId 0 and type 1.
                viewModel.submitCOmmunityShopDatuam(mShopName, mShopSynopsis,
                    intent.getIntExtra("communityRoleId", 0), file, intent.getIntExtra("type", 1))
            }
        }
        cancel.setOnClickListener { finish() }
        viewModel.shopDatuamBeans.observe(this, Observer<Lcee<ShopDatuamBean>> {
            // Any status other than Loading closes the dialog and is judged by data alone.
            // Non-null data counts as success and finishes. Otherwise the error text is toasted
            // and the code, or 0 when absent, goes to RequestErrorUtils.
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    ToastUtil.showShort(this, "提交成功~")
                    finish()
                } else {
                    ToastUtil.showShort(this, it.error)
                    RequestErrorUtils.disposeError(this, it.code ?: 0)
                }
            }
        })
    }

    private fun checkSubmit() {
        val enable = mShopName.isNotEmpty() && mShopSynopsis.isNotEmpty() && mCurrentPhotoPath.isNotEmpty()
        submit.isEnabled = enable
        submit.setTextColor(resources.getColor(if (enable) R.color.color_white else R.color.app_main_na_ncolor))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without a Uri leaves the current photo path untouched.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data?.data != null) {
            val column = arrayOf(MediaStore.Images.Media.DATA)
            // Reads the MediaStore DATA column to turn the content Uri into a file path. The
            // cursor is closed whether or not a row was found.
            val cursor = contentResolver.query(data.data!!, column, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                // A null path becomes an empty string, which keeps submit disabled.
                mCurrentPhotoPath = cursor.getString(cursor.getColumnIndex(column[0])) ?: ""
            }
            cursor?.close()
            // Runs even when no row was found, in which case it redisplays the previous path.
            ImageUtil.displayCircleImg(this, headimg, mCurrentPhotoPath)
            checkSubmit()
        }
    }
}
