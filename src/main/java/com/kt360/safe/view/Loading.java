/*
 * Builds a busy dialog entirely in code: a translucent dark column holding a spinner above a white
 * message line. showTitle changes the message and shows the dialog only when it is hidden, so
 * repeated calls just swap the text. close dismisses the dialog if it is showing, then toasts the
 * message unless it is null or empty.
 */
package com.kt360.safe.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A small busy dialog with a changing message; close(message) hides it and toasts the message
 * when there is one.
 */
public class Loading extends Dialog {

    private final TextView mTitle;

    public Loading(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels; e.g. at density 2.0 the padding is 32 px, and the message sits 16 px
        // below the spinner.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xcc000000);
        layout.addView(new ProgressBar(context));
        mTitle = new TextView(context);
        mTitle.setTextColor(0xffffffff);
        mTitle.setPadding(0, pad / 2, 0, 0);
        layout.addView(mTitle);
        setContentView(layout);
        // Neither the back key nor an outside tap dismisses the dialog, so it stays until close or
        // dismiss is called.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Shows the dialog (if hidden) with this message. */
    public void showTitle(String title) {
        mTitle.setText(title);
        if (!isShowing()) {
            try {
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void close(String message) {
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception ignored) {
            }
        }
        if (message != null && message.length() > 0) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
