/*
 * Builds a drop-down menu from the a_layout_pop_inspection layout whose two text items report a
 * choice to a listener, as index 0 (tv_inner) or 1 (tv_outer). The constructor inflates the
 * layout, sets up the window and wires the clicks once. Callers then set a listener, may call
 * applyCompat, and call showPopupWindow with an anchor view to open or close the menu. The
 * listener field and setter use the type PopLiveWindow.OnEventListener, so callers pass an
 * implementation of that interface.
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

public class PopInspectionWindow extends PopupWindow {
    private View conentView;
    private LayoutInflater inflater;
    private int statusBarHeight = 70;
    private Context context;

    /**
     * The context is kept because applyCompat later casts it to Activity; all window setup runs
     * here, so the popup can be shown right after construction.
     */
    public PopInspectionWindow(Context context) {
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        conentView = inflater.inflate(R.layout.a_layout_pop_inspection, null);
        setContentView(conentView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(conentView);
        setFocusable(true);   //使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        setOutsideTouchable(true);  //设置点击外部可以隐藏popwindow
        update(); //刷新状态
        // A non-null background lets the window react to outside touches and the back key, which
        // together with setOutsideTouchable closes it when the user taps elsewhere.
        setBackgroundDrawable(new BitmapDrawable());
        // 不拦截触摸事件
        setTouchInterceptor(new View.OnTouchListener() {
            // Returning false passes every event on to the window's own handling, so outside-tap
            // dismissal and item clicks keep working.
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        TextView tvInner = (TextView) conentView.findViewById(R.id.tv_inner);
        TextView tvOuter = (TextView) conentView.findViewById(R.id.tv_outer);

        // The listener is read at click time, so setOnEventListener may be called any time before
        // the tap; with no listener a tap does nothing. Neither handler dismisses the window, so
        // the caller closes it if needed.
        tvInner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(0);
                }
            }
        });
        tvOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(1);
                }
            }
        });
    }

    /**
     * 4.4及以上版本设置全屏
     */
    public void applyCompat() {
        // The flag is set on the host Activity's window, not on the popup; the context must be an
        // Activity or the cast throws ClassCastException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Toggles the menu: if it is closed, it opens 300 px right of and 10 px below the anchor's
     * bottom-left corner; if it is open, it closes.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(view, 300, 10);
        } else {
            this.dismiss();
        }
    }

    /**
     * Null until setOnEventListener is called; both click handlers check for null before use.
     */
    private PopLiveWindow.OnEventListener onEventListener;

    public void setOnEventListener(PopLiveWindow.OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public interface OnEventListener {
        void onChoose(int position);
    }

}
