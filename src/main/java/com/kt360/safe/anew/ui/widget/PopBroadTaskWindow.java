/*
 * Drop-down menu with cancel and reset entries that reports the tapped entry as an int code to an
 * OnEventListener. The constructor inflates the layout and wires the clicks. showPopupWindow
 * toggles the menu below an anchor view, and applyCompat can switch the host Activity to
 * fullscreen. Tapping an entry does not close the popup, so the listener must dismiss it if
 * needed.
 */
package com.kt360.safe.anew.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kt360.safe.R;

public class PopBroadTaskWindow extends PopupWindow {
    private View conentView;
    private int statusBarHeight = 70;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The context is kept for applyCompat, which casts it to Activity, so it must be an Activity
     * whenever that method is called.
     */
    public PopBroadTaskWindow(final Context context) {
        this.context=context;
        init(context);
    }

    private void init(final Context context) {
        inflater = LayoutInflater.from(context);
        conentView = inflater.inflate(R.layout.a_layout_pop_broad_task, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(conentView);
        // Focusable plus outside-touchable lets the back key or a tap outside the popup dismiss
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // An empty drawable background is set because older platform versions only dismiss on an
        // outside touch when a background is present.
        setBackgroundDrawable(new BitmapDrawable());
        // Returning false passes every touch on to the normal popup handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               return false;
            }
        });
        TextView tvCancel= (TextView) conentView.findViewById(R.id.tv_cancel);
        TextView tvReset= (TextView) conentView.findViewById(R.id.tv_reset);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before any listener is set is silently ignored.
                if (onEventListener != null) {
                    onEventListener.onChoose(0);
                }
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(1);
                }
            }
        });
    }


    //全屏显示
    public void applyCompat() {
        // Below KitKat nothing changes. From KitKat on, the host window gets FLAG_FULLSCREEN,
        // which hides the status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A second call while the popup is shown dismisses it, so one button can both open and close
     * it. The offsets are pixels: 300 right and 10 down from the anchor's bottom-left corner.
     */
    public void showPopupWindow(View v) {
        if (!isShowing()) {
            showAsDropDown(v, 300, 10);

        } else {
            dismiss();
        }
    }

    private OnEventListener onEventListener;

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * Called on each tap with that entry's code. Because the popup stays open, the same code can
     * arrive more than once.
     */
    public interface OnEventListener {
        //0 取消  1 重置
        void onChoose(int type);
    }
}
