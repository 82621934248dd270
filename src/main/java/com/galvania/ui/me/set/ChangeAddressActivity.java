/*
 * Form for adding a new receiving address or editing one passed in under "address"; a non-null
 * bean means edit mode. Save checks the four required fields, then calls addRA or updateRA on
 * ChangAddressViewModel. The LiveData results of those calls are observed in onCreates to show
 * loading, close the form or report errors. The area field opens AddressDailogAty for a result,
 * and onActivityResult stores the returned text and area id. The default flag deft is kept in step
 * with the selected state of defaultImg and is sent as a string with each save.
 */
package com.galvania.ui.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ReceiptPlaceBean;
import com.galvania.databinding.ActivityChangeAddressBinding;
import com.galvania.model.bean.Lcee;
import com.galvania.model.bean.Status;
import com.galvania.utils.RequestErrorUtils;
import com.galvania.utils.ToastUtil;
import com.galvania.viewmodel.ChangAddressViewModel;
import com.galvania.widget.CommMestTipDialogAlone;

public class ChangeAddressActivity extends BaseActivity {


    /**
     * Request code for the area picker; onActivityResult matches on it.
     */
    public static int PROVICE_CITY_AREA = 100;
    private ActivityChangeAddressBinding changeAddressBinding;
    private ReceiptPlaceBean bean;
    /**
     * Sent as the area id: the bean's value in edit mode, 0 in add mode until the picker returns,
     * and -1 if the picker's result lacks "areaId".
     */
    private int areaId;

    /**
     * Read from the ID card field only when saving, and sent even when empty.
     */
    private String idCard = "";

