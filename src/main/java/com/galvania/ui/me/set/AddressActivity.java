/*
 * Lists the user's saved receiving addresses and lets them delete one, edit one, toggle its
 * default flag or pick one. The list is loaded by initData, and each change calls initData again
 * after a successful request. onResume also calls it, so the list is refreshed whenever the screen
 * comes back to the front. Add and edit both open ChangeAddressActivity, and edit passes the
 * chosen bean under "address". When the screen is opened without an "isNormalState" extra, tapping
 * a row returns that address to the caller with result code 11, after an ID number check for
 * cross-border trade.
 */
package com.galvania.ui.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.ReceiptPlaceAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ReceiptPlaceBean;
import com.galvania.databinding.ActivityReceiptPlaceBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.UIHelper;
import com.galvania.widget.CommMestTipDialog;
import com.galvania.widget.CommMestTipDialogAlone;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity {
    /**
     * The same list object is handed to the adapter at creation; initData clears and refills it in
     * place and never reassigns it, so the positions used by the listeners index this list.
     */
    public List<ReceiptPlaceBean> data = new ArrayList<>();
    public ReceiptPlaceAdapter adapter;
    /**
     * Read from the "tradeType" extra with default 0; only the value 1 turns on the ID number
     * check in the row click listener.
     */
    private int tradeType = 0;
    private ActivityReceiptPlaceBinding receiptPlaceBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        receiptPlaceBinding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_place);
        initClickView();
        tradeType = getIntent().getIntExtra("tradeType", 0);

        adapter = new ReceiptPlaceAdapter(data);
        receiptPlaceBinding.placeRv.setLayoutManager(new LinearLayoutManager(context));
        receiptPlaceBinding.placeRv.setAdapter(adapter);
        // Deletion asks for confirmation first: the request is sent only from the dialog's confirm
        // listener, and the list reloads only when the server reports success.
        adapter.setOnDelateListener(position -> {
            CommMestTipDialog dialog = new CommMestTipDialog(AddressActivity.this);
            dialog
                    .setTitle("确定要删除地址？")
                    .setDescribe("删除了不能撤回");
            dialog
                    .setmListener(() -> {
                        NetService.create(context)
                                .post()
                                .addUrl("https://api.shop.example/app/receivingAddress/deleteRA")
                                .addHeaderToken()
                                .addParam("id", data.get(position).getId())
                                .execute(new NetCallbackBase<String>() {
                                    @Override
                                    public void onResult(boolean success, String message, String s) {
                                        super.onResult(success, message, s);
                                        if (success) {
                                            UIHelper.showShortToast(context, "删除成功");
                                            initData();
                                        }
                                    }
                                }, String.class);
                        // The dialog closes as soon as the request is handed to NetService,
                        // without waiting for the response.
                        dialog.dismiss();
                    });
            dialog.show();
        });
        adapter.setOnEditListener(position -> startActivity(new Intent(AddressActivity.this, ChangeAddressActivity.class)
                .putExtra("title", "修改收货地址")
                .putExtra("address", data.get(position))));

        adapter.setOnCheckListener(position -> {
            NetService.create(context)
                    .post()
                    .addUrl("https://api.shop.example/app/receivingAddress/updateDeft")
                    .addHeaderToken()
                    .addParam("id", data.get(position).getId())
                    .addParam("deft", data.get(position).getDeft() == 0 ? 1 : 0)
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String message, String s) {
                            super.onResult(success, message, s);
                            if (success) {
                                UIHelper.showShortToast(context, "修改成功");
                                initData();
                            }
                        }
                    }, String.class);
            // Redraws the rows from data as it stands; data itself changes only when initData
            // reloads after a successful response.
            adapter.notifyDataSetChanged();

        });

        // 跨境订单要求收货地址带有身份证号码
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // Example: with tradeType 1 and an address whose idcard is null or empty, the notice
            // is shown and the row is not returned; with tradeType 0 the ID number is not checked
            // at all.
            if (TextUtils.isEmpty(data.get(position).getIdcard()) && tradeType == 1) {
                CommMestTipDialogAlone alone = new CommMestTipDialogAlone(this);
                alone.setTitle("温馨提示")
                        .setDescribe("根据海关要求跨境商品需要提交收货人身份证号码，请切换已通过实名认证的收货地址或者完善当前收货地址信息。")
                        .setmListener(() -> alone.dismiss())
                        .show();
                return;
            }
            // The default -1 stands for an absent extra, so only callers that leave out
            // "isNormalState" get a row back; any other value makes a tap do nothing past the
            // check above.
            if (-1 == getIntent().getIntExtra("isNormalState", -1)) {
                Intent intent = new Intent();
                intent.putExtra("placeBean", data.get(position));
                setResult(11, intent);
                finish();
            }

        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up addresses added or edited in ChangeAddressActivity once the
        // user returns.
        initData();
    }

    final void initData() {
        NetService.create(this)
                .addUrl("https://api.shop.example/app/receivingAddress/list")
                .get()
                .addHeaderToken()
                .execute(new NetCallbackBase<List<ReceiptPlaceBean>>() {
                    @Override
                    public void onResult(boolean success, String message, List<ReceiptPlaceBean> listBaseDataResponse) {
                        super.onResult(success, message, listBaseDataResponse);

                        // Set from the response alone, before success is checked: the empty view
                        // shows only for a non-null list of size 0, and a null list hides it.
                        receiptPlaceBinding.placeEmpty.setVisibility(listBaseDataResponse != null && listBaseDataResponse.size() == 0 ? View.VISIBLE : View.GONE);
                        // On failure or a null list the previous rows stay in place.
                        if (success && listBaseDataResponse != null) {
                            data.clear();
                            data.addAll(listBaseDataResponse);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<ReceiptPlaceBean>>() {
                });

    }

    private void initClickView() {
        // Both views route to onClick below, with this activity as the listener.
        receiptPlaceBinding.plcaeBack.setOnClickListener(this);
        receiptPlaceBinding.placeAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plcae_back:
                finish();
                break;
            case R.id.place_add:
                startActivity(new Intent(this, ChangeAddressActivity.class)
                        .putExtra("title", "新增收货地址"));
                break;

        }
    }


}
