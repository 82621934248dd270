/*
 * Lists wallet change records for one month, paged and filtered to either income or spending.
 * Every reload is requested through the pull layout's autoRefresh. Its refresh callback resets
 * page to 0, empties the list and calls initData, while load more calls initData with the current
 * page. initData sends the month from the header text, the current type and a wallet type taken
 * from the isPersonal extra, appends the returned rows and advances the page only when rows came
 * back. The month picker and the two tabs change this shared query state and then refresh.
 */
package com.galvania.ui.me.makeup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galvania.R;
import com.galvania.adapter.BalanceDetailAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MakeUpBillBean;
import com.galvania.databinding.ActivityMakeupBillingLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.VUtils;
import com.galvania.widget.PullToRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class MakeUpBillingDetailsAty extends BaseActivity {
    ActivityMakeupBillingLayoutBinding makeupBillingLayoutBinding;
    BalanceDetailAdp makeUpBillingAdp;
    /**
     * Backing list shared with the adapter; it is cleared on refresh and appended to on each
     * successful page.
     */
    List<MakeUpBillBean.WalletInfoBean> makeUpBillBeanList;
    Calendar endDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    /**
     * Initial month shown by the picker; it is not updated after a pick.
     */
    Calendar selectedDate = Calendar.getInstance();

    private PopupMenuView mPopupMenuView;
    TimePickerView pvTime;
    /**
     * Next page index to request, starting at 0; it advances only after a non-empty page.
     */
    private int page = 0;
    /**
     * True while the pending request came from a refresh and false for load more; read when the
     * answer arrives.
     */
    private boolean refreshing;
    private int currentType = 1;//1/2 1收入明细 2支出明细

    @Override
    public void onCreates(Bundle savedInstanceState) {
        makeupBillingLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_makeup_billing_layout);
        makeupBillingLayoutBinding.makeupBillingBack.setOnClickListener(this);
        makeupBillingLayoutBinding.makeUpBillingCalendar.setOnClickListener(this);
        makeupBillingLayoutBinding.makeupBillingIncomeDetails.setOnClickListener(this);
        makeupBillingLayoutBinding.makeupBillingSpendingDetails.setOnClickListener(this);
        makeupBillingLayoutBinding.makeupScreening.setOnClickListener(this);

        // The header starts at the current month in yyyy-MM and doubles as the date parameter of
        // every request.
        makeupBillingLayoutBinding.makeUpBillingTime.setText(VUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM"));

        // The screening button shows this menu; each item only toasts its own title.
        mPopupMenuView = new PopupMenuView(this);
        mPopupMenuView.setMenuItems(Arrays.asList(new OptionMenu("复制"),
                new OptionMenu("转发到朋友圈"),
                new OptionMenu("收藏"),
                new OptionMenu("翻译"),
                new OptionMenu("删除")));
        mPopupMenuView.setOnMenuClickListener((position, menu) -> {
            Toast.makeText(context, menu.getTitle(), Toast.LENGTH_SHORT).show();
            return true;
        });
        mPopupMenuView.setSites(3, 1, 0, 2);
        mPopupMenuView.setOrientation(LinearLayout.VERTICAL);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("选项item1");
        titles.add("选项item2");
        titles.add("选项item3");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MakeUpBillingDetailsAty.this, "点击事件触发", Toast.LENGTH_SHORT).show();
            }
        };
        listeners.add(listener);
        listeners.add(listener);
        listeners.add(listener);

        listeners.add(listener);

        //控制时间范围
        startDate.set(1790, 1, 1);
        endDate.set(2050, 1, 1);

        // Built after the range is set, since the builder takes startDate and endDate.
        timePicker();

        makeUpBillBeanList = new ArrayList<>();
        makeUpBillingAdp = new BalanceDetailAdp(makeUpBillBeanList);
        makeupBillingLayoutBinding.makeUpBillingRecycle.setLayoutManager(new LinearLayoutManager(this));
        makeupBillingLayoutBinding.makeUpBillingRecycle.setAdapter(makeUpBillingAdp);
        makeupBillingLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh starts from page 0 and clears old rows before the request, so rows
                // from another month or type do not mix in.
                page = 0;
                refreshing = true;
                makeUpBillBeanList.clear();
                makeUpBillingAdp.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load more keeps page and the existing rows, so the request asks for the next
                // page.
                refreshing = false;
                initData();
            }
        });
        // The first load also goes through the refresh path.
        makeupBillingLayoutBinding.pullLayout.autoRefresh();
    }

    private void initData() {
        //walletType：个人为1，否则为2
        NetService.create(context).get().addUrl("https://api.salon.example/app/walletChange/list").addHeaderToken()
                .addParam("pageSize", 10)
                .addParam("currentPage", page)
                .addParam("walletType", getIntent().getBooleanExtra("isPersonal", false) ? 1 : 2)
                .addParam("date", makeupBillingLayoutBinding.makeUpBillingTime.getText().toString())
                .addParam("status", currentType)
                .execute(new NetCallbackBase<MakeUpBillBean>() {
                    @Override
                    public void onResult(boolean success, String msg, MakeUpBillBean makeUpBillBean) {
                        super.onResult(success, msg, makeUpBillBean);
                        // refreshing marks the response to a refresh rather than a load more.
                        makeupBillingLayoutBinding.pullLayout.stopRefreshOrLoad(refreshing, success);
                        if (success) {
                            // The total amount label is replaced on every successful page,
                            // including load more.
                            makeupBillingLayoutBinding.makeupUpBillingMoney.setText(makeUpBillBean.getAmount());
                            if (makeUpBillBean.getWalletInfo() != null)
                                makeUpBillBeanList.addAll(makeUpBillBean.getWalletInfo());
                            makeUpBillingAdp.notifyDataSetChanged();
                            // An empty or missing page leaves page unchanged, so a repeated load
                            // more asks for the same page again.
                            if (makeUpBillBean.getWalletInfo() != null && makeUpBillBean.getWalletInfo().size() > 0)
                                page++;
                        }
                    }
                }, MakeUpBillBean.class);
    }

    /**
     * 时间选择器
     */
    private void timePicker() {
        // Picking a month rewrites the header and refreshes, and the refresh then reads the header
        // as its date.
        pvTime = new TimePickerBuilder(context, (date, v) -> {
            makeupBillingLayoutBinding.makeUpBillingTime.setText(new SimpleDateFormat("yyyy-MM").format(date));
            makeupBillingLayoutBinding.pullLayout.autoRefresh();
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }

    @Override
    public void onClick(View v) {
        // Both tab underline drawables are built on every click, whichever view was tapped; the
        // red one marks the selected tab.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_red_tab_50);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable drawable1 = ContextCompat.getDrawable(context, R.drawable.bg_white_tab);
        drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        switch (v.getId()) {
            case R.id.makeup_billing_back:
                finish();
                break;
            case R.id.make_up_billing_calendar:
                // Hides the soft keyboard before the picker appears.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                if (pvTime != null)
                    pvTime.show();
                break;
            case R.id.makeup_billing_income_details:
                makeupBillingLayoutBinding.makeupBillingIncomeDetails.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                makeupBillingLayoutBinding.makeupBillingSpendingDetails.setTextColor(ContextCompat.getColor(context, R.color.color_222222));
                makeupBillingLayoutBinding.makeupBillingIncomeDetailsLine.setCompoundDrawables(null, null, null, drawable);
                makeupBillingLayoutBinding.makeupBillingSpendingDetailsLine.setCompoundDrawables(null, null, null, drawable1);
                // Switching tab sets the value sent as the status parameter and refreshes from
                // page 0.
                currentType = 1;
                makeupBillingLayoutBinding.pullLayout.autoRefresh();
                break;
            case R.id.makeup_billing_spending_details:
                makeupBillingLayoutBinding.makeupBillingIncomeDetails.setTextColor(ContextCompat.getColor(context, R.color.color_222222));
                makeupBillingLayoutBinding.makeupBillingSpendingDetails.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                makeupBillingLayoutBinding.makeupBillingIncomeDetailsLine.setCompoundDrawables(null, null, null, drawable1);
                makeupBillingLayoutBinding.makeupBillingSpendingDetailsLine.setCompoundDrawables(null, null, null, drawable);
                currentType = 2;
                makeupBillingLayoutBinding.pullLayout.autoRefresh();
                break;
            case R.id.makeup_screening:
                mPopupMenuView.show(v);
                break;
            default:
                break;
        }
    }
}
