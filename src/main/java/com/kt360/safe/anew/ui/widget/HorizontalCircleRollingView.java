/*
 * Builds a row of 64dp round text items inside one horizontal LinearLayout and tracks which one is
 * selected. setList rebuilds the row from scratch and clears the selection. A tap, setSelected or
 * setFirstIndex changes mSelectedIndex, then paint redraws every item: filled blue with white text
 * when selected, white with blue text otherwise. mItems mirrors the container's children by index,
 * so the index captured in each click listener is that item's position.
 */
package com.kt360.safe.anew.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt360.safe.anew.model.bean.Mode;

import java.util.ArrayList;

/**
 * A sideways-scrolling row of round mode buttons (the modes' names); one is selected at a time
 * by tapping it.
 */
public class HorizontalCircleRollingView extends HorizontalScrollView {

    private final LinearLayout mContainer;
    private final ArrayList<TextView> mItems = new ArrayList<TextView>();
    /**
     * -1 means nothing is selected; setSelected maps any out-of-range index to it.
     */
    private int mSelectedIndex = -1;
    private final int mSize;

    public HorizontalCircleRollingView(Context context) {
        this(context, null);
    }

    public HorizontalCircleRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // 64dp in pixels, for example 192 at density 3. It is each item's width and height, and an
        // eighth of it (24 there) is the margin and side padding.
        mSize = (int) (64 * context.getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setList(ArrayList<Mode> modes) {
        // Old views, items and selection are dropped first, so a null list leaves an empty row.
        mContainer.removeAllViews();
        mItems.clear();
        mSelectedIndex = -1;
        if (modes == null) return;
        int margin = mSize / 8;
        for (int i = 0; i < modes.size(); i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(modes.get(i).getModename());
            item.setTextSize(12);
            item.setMaxLines(2);
            item.setPadding(margin, 0, margin, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mSize, mSize);
            lp.setMargins(margin, margin, margin, margin);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(index);
                }
            });
            mContainer.addView(item, lp);
            mItems.add(item);
        }
        paint();
    }

    /** Selects the item at index and scrolls so it is the first one seen. */
    public void setFirstIndex(final int index) {
        setSelected(index);
        // Posted so the scroll runs after layout, when getLeft of the new items is known. The
        // bounds are checked again inside because the list may have changed by then.
        post(new Runnable() {
            @Override
            public void run() {
                if (index >= 0 && index < mItems.size()) {
                    // One margin is subtracted so the item's left margin stays visible at the
                    // start of the row.
                    scrollTo(mItems.get(index).getLeft() - mSize / 8, 0);
                }
            }
        });
    }

    public void setSelected(int index) {
        mSelectedIndex = index >= 0 && index < mItems.size() ? index : -1;
        paint();
    }

    /** The selected item, -1 when none. */
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    private void paint() {
        for (int i = 0; i < mItems.size(); i++) {
            boolean selected = i == mSelectedIndex;
            // A new drawable is made per item on every paint, so no two items share one
            // background.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(selected ? 0xff3a8ee6 : 0xffffffff);
            circle.setStroke(2, 0xff3a8ee6);
            TextView item = mItems.get(i);
            item.setBackgroundDrawable(circle);
            item.setTextColor(selected ? 0xffffffff : 0xff3a8ee6);
        }
    }
}