    /**
     * Holds 0 or 1 and mirrors whether defaultImg is selected; it starts at 0 in add mode.
     */
    private int deft = 0;
    private ChangAddressViewModel viewModel;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(ChangAddressViewModel.class);
        viewModel.setMContext(this);
        changeAddressBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_address);
        changeAddressBinding.addressPhone.setInputPhoneType();
        changeAddressBinding.identityCard.setInputCartIdType();
        changeAddressBinding.addressTitle.setText(getIntent().getStringExtra("title"));
        bean = (ReceiptPlaceBean) getIntent().getSerializableExtra("address");
        if (bean != null) {
            changeAddressBinding.addressName.setText(bean.getName());
            changeAddressBinding.addressPhone.setText(bean.getPhone());
            changeAddressBinding.addressArea.setText(bean.getProvinceCity());
            changeAddressBinding.addressDetail.setText(bean.getAddressDetail());
            // A null ID card is shown as an empty field.
            changeAddressBinding.identityCard.setText(bean.getIdcard() != null ? bean.getIdcard() : "");
            areaId = bean.getAreaId();

            deft = bean.getDeft();
            // For deft 1 the image is switched on and marked selected, so the first tap in onClick
            // turns it off again.
            if (deft == 1) {
                changeAddressBinding.defaultImg.setImageResource(R.mipmap.icons_address_default_on);
                changeAddressBinding.defaultImg.setSelected(true);
            }

        }

        initClickView();
        // One dialog is built up front and shared by both observers below.
        CommMestTipDialogAlone dialogAlone = new CommMestTipDialogAlone(this);
        dialogAlone.setTitle("填写有误")
                .setDescribe("您的姓名和身份证号码不一致，请正确填写~")
                .setmListener(() -> {
                    dialogAlone.dismiss();
                });


        //新增
        viewModel.getAddBean().observe(this, new Observer<Lcee<String>>() {
            @Override
            public void onChanged(Lcee<String> stringLcee) {
                // A non-loading value is handled in order: data present means success, no error
                // means nothing to report, code 100014 opens the shared dialog, and any other
                // error goes to RequestErrorUtils and a toast.
                if (stringLcee.getStatus() == Status.Loading) {
                    showLoading("添加中~");
                } else {
                    dismissLoading();
                    if (stringLcee.getData() != null) {
                        finish();
                        ToastUtil.showShort(ChangeAddressActivity.this, "添加成功~");
                    } else if (stringLcee.getError() == null) {
                        return;
                    } else if (stringLcee.getCode() == 100014) {//身份证和用户名不一致不可用
                        dialogAlone.show();
                    } else {
                        RequestErrorUtils.Companion.disposeError(ChangeAddressActivity.this, stringLcee.getCode(), "");
                        ToastUtil.showShort(ChangeAddressActivity.this, stringLcee.getError());
                    }

                }
            }
        });

        //修改
        viewModel.getUpdateBean().observe(this, new Observer<Lcee<String>>() {
            @Override
            public void onChanged(Lcee<String> stringLcee) {
                // Same handling as the add observer, with the update success text.
                if (stringLcee.getStatus() == Status.Loading) {
                    showLoading("添加中~");
                } else {
                    dismissLoading();

                    if (stringLcee.getData() != null) {
                        finish();
                        ToastUtil.showShort(ChangeAddressActivity.this, "修改成功~");
                    } else if (stringLcee.getError() == null) {
                        return;
                    } else if (stringLcee.getCode() == 100014) {//身份证和用户名不一致不可用
                        dialogAlone.show();
                    } else {
                        RequestErrorUtils.Companion.disposeError(ChangeAddressActivity.this, stringLcee.getCode(), "");
                        ToastUtil.showShort(ChangeAddressActivity.this, stringLcee.getError());
                    }

                }
            }
        });

    }

    private void initClickView() {
        changeAddressBinding.addressBack.setOnClickListener(this);
        changeAddressBinding.addressSave.setOnClickListener(this);
        changeAddressBinding.addressArea.setOnClickListener(this);
        changeAddressBinding.defaultImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_back:
                finish();
                break;
            case R.id.address_save:
                // The && chain stops at the first check that returns false, so the fields are
                // checked from top to bottom and later checks are not called.
                if (checkEmpty(changeAddressBinding.addressName.getText(), "请填写收货人姓名") &&
                        checkEmpty(changeAddressBinding.addressPhone.getText(), "请填写手机号码") &&
                        checkEmpty(changeAddressBinding.addressArea.getText(), "请选择省市区") &&
                        checkEmpty(changeAddressBinding.addressDetail.getText(), "请填写详细地址")) {
                    // The ID card is not among the checked fields, so an empty value still reaches
                    // the view model.
                    idCard = changeAddressBinding.identityCard.getText();
                    if (bean == null) {//新增
                        viewModel.addRA(changeAddressBinding.addressName.getText(),
                                changeAddressBinding.addressPhone.getText(),
                                String.valueOf(areaId),
                                changeAddressBinding.addressArea.getText(),
                                changeAddressBinding.addressDetail.getText(), idCard, deft + "");

                    } else {//更新
                        // Takes the same fields as addRA plus the id of the address being edited,
                        // as a string.
                        viewModel.updateRA(changeAddressBinding.addressName.getText(),
                                changeAddressBinding.addressPhone.getText(),
                                String.valueOf(areaId),
                                changeAddressBinding.addressArea.getText(),
                                changeAddressBinding.addressDetail.getText(), idCard, deft + "", bean.getId() + "");

                    }
                }
                break;
            case R.id.address_area:
                Intent intent = new Intent(this, AddressDailogAty.class);
                // The result comes back in onActivityResult under this request code.
                startActivityForResult(intent, PROVICE_CITY_AREA);
                break;
            case R.id.default_img:
                // The selected state, not deft, decides which way the toggle goes; both are
                // updated together so they stay equal.
                if (changeAddressBinding.defaultImg.isSelected()) {
                    changeAddressBinding.defaultImg.setImageResource(R.mipmap.icons_address_default_off);
                    changeAddressBinding.defaultImg.setSelected(false);
                    deft = 0;
                } else {
                    changeAddressBinding.defaultImg.setImageResource(R.mipmap.icons_address_default_on);
                    changeAddressBinding.defaultImg.setSelected(true);
                    deft = 1;
                }
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice sets no result, so data is null and the current area is
        // kept.
        if (data == null) {
            return;
        }
        // resultCode is not checked; the picker returns code 1 with "data" and "areaId".
        if (requestCode == PROVICE_CITY_AREA) {
            String address = data.getStringExtra("data");
            changeAddressBinding.addressArea.setText(address);
            areaId = data.getIntExtra("areaId", -1);
        }
    }
}
