/*
 * Builds in code a popup that holds a spinner above a white message on a translucent dark panel,
 * sized to its content. setTitle only changes the text; showing, placing and dismissing the popup
 * are left to the caller.
 */
package com.kt360.safe.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A popup with a spinner and a message, shown over the screen while something uploads.
 */
public class ProgressWindow extends PopupWindow {

    private final TextView mTitle;

    public ProgressWindow(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels, e.g. 48 px at density 3.0; half of it separates the spinner from the
        // text.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xcc000000);
        layout.addView(new ProgressBar(activity));
        mTitle = new TextView(activity);
        mTitle.setTextColor(0xffffffff);
        mTitle.setPadding(0, pad / 2, 0, 0);
        layout.addView(mTitle);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent background; the popup is not focusable and not outside-touchable, so
        // it takes no key focus and ignores touches outside it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(false);
        setOutsideTouchable(false);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
