/*
 * Drop-down menu offering new task, common task and device setting entries. Which entries appear
 * depends on flags of the current account, read from the application singleton. The constructor
 * inflates the layout, applies those flags and wires each entry to report its int code to an
 * OnEventListener. showPopupWindow toggles the menu below an anchor, and applyCompat can make the
 * host Activity fullscreen. Visibility is decided once per instance, so a permission change needs
 * a new popup to show up. Taps do not close the menu.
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

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;

public class PopBroadWindow extends PopupWindow {
    private View conentView;
    private int statusBarHeight = 70;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The context must be an Activity if applyCompat is used, because that method casts it.
     */
    public PopBroadWindow(final Context context) {
        this.context=context;
        init(context);
    }

    private void init(final Context context) {
        inflater = LayoutInflater.from(context);
        conentView = inflater.inflate(R.layout.a_layout_pop_broad, null);
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(conentView);
        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // An empty background is needed on older platforms for outside-touch dismissal to work.
        setBackgroundDrawable(new BitmapDrawable());
        // Returning false leaves all touches to the default handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               return false;
            }
        });
        TextView tvNewTask= (TextView) conentView.findViewById(R.id.tv_new_task);
        TextView tvCommonTask= (TextView) conentView.findViewById(R.id.tv_common_task);
        TextView tvDeviceSetting= (TextView) conentView.findViewById(R.id.tv_device_setting);
        //根据广播权限显示 新建任务和常用任务
        if(MyApplication.getInstance().getCurrentAccount().getIsBroadcastSpeak().equals("false")){
            // Reached only when the broadcast flag is the exact string "false". Any other value,
            // such as "true", shows both task entries.
            tvNewTask.setVisibility(View.GONE);
            tvCommonTask.setVisibility(View.GONE);
        }else {
            tvNewTask.setVisibility(View.VISIBLE);
            tvCommonTask.setVisibility(View.VISIBLE);
        }
        //根据学校管理员权限显示 设备设置
        if(MyApplication.getInstance().getCurrentAccount().getIsSchoolManager().equals("false")){
            // Hidden only for the exact string "false"; any other value of the school manager flag
            // keeps device setting visible.
            tvDeviceSetting.setVisibility(View.GONE);
        }else {
            tvDeviceSetting.setVisibility(View.VISIBLE);
        }

        tvNewTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set yet, the tap is dropped.
                if (onEventListener != null) {
                    onEventListener.onChoose(0);
                }
            }
        });
        tvCommonTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(1);
                }
            }
        });
        tvDeviceSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventListener != null) {
                    onEventListener.onChoose(2);
                }
            }
        });
    }


    //全屏显示
    public void applyCompat() {
        // Below KitKat nothing changes. Otherwise the host window is set to fullscreen, hiding the
        // status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Toggles the popup: a call while it is showing dismisses it instead of opening it again. The
     * offsets place it 300 px right and 10 px below the anchor's bottom-left corner.
     */
    public void showPopupWindow(View v) {
        if (!isShowing()) {
            showAsDropDown(v, 300, 10);

        } else {
            dismiss();
        }
    }

    /**
     * Receives codes 0, 1 or 2 and stays unset until setOnEventListener is called.
     */
    private OnEventListener onEventListener;

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public interface OnEventListener {
        // 0 新建任务  1 我的常用任务  2 设备设置
        void onChoose(int type);
    }
}
