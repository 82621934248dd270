/*
 * Lays out a list of strings as clickable text items that wrap into horizontal rows stacked in a
 * vertical `LinearLayout`, with at most one item selected at a time. Rows can only be built once
 * the view width is known: `setData` stores the strings and builds only if a width is already
 * recorded, otherwise `onSizeChanged` builds on the first size it receives. `addItems` clears the
 * old rows and selection, then `addAnItem` measures each item, opens a new row through `createRow`
 * when the current one lacks room, and adds the item's width to the running row width. The click
 * handler and `setSelected` share `mSelectedItem` and `mSelPos`, and `getItemViewAtPos` walks the
 * rows in order to map a flat position to its view.
 */
package com.galvania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvania.R;

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceItemsView extends LinearLayout {

    /**
     * Size defaults are in dp/sp and are converted to pixels in `init`; the color is ARGB.
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF3E3E3E;
    public static final int DEFAULT_TEXT_SIZE = 11;
    public static final int DEFAULT_ITEM_MARGIN = 16;
    public static final int DEFAULT_ITEM_PADDING_HOR = 16; //16dp  horizontal
    public static final int DEFAULT_ITEM_PADDING_VER = 8; //8dp  vertical
    public static final int DEFAULT_ROW_SPACING = 5; //5dp 行间距

    private Context mContext;

    private List<String> mData;
    private List<LinearLayout> mRows;

    /**
     * Index of the row currently being filled; -1 means no row exists yet.
     */
    private int mLine = -1;
    private int mTextSize = 0;
    private int mTextColor = 0;
    private int mItemBgResourceId;
    private int mItemMargin;

    /**
     * The layout width in pixels, recorded once; 0 means layout has not happened yet.
     */
    private int mWidth = 0;
    /**
     * Running pixel width used by the items already placed in the current row.
     */
    private int mLineWidth = 0;

    private int mPaddingHor = 0;
    private int mPaddingVer = 0;
    private int mRowSpacing = 0;

    private int mSelPos = -1;
    private TextView mSelectedItem;


    public static interface OnItemClickListener {
        public void onItemClick(int position, boolean isSelected);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public SingleChoiceItemsView(Context context) {
        this(context, null);
    }

    public SingleChoiceItemsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleChoiceItemsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        setOrientation(LinearLayout.VERTICAL);

        mData = new ArrayList<String>();
        mRows = new ArrayList<LinearLayout>();
        //cal
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mItemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ITEM_MARGIN, metrics);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, metrics);
        mTextColor = DEFAULT_TEXT_COLOR;
        mPaddingHor = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ITEM_PADDING_HOR, metrics);
        mPaddingVer = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ITEM_PADDING_VER, metrics);
        mRowSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ROW_SPACING, metrics);
        //read config
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.SingleChoiceItemsView);
        // Attributes from XML override the computed defaults; each default is used when its
        // attribute is absent.
        mTextSize = a.getDimensionPixelSize(R.styleable.SingleChoiceItemsView_scv_textSize, mTextSize);
        mTextColor = a.getColor(R.styleable.SingleChoiceItemsView_scv_textColor, mTextColor);
        mItemMargin = a.getDimensionPixelSize(R.styleable.SingleChoiceItemsView_scv_itemMargin, mItemMargin);
        a.recycle();
    }

    public void setData(List<String> listData) {

        mData.clear();
        if (listData != null) {
            mData.addAll(listData);
        }
        // Before the first layout only the data is stored; `onSizeChanged` builds the rows later.
        if (mWidth == 0) // not start layout yet -- onSizeChange not called yet
            return;

        addItems();
    }

    private void addItems() {
        // Rows built earlier and the selection are cleared before an empty list returns.
        removeAllViews();
        mLine = -1;
        mRows.clear();
        mSelectedItem = null;
        mSelPos = -1;

        if (mData == null || mData.size() == 0) {
            return;
        }

        for (int i = 0; i < mData.size(); i++) {
            addAnItem(i);
        }
    }

    private void addAnItem(final int pos) {

        String text = mData.get(pos);
        final TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setBackgroundResource(mItemBgResourceId);
        tv.setTextColor(mTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tv.setPadding(mPaddingHor, mPaddingVer, mPaddingHor, mPaddingVer);

        // Example: with `mWidth` 300, `mLineWidth` 200 and a new item 120 wide, 200 + 120 is not
        // below 300, so a new row is started.
        if (getNowRow() == null || !rowHasSpace(tv)) {
            //create a new row
            createRow();
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right margin is only applied when the remaining width exceeds the item plus the
        // margin. Example: 300 − 100 = 200 > 120 + 16, so the margin is set.
        if (hasMarginSpce(tv)) {
            lp.setMargins(0, 0, mItemMargin, 0);
        }
        //add view to row
        getNowRow().addView(tv, lp);
        //add tag click listener
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected item clears the selection, and clicking another item moves
                // the selection to it. The listener then receives the position and the item's new
                // selected state.
                if (mSelectedItem == null || mSelectedItem == tv) {
                    if (mSelectedItem == tv) {  //cancel selected
                        mSelectedItem.setSelected(false);
                        mSelectedItem = null;
                        mSelPos = -1;
                    } else { //new selected
                        mSelectedItem = tv;
                        mSelectedItem.setSelected(true);
                        mSelPos = pos;
                    }
                } else { //old unselect, new select
                    mSelectedItem.setSelected(false);
                    mSelectedItem = tv;
                    mSelectedItem.setSelected(true);
                    mSelPos = pos;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(pos, tv.isSelected());
                }
            }
        });
        //cal totalLineWidth
        mLineWidth = mLineWidth + getTextViewWidth(tv) + mItemMargin;

    }

    private boolean hasMarginSpce(TextView tv) {
        // Uses the row width measured before this item is added, with a strict comparison.
        boolean rtn = (mWidth - mLineWidth) > (getTextViewWidth(tv) + mItemMargin);
        return rtn;
    }

    private void createRow() {
        //create item container
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Each new row resets the running width; only rows after the first get `mRowSpacing` as a
        // top margin.
        mLine++;
        mLineWidth = 0;
        if (mLine != 0) lp.setMargins(0, mRowSpacing, 0, 0);

        mRows.add(row);
        addView(row, lp);
    }

    private int getTextViewWidth(TextView tv) {
        // Measures with the item's paint, so the text size must be set before calling this, as
        // `addAnItem` does.
        return (int) tv.getPaint().measureText(tv.getText().toString()) + mPaddingHor * 2; //text width + 2*padding
    }

    private boolean rowHasSpace(TextView tv) {
        int tvWid = getTextViewWidth(tv);
        // Strictly less than: an item that would exactly fill the width goes to a new row.
        if (mLineWidth + tvWid < mWidth) {
            return true;
        }
        return false;
    }

    private LinearLayout getNowRow() {
        // Returns null while `mLine` is -1, which forces the first `createRow`.
        if ((mLine >= mRows.size()) || (mLine < 0)) return null;
        return mRows.get(mLine);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only the first nonzero size builds the rows; later width changes do not re-wrap the
        // items.
        if (mWidth == 0) {
            mWidth = w;
            addItems();
        }
    }

    /**
     * This and the setters below only affect items built afterwards; the size is in pixels,
     * because items apply it with `COMPLEX_UNIT_PX`.
     */
    public void setTextSize(int size) {
        this.mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setItemBgResourceId(int bgResourceId) {
        mItemBgResourceId = bgResourceId;
    }

    public void setItemMargin(int margin) {
        mItemMargin = margin;
    }

    /**
     * Changes the selection without notifying `mOnItemClickListener`. Selecting first clears the
     * previous item; deselecting acts only when `pos` is the current selection.
     */
    public void setSelected(int pos, boolean isSelected) {
        if (pos >= mData.size()) return;
        if (isSelected) {
            if (mSelPos == pos) return;

            if (mSelectedItem != null) mSelectedItem.setSelected(false);

            mSelectedItem = getItemViewAtPos(pos);
            if (mSelectedItem != null) {
                mSelectedItem.setSelected(true);
                mSelPos = pos;
            }
        } else {
            if (mSelPos != pos) return;

            if (mSelectedItem != null) {
                mSelectedItem.setSelected(false);
                mSelectedItem = null;
                mSelPos = -1;
            }
        }
    }

    /**
     * Counts items row by row. Example: rows holding 3 and 2 items map position 4 to the second
     * item of row 1. The `break` only ends the inner loop, but `curPos` has already passed `pos`,
     * so no later item matches. It relies on the rows being this view's only children.
     */
    public TextView getItemViewAtPos(int pos) {
        if (pos >= mData.size()) return null;

        TextView view = null;

        int curPos = -1;
        // mLine is the index of the last row
        int lines = mLine;
        for (int i = 0; i <= lines; i++) {
            LinearLayout line = (LinearLayout) getChildAt(i);
            int textViews = line.getChildCount();
            for (int j = 0; j < textViews; j++) {
                ++curPos;
                if (curPos == pos) {
                    view = (TextView) line.getChildAt(j);
                    break;
                }
            }
        }
        return view;
    }

    public int getSelPos() {
        return mSelPos;
    }
}
