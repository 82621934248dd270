/*
 * Lets the user bind a bank card. The holder's name and ID number arrive as intent extras and are
 * shown read-only. The card number is either typed or filled in by photographing the card, and the
 * submit button posts the card number and phone to the server. The camera step hands off to the
 * OCR SDK's CameraActivity with a fixed output path. onActivityResult reads that same path back
 * and passes it to recBankCard, whose callback either fills the card field or shows the failure
 * text.
 */
package com.galvania.ui.me.bank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.databinding.ActivityAddCardBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.me.set.RealNameActivityX;
import com.galvania.utils.FileUtil;
import com.galvania.utils.ToastUtil;

import java.io.File;

public class AddCardActivity extends BaseActivity {
    private ActivityAddCardBinding addCardBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        addCardBinding = DataBindingUtil.setContentView(this,R.layout.activity_add_card);
        // Name and ID come from the caller (BankCardActivity forwards its own "name" and
        // "passport" extras) and are locked against editing. getStringExtra returns null when an
        // extra is absent.
        addCardBinding.addName.setEnable(false);
        addCardBinding.addName.setText(getIntent().getStringExtra("name"));
        addCardBinding.addId.setEnable(false);
        addCardBinding.addId.setText(getIntent().getStringExtra("passport"));
        initClickView();
    }

    private void initClickView(){
        addCardBinding.addBack.setOnClickListener(this);
        addCardBinding.addBtn.setOnClickListener(this);
        addCardBinding.addCardSearch.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_back:
                finish();
                break;
            case R.id.add_btn:
                // Validation runs in order: an empty card number is reported first, then a phone
                // whose length is not exactly 11 characters. Only input passing both checks is
                // sent.
                if (TextUtils.isEmpty(addCardBinding.addCard.getText())){
                    ToastUtil.showShort(this,"请输入银行卡号");
                }else if(addCardBinding.addPhone.getText().length() != 11){
                    ToastUtil.showShort(this,"请输入正确手机号");
                }
                else{
                    // On success the activity closes, so BankCardActivity's onResume reloads the
                    // list. On failure nothing beyond super.onResult happens here and the form
                    // stays filled.
                    NetService.create(context).post().addUrl("https://api.shop.example/app/bankCard/add")
                            .addHeaderToken().addParam("bankphone",addCardBinding.addPhone.getText())
                            .addParam("bankcard",addCardBinding.addCard.getText())
                            .addDefaultProgressing()
                            .execute(new NetCallbackBase<String>() {
                                @Override
                                public void onResult(boolean success, String message, String data) {
                                    super.onResult(success, message, data);
                                    if (success){
                                        ToastUtil.showShort(context,"添加成功");
                                        finish();
                                    }
                                }
                            },String.class);
                }

                break;
            case R.id.add_card_search:
                // Clearing the field first means a failed scan leaves it empty rather than showing
                // a stale number.
                addCardBinding.addCard.setText("");
                // Blocks repeat taps from launching a second camera while one is open;
                // onActivityResult re-enables it.
                addCardBinding.addCardSearch.setClickable(false);
                Intent intent = new Intent(this,CameraActivity.class);
                // The camera writes its photo to this file, and onActivityResult must read the
                // same path, so both go through FileUtil.getSaveFile.
                intent.putExtra("outputFilePath",FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType","bankCard");
                startActivityForResult(intent,RealNameActivityX.REQUEST_CODE_BANKCARD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enabled before the request and result checks, so a cancelled camera or any other
        // result still unlocks the scan button.
        addCardBinding.addCardSearch.setClickable(true);
        if (requestCode == RealNameActivityX.REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK){
            recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(), cardNumber -> {
                // recBankCard reports errors by passing the literal failure text instead of a
                // number, so the text is compared by value here to tell the two cases apart.
                if ("识别失败".equals(cardNumber)){
                    ToastUtil.showShort(context, cardNumber);
                }else {
                    addCardBinding.addCard.setText(cardNumber);
                }
            });
        }
    }

    /**
     * Runs OCR on the image at filePath and reports through callBack.getBankCardInfo from
     * whichever listener method fires. Success passes the recognized number and an error passes
     * the fixed failure text. It is static and takes a Context, so it uses no state of this
     * activity.
     */
    public static void recBankCard(Context context, String filePath, RealNameActivityX.BankCardInfo callBack) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // Whatever number the SDK returns is forwarded as is, without checks.
                callBack.getBankCardInfo(result.getBankCardNumber());
            }
            @Override
            public void onError(OCRError error) {
                callBack.getBankCardInfo("识别失败");
            }
        });
    }
}
