/*
 * Builds a drop-down menu from a_layout_pop_patrol with up to three text items, which report a tap
 * to an OnEventListener as index 0 (tv_scan), 1 (tv_cam) or 2 (tv_daily). A constructor flag
 * decides whether the daily item and its v_daily view are shown. Setup and click wiring all happen
 * during construction. The caller then sets a listener and toggles the menu with showPopupWindow
 * on an anchor view. applyCompat optionally sets fullscreen on the host Activity.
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

public class PopPatrolWindow extends PopupWindow {
    private View conentView;
    private LayoutInflater inflater;
    private int statusBarHeight = 70;
    private Context context;

    /**
     * Defaults to showing the daily item, so this menu offers all three choices.
     */
    public PopPatrolWindow(Context context) {
        this(context,true);
    }
    /**
     * The context is kept for the Activity cast in applyCompat; showDaily is only read once,
     * during init, so it cannot be changed after construction.
     */
    public PopPatrolWindow(Context context,boolean showDaily) {
        this.context = context;
        init(context,showDaily);
    }

    private void init(Context context,boolean showDaily) {
        inflater = LayoutInflater.from(context);
        conentView = inflater.inflate(R.layout.a_layout_pop_patrol, null);
        setContentView(conentView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(conentView);
        setFocusable(true);   //使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        setOutsideTouchable(true);  //设置点击外部可以隐藏popwindow
        update(); //刷新状态
        // A non-null background is what lets the window take outside touches and the back key, so
        // setOutsideTouchable can close it.
        setBackgroundDrawable(new BitmapDrawable());
        // 不拦截触摸事件
        setTouchInterceptor(new View.OnTouchListener() {
            // Returning false leaves every event to the popup's normal handling, so taps outside
            // still close it and item clicks still fire.
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        TextView tvScan = (TextView) conentView.findViewById(R.id.tv_scan);
        TextView tvCam = (TextView) conentView.findViewById(R.id.tv_cam);
        TextView tvDaily = (TextView) conentView.findViewById(R.id.tv_daily);
        View vDaily = conentView.findViewById(R.id.v_daily);
        // GONE removes the daily item and v_daily from layout so they take no space. Indices are
        // fixed per view, so with showDaily false only 0 and 1 can be reported and 2 never is.
        if(!showDaily){
            tvDaily.setVisibility(View.GONE);
            vDaily.setVisibility(View.GONE);
        }

        // Each handler reads the listener at tap time, so it may be set after construction; with
        // no listener a tap does nothing. No handler dismisses the menu, so the caller does that
        // if wanted.
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(0);
                }
            }
        });
        tvCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(1);
                }
            }
        });
        tvDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(2);
                }
            }
        });
    }

    /**
     * 4.4及以上版本设置全屏
     */
    public void applyCompat() {
        // The context must be an Activity, or the cast below throws ClassCastException; the flag
        // changes the Activity's window, not the popup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Opens the menu 300 px right of and 10 px below the anchor's bottom-left corner when closed,
     * and closes it when open, so repeated taps toggle it.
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
