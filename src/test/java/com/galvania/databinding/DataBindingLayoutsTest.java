package com.galvania.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding layouts inflated through DataBindingUtil reach the app's mapper and bind their views. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void activityContentViewIsBoundByItsBindingClass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityBalanceBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_balance);

        assertTrue(binding instanceof ActivityBalanceBindingImpl);
        assertSame(binding.getRoot(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(R.id.balance, binding.balance.getId());
        assertEquals(R.id.balance_can_get, binding.balanceCanGet.getId());
        assertEquals(R.id.recharge_btn, binding.rechargeBtn.getId());
        assertSame(activity.findViewById(R.id.balance_back), binding.balanceBack);
    }

    @Test
    public void fragmentLayoutInflatesWithItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        FragmentClassroomBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_classroom, null, false);

        assertEquals(R.id.classroom_rv, binding.classroomRv.getId());
        assertEquals(R.id.classroom_history_rv, binding.classroomHistoryRv.getId());
        // the first tab of the group starts checked, as ClassroomFragment.onResume expects
        assertEquals(R.id.teach_class_1, binding.teachClassRg.getCheckedRadioButtonId());
    }

    @Test
    public void adapterItemBindsOnceAndKeepsItsPinnedIds() {
        Context context = RuntimeEnvironment.getApplication();
        View item = LayoutInflater.from(context).inflate(R.layout.item_search_results_databind_x_layout, null);
        ItemSearchResultsDatabindXLayoutBinding binding = DataBindingUtil.bind(item);

        // BRVAH's holder binds the same view again and must get the attached binding back
        assertSame(binding, DataBindingUtil.bind(item));
        assertSame(item, binding.itemSearchResultsClid);
        // the Impl maps these by the numbers the original build gave them
        assertEquals(2131298135, binding.name.getId());
        assertEquals(2131298441, binding.price.getId());
        assertEquals(2131298026, binding.memberTag.getId());
        assertEquals(R.id.good_comment, binding.goodComment.getId());
    }
}
