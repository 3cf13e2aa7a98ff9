/*
 * A text view whose height matches the status bar: building it from an Activity context calls
 * Utils.initSystemBar on that activity, and onMeasure sets its height from
 * Utils.getStatusBarHeight.
 */
package com.kt360.safe.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.kt360.safe.utils.Utils;

public class StatusBarPadding extends TextView {

    private Context ctx;

    public StatusBarPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            Utils.initSystemBar(act,true);
        }
    }

    public StatusBarPadding(Context context) {
        this(context,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height equals the status bar height on KitKat and above, otherwise zero
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only an Activity context yields a height; any other context keeps zero, even on
            // KitKat and above.
            if(ctx instanceof Activity){
                height = Utils.getStatusBarHeight(ctx);
            }
        }
        // The width is taken straight from the spec's size, whatever the spec's mode.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
