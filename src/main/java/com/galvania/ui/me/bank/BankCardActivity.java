/*
 * Shows the user's bound bank cards in a list, with links to add a card and to each card's detail
 * screen. The list is fetched in onResume, so returning from AddCardActivity or BankInfoActivity
 * reloads it. The adapter holds the same bankBeans list that the callback clears and refills, so
 * notifyDataSetChanged is enough to redraw.
 */
package com.galvania.ui.me.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.BankCardAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.BankBean;
import com.galvania.databinding.ActivityBankCardBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends BaseActivity {
    private ActivityBankCardBinding bankCardBinding;
    private BankCardAdp bankCardAdp;
    /**
     * Shared with the adapter by reference, so it must be changed in place, never reassigned, or
     * the adapter keeps showing the old list.
     */
    private List<BankBean> bankBeans;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        bankCardBinding = DataBindingUtil.setContentView(this,R.layout.activity_bank_card);
        initClickView();
        bankBeans = new ArrayList<>();
        bankCardAdp = new BankCardAdp(bankBeans);
        bankCardBinding.bankCardRv.setLayoutManager(new LinearLayoutManager(this));
        bankCardBinding.bankCardRv.setAdapter(bankCardAdp);
        // The card id is sent as a String because BankInfoActivity reads it with getStringExtra
        // and passes it to its requests.
        bankCardAdp.setOnRecyclerViewItemClickListener(((view, position) ->
                startActivity(new Intent(this,BankInfoActivity.class)
                        .putExtra("id",String.valueOf(bankBeans.get(position).getId())))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only on create, picks up cards added or removed on the
        // screens started from here.
        initData();
    }

    private void initData(){
        NetService.create(context).get().addUrl("https://api.shop.example/app/bankCard/list")
                .addHeaderToken().execute(new NetCallbackBase<List<BankBean>>() {
            @Override
            public void onResult(boolean success, String message, List<BankBean> data) {
                super.onResult(success, message, data);
                if (success){
                    // Only a successful response replaces the list; a failed request leaves the
                    // previous cards shown.
                    bankBeans.clear();
                    bankBeans.addAll(data);
                    bankCardAdp.notifyDataSetChanged();
                }
            }
        },new TypeToken<List<BankBean>>(){});
    }

    private void initClickView(){
        bankCardBinding.bankCardAdd.setOnClickListener(this);
        bankCardBinding.bankCardBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bank_card_add:
                // The "passport" and "name" extras are passed through unchanged; AddCardActivity
                // shows them read-only.
                startActivity(new Intent(this,AddCardActivity.class)
                        .putExtra("passport",getIntent().getStringExtra("passport"))
                        .putExtra("name",getIntent().getStringExtra("name")));
                break;
            case R.id.bank_card_back:
                finish();
                break;

        }
    }
}
