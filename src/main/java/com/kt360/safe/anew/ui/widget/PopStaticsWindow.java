/*
 * Builds a drop-down filter menu from a_layout_pop_statics whose four text items report a tap to
 * an OnEventListener as index 0 (tv_all), 1 (tv_day), 2 (tv_week) or 3 (tv_month). The constructor
 * inflates the layout, sets the window up and attaches one click handler per item. After that the
 * caller sets a listener and calls showPopupWindow with an anchor view, and each call opens or
 * closes the menu. applyCompat is an optional extra step that puts the host Activity into
 * fullscreen.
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

public class PopStaticsWindow extends PopupWindow {
    private View conentView;
    private LayoutInflater inflater;
    private int statusBarHeight = 70;
    private Context context;

    /**
     * The context is saved for the Activity cast in applyCompat; init finishes all window setup
     * before the constructor returns.
     */
    public PopStaticsWindow(Context context) {
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        conentView = inflater.inflate(R.layout.a_layout_pop_statics, null);
        setContentView(conentView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(conentView);
        setFocusable(true);   //使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        setOutsideTouchable(true);  //设置点击外部可以隐藏popwindow
        update(); //刷新状态
        // Without a non-null background the window would not get outside touches or the back key,
        // and setOutsideTouchable could not close it.
        setBackgroundDrawable(new BitmapDrawable());
        // 不拦截触摸事件
        setTouchInterceptor(new View.OnTouchListener() {
            // Not consuming the event leaves it to the popup's own handling, so outside taps still
            // dismiss it and item clicks still fire.
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        TextView tvAll = (TextView) conentView.findViewById(R.id.tv_all);
        TextView tvDay = (TextView) conentView.findViewById(R.id.tv_day);
        TextView tvWeek = (TextView) conentView.findViewById(R.id.tv_week);
        TextView tvMonth = (TextView) conentView.findViewById(R.id.tv_month);

        // The index each handler sends is fixed by its view, not by its position in the layout, so
        // reordering items in the layout does not change the numbers. The listener is read at tap
        // time and may be null, in which case the tap is ignored.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(0);
                }
            }
        });
        tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(1);
                }
            }
        });
        tvWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(2);
                }
            }
        });
        // As with the other items, the menu is not dismissed after a choice; the caller must close
        // it if wanted.
        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(3);
                }
            }
        });
    }

    /**
     * 4.4及以上版本设置全屏
     */
    public void applyCompat() {
        // The context must be an Activity, or the cast below throws ClassCastException; the
        // fullscreen flag applies to that Activity's window, not to the popup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * When closed, the menu opens 300 px right of and 10 px below the anchor's bottom-left corner;
     * when open, the same call closes it.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(view, 300, 10);
        } else {
            this.dismiss();
        }
    }

    private OnEventListener onEventListener;

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public interface OnEventListener {
        void onChoose(int position);
    }

}
