/*
 * Binds saved delivery address rows and gives each row a popup menu for setting the default,
 * editing and deleting. Row buttons and menu entries report the row's layout position through the
 * delete, edit and check listeners that the caller sets. The check listener serves both the row's
 * check text and the default toggles in the menu. The item's deft value drives both the row's
 * default tag and the menu's check box.
 */
package com.galvania.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ReceiptPlaceBean;

import java.util.List;

public class ReceiptPlaceAdapter extends BaseQuickAdapter<ReceiptPlaceBean> {
    private DelateListener delateListener;
    private EditListener editListener;
    private CheckListener checkListener;

    public ReceiptPlaceAdapter(List<ReceiptPlaceBean> data) {
        super(R.layout.item_receipt_place, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptPlaceBean item) {
        // A new menu view and PopupWindow are built on every bind, so each row's menu starts from
        // that row's deft value at bind time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_menu_layout, null);
        // A touch outside the popup dismisses it.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        // Province/city and the address detail are joined with no separator.
        helper.setText(R.id.place_address, item.getProvinceCity() + item.getAddressDetail());
        helper.setText(R.id.place_name, item.getName());
        helper.setText(R.id.place_nub, item.getPhone());
        helper.setText(R.id.place_wxyh_id, "身份证：" + item.getIdcard());
        // The ID-card label text is set first either way, and the view is then hidden when the ID
        // card is empty.
        if (TextUtils.isEmpty(item.getIdcard())) {
            helper.getView(R.id.place_wxyh_id).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.place_wxyh_id).setVisibility(View.VISIBLE);
        }
        // Any nonzero deft shows the default tag, but the check box below is ticked only when deft
        // is exactly 1.
        helper.getView(R.id.tag_default).setVisibility(item.getDeft() == 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.place_delate).setOnClickListener(v -> delateListener.delateListener(helper.getLayoutPosition()));
        helper.getView(R.id.place_edit).setOnClickListener(v -> editListener.editListener(helper.getLayoutPosition()));
        helper.getView(R.id.place_check_text).setOnClickListener(v -> checkListener.checkListener(helper.getLayoutPosition()));
        CheckBox def_check = view.findViewById(R.id.default_select);
        LinearLayout layout = view.findViewById(R.id.default_address_layout);
        if (item.getDeft() == 1) {
            def_check.setChecked(true);
        } else {
            def_check.setChecked(false);
        }
        // The menu listeners are attached each time the menu opens, not on bind, and each opening
        // replaces the previous ones.
        helper.getView(R.id.more).setOnClickListener(v -> {
            // Shows the popup below the more button with no offset.
            popup.showAsDropDown(helper.getView(R.id.more), 0, 0, Gravity.CENTER);
            // A CheckBox flips its own checked state when clicked, so this handler only reports
            // the position and closes the menu.
            def_check.setOnClickListener(v1 -> {
                checkListener.checkListener(helper.getLayoutPosition());
                popup.dismiss();
            });
            // Clicking the surrounding layout does not toggle the box, so the handler flips the
            // check state by hand to keep it in step.
            layout.setOnClickListener(v1 -> {
                checkListener.checkListener(helper.getLayoutPosition());
                if (def_check.isChecked()) {
                    def_check.setChecked(false);
                } else {
                    def_check.setChecked(true);
                }
                popup.dismiss();
            });
            view.findViewById(R.id.edit_layout).setOnClickListener(v1 -> {
                editListener.editListener(helper.getLayoutPosition());
                popup.dismiss();
            });
            view.findViewById(R.id.delete_layout).setOnClickListener(v1 -> {
                delateListener.delateListener(helper.getLayoutPosition());
                popup.dismiss();
            });
        });

    }


    public void setOnDelateListener(DelateListener delateListener) {
        this.delateListener = delateListener;
    }

    public void setOnEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void setOnCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Every listener receives the layout position read at tap time.
     */
    public interface DelateListener {
        void delateListener(int position);
    }

    public interface EditListener {
        void editListener(int position);
    }

    public interface CheckListener {
        void checkListener(int position);
    }
}
