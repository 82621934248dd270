// Stand-in for kareluo's PopupMenuView (me.kareluo.ui.PopupMenuView): a popup window of option
// menus shown beside a view, on the first of the preferred sides (setSites) where it fits on the
// screen. A click that the listener answers with true closes it.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

public class PopupMenuView extends PopupWindow {
    public static final int SITE_TOP = 0;
    public static final int SITE_LEFT = 1;
    public static final int SITE_RIGHT = 2;
    public static final int SITE_BOTTOM = 3;

    private final OptionMenuView menuView;
    private int[] sites = {SITE_BOTTOM, SITE_TOP, SITE_RIGHT, SITE_LEFT};

    public PopupMenuView(Context context) {
        super(context);
        menuView = new OptionMenuView(context);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setMenuItems(List<OptionMenu> menus) {
        menuView.setOptionMenus(menus);
    }

    public void setOrientation(int orientation) {
        menuView.setOrientation(orientation);
    }

    public void setSites(int... sites) {
        this.sites = sites;
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        menuView.setOnOptionMenuClickListener((position, menu) -> {
            boolean close = listener != null && listener.onOptionMenuClick(position, menu);
            if (close) {
                dismiss();
            }
            return close;
        });
    }

    /**
     * The window is a plain box placed flush against one edge of the anchor, with no bubble or
     * arrow pointing at it, unlike the library's PopupMenuView, which draws the menu in a bubble
     * whose arrow points to the anchor.
     */
    public void show(View anchor) {
        menuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = menuView.getMeasuredWidth();
        int h = menuView.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        int x = at[0];
        int y = at[1] + anchor.getHeight();
        for (int site : sites) {
            int sx = site == SITE_LEFT ? at[0] - w : site == SITE_RIGHT ? at[0] + anchor.getWidth() : at[0];
            int sy = site == SITE_TOP ? at[1] - h : site == SITE_BOTTOM ? at[1] + anchor.getHeight() : at[1];
            if (sx >= frame.left && sy >= frame.top && sx + w <= frame.right && sy + h <= frame.bottom) {
                x = sx;
                y = sy;
                break;
            }
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
