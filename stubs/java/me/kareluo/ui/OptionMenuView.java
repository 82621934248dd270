// Stand-in for kareluo's OptionMenuView (me.kareluo.ui.OptionMenuView): a row or column of menu
// entries, each reporting its click to the OnOptionMenuClickListener.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class OptionMenuView extends LinearLayout {
    private OnOptionMenuClickListener listener;

    public OptionMenuView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
    }

    public void setOptionMenus(List<OptionMenu> menus) {
        removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menus.size(); i++) {
            OptionMenu menu = menus.get(i);
            TextView item = new TextView(getContext());
            item.setText(menu.getTitle());
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad, pad, pad);
            int position = i;
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOptionMenuClick(position, menu);
                }
            });
            addView(item);
        }
    }

    public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnOptionMenuClickListener {
        /** Returns true when the menu should close. */
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }
}
