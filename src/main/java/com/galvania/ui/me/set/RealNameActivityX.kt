/*
 * Runs the real-name verification screen: the user enters a name and an ID number, or photographs
 * the front of an ID card so Baidu OCR can fill in the number. The ID-card button opens
 * CameraActivity, which writes to the path from FileUtil.getSaveFile. onActivityResult reads that
 * same path and passes it to recIDCard, which reports back through a CardId callback. The submit
 * button sends both fields to viewModel.userVerify. The realNameBean observer either opens
 * RealNameTrueActivityX on success or reports the error code and message. A bank-card path works
 * the same way through recBankCard and BankCardInfo.
 */
package com.galvania.ui.me.set

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.databinding.ActivityRealNameBinding
import com.galvania.tools.clickDelay
import com.galvania.utils.FileUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.RealNameViewModel
import kotlinx.android.synthetic.main.activity_real_name_x.*
import java.io.File
import java.util.regex.Pattern

class RealNameActivityX : NewBaseActivity() {
    /**
     * onActivityResult chooses its branch by these request codes; only the bank-card code is
     * visible outside the class.
     */
    companion object {
        const val REQUEST_CODE_BANKCARD = 111
        private const val REQUEST_CODE_CAMERA = 102
        private val NUMBER_PATTERN = Pattern.compile("[0-9]+")

        /**
         * 银行卡识别接口
         */
        fun recBankCard(ctx: Context?, filePath: String?,
                        listener: BankCardInfo) {
            // A null filePath makes the File constructor throw. Any OCRError is reduced to the
            // failure text, so callers can only tell failure apart by comparing against that exact
            // string.
            val param = BankCardParams()
            param.imageFile = File(filePath)
            OCR.getInstance(ctx).recognizeBankCard(param, object : OnResultListener<BankCardResult> {
                override fun onResult(result: BankCardResult) {
                    listener.getBankCardInfo(result.bankCardNumber)
                }

                override fun onError(error: OCRError) {
                    listener.getBankCardInfo("识别失败")
                }
            })
        }
    }

    private var realNameBinding: ActivityRealNameBinding? = null
    private lateinit var viewModel: RealNameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_real_name_x)
        viewModel = ViewModelProviders.of(this)[RealNameViewModel::class.java]
        // This is set before the submit listener exists, so userVerify never runs without a
        // context.
        viewModel.mContext = this
        // The title is cleared before the toolbar becomes the action bar, so no title text is
        // shown.
        toolbar.title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        real_idcard_search.clickDelay {
            real_idcard.setText("")
            // The button stays unclickable until onActivityResult turns it back on, which blocks a
            // second camera launch while one is pending.
            real_idcard_search.isClickable = false
            val intent = Intent(this@RealNameActivityX, CameraActivity::class.java)
            // onActivityResult calls getSaveFile again and depends on it returning this same file.
            val saveFile = FileUtil.getSaveFile(application)
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, saveFile.absolutePath)
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
        }

        real_btn.clickDelay {
            // The ID field is checked only after the name passes, and both checks must pass before
            // userVerify is called.
            if(real_name.text.toString().checkEmpty("请输入您的姓名")){
                if(real_idcard.text.toString().checkEmpty("请输入您的身份证号")){
                    viewModel.userVerify(real_name.text.toString(),real_idcard.text.toString())
                }
            }
        }

        viewModel.realNameBean.observe(this, Observer {
            if (it.data != null) {
                MobclickAgent.onEvent(this@RealNameActivityX, "ZFC04")
                ToastUtil.showShort(this@RealNameActivityX, "实名认证成功")
                val intent = Intent(this@RealNameActivityX, RealNameTrueActivityX::class.java)
                startActivity(intent)
                finish()
            } else if (it.error != null) {
                // A missing error code is passed on as 0.
                RequestErrorUtils.disposeError(this@RealNameActivityX, it.code ?: 0)
                ToastUtil.showShort(this@RealNameActivityX, it.error)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These re-enables run for every request code and result, including a cancelled capture.
        real_idcard_search.isClickable = true
        realNameBinding?.realBankSearch?.isClickable = true
        if (requestCode == REQUEST_CODE_CAMERA &&
                resultCode == Activity.RESULT_OK && data != null) {
            // Only the ID-card-front content type is handled. Any other or empty type leaves the
            // field cleared.
            val contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)
            val saveFile = FileUtil.getSaveFile(applicationContext)
            val filePath = saveFile.absolutePath
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT == contentType) {
                    // If the failure text comes back, it is shown as a toast instead of being
                    // typed into the ID field.
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath, object : CardId {
                        override fun getCardId(cardId: String?) {
                            if ("识别失败" == cardId) {
                                ToastUtil.showShort(this@RealNameActivityX, cardId)
                            } else {
                                real_idcard.setText(cardId)
                            }
                        }
                    })
                }
            }
        }

        // Unlike the camera branch, this one does not require non-null data before reading the
        // saved file.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            recBankCard(this, FileUtil.getSaveFile(applicationContext)
                    .absolutePath, object : BankCardInfo {
                override fun getBankCardInfo(cardNum: String?) {
                    if ("识别失败" == cardNum) {
                        ToastUtil.showShort(this@RealNameActivityX, cardNum)
                    } else {
                        realNameBinding?.realBankNum?.setText(cardNum)
                    }
                }
            })
        }
    }

    /**
     * 身份证识别
     * @param idCardSide 身份证正反面标志
     * @param filePath   身份证图片路径
     */
    private fun recIDCard(idCardSide: String, filePath: String, cardId: CardId) {
        // The image is read from filePath. Direction detection is turned on and the quality level
        // is set before the request is sent.
        val param = IDCardParams()
        param.imageFile = File(filePath)
        // 设置身份证正反面
        param.idCardSide = idCardSide
        // 设置方向检测
        param.detectDirection = true
        // 设置图像压缩质量
        param.imageQuality = 20
        OCR.getInstance(this).recognizeIDCard(param, object : OnResultListener<IDCardResult?> {
            override fun onResult(result: IDCardResult?) {
                // A null result triggers no callback at all, so the ID field stays empty and no
                // toast appears.
                if (result != null) {
                    cardId.getCardId(result.idNumber.words)
                }
            }

            override fun onError(error: OCRError) {
                cardId.getCardId("识别失败")
            }
        })
    }

    /**
     * The success text and the failure text arrive through the same method, and the receiver tells
     * them apart by string comparison.
     */
    interface CardId {
        fun getCardId(cardId: String?)
    }

    interface BankCardInfo {
        fun getBankCardInfo(cardNum: String?)
    }

}
