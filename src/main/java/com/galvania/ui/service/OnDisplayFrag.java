/*
 * Shows a vertical list of one dresser's works, fetched from the work-detail endpoint each time
 * the fragment resumes. createView inflates the binding, and viewCreated reads the id from the
 * arguments and attaches an adapter to a list the fragment owns. onResume empties that list before
 * requesting it again, so each response replaces the earlier rows instead of adding to them.
 */
package com.galvania.ui.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.OnDispalyAdp;
import com.galvania.base.BaseFragment;
import com.galvania.bean.OnDispalyBean;
import com.galvania.databinding.FragmentOnDisplayLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

import java.util.ArrayList;
import java.util.List;

public class OnDisplayFrag extends BaseFragment {

    private List<OnDispalyBean> onDispalyBeanList;
    private OnDispalyAdp onDispalyAdp;
    /**
     * Read from the "type" argument key; Bundle.getInt gives 0 when that key is absent.
     */
    private int dresserId;
    /**
     * Assigned in createView; viewCreated dereferences it, so createView has to have run first.
     */
    private FragmentOnDisplayLayoutBinding onDisplayLayoutBinding;

    @Override
    public void viewCreated(View parent, Bundle savedInstanceState) {

        dresserId = getArguments().getInt("type");
        onDispalyBeanList = new ArrayList<>();
        // The adapter holds this same list object, so the clear/addAll calls below followed by
        // notifyDataSetChanged are what change the rows on screen.
        onDispalyAdp = new OnDispalyAdp(onDispalyBeanList);
        onDisplayLayoutBinding.onDisplayRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        onDisplayLayoutBinding.onDisplayRecycle.setAdapter(onDispalyAdp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptied and redrawn before the request so a returning user never sees the previous rows,
        // and a failed request leaves the list blank.
        onDispalyBeanList.clear();
        onDispalyAdp.notifyDataSetChanged();
        getDisplayList();
    }

    private void getDisplayList() {

        NetService.create(mContext).get()
                .addUrl("https://api.service.example/public/dresser/work-detail")
                .addParam("dresserId",dresserId)
                .execute(new NetCallbackBase<List<OnDispalyBean>>() {
                    @Override
                    public void onResult(boolean success, String errorMsg, List<OnDispalyBean> works) {
                        super.onResult(success, errorMsg, works);
                        if(success){
                            // A null or empty result adds nothing but still notifies the adapter;
                            // on failure the adapter is not notified at all.
                            if(works != null && works.size() > 0){
                                onDispalyBeanList.addAll(works);
                            }
                            onDispalyAdp.notifyDataSetChanged();
                        }
                    }
                },new TypeToken<List<OnDispalyBean>>(){});
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onDisplayLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_display_layout,container,false);
        return onDisplayLayoutBinding.getRoot();
    }
}
