/*
 * Centered notice dialog about patrol mode that shows itself as soon as it is constructed. When
 * isPatrol is true it offers a checkbox, and each change to the box is saved straight to shared
 * preferences. The confirm button only closes the dialog.
 */
package com.kt360.safe.anew.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.anew.util.SharedPreferenceUtil;

/**
 * 说明：打开巡更对话框
 */
public class DialogPatrol extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  public DialogPatrol(Context context) {
    // Defaults to showing the checkbox row.
    this(context, true);
  }

  public DialogPatrol(Context context, boolean isPatrol) {
    super(context, R.style.photoDialog);
    setContentView(R.layout.a_layout_dialog_patrol);
    Window window = getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    setCancelable(true);
    window.findViewById(R.id.btn_confirm).setOnClickListener(this);

    LinearLayout ll_check = (LinearLayout) window.findViewById(R.id.ll_check);
    // The checkbox row is shown only in patrol mode. Without it the dialog is just the message
    // plus confirm.
    if (isPatrol) {
      ll_check.setVisibility(View.VISIBLE);
    } else {
      ll_check.setVisibility(View.GONE);
    }
    CheckBox cb_check = (CheckBox) window.findViewById(R.id.cb_check);

    // Changes are written as they happen, so closing the dialog by confirm or by back keeps
    // whatever was last ticked.
    cb_check.setOnCheckedChangeListener(this);
    TextView tv_msg = (TextView) window.findViewById(R.id.tv_msg);
    tv_msg.setText(R.string.patrol_setting_msg);
    // Shown from the constructor, so callers must not call show() again themselves.
    show();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_confirm://确认按钮
        dismiss();
        break;

    }
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // Stores the new checked state as the patrol mode flag.
    SharedPreferenceUtil.setPatrolModeState(b);//保存巡更标示

  }
}
