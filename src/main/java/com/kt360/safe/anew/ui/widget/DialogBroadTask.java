/*
 * Bottom-sheet menu for one broadcast task. It shows the task name, hides the cancel, reset and
 * delete entries, then reveals them from the task's execStatus and author. Each action forwards
 * the task id with a one-letter command to an OnButtonClickListener, which must be set before the
 * user taps an action. The bottom text cancel only dismisses.
 */
package com.kt360.safe.anew.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.BroadTaskBean;

/**
 * 说明：广播管理任务操作菜单
 */
public class DialogBroadTask extends Dialog implements View.OnClickListener {
  /**
   * Task set once in the constructor; onClick reads its id for every command.
   */
  private BroadTaskBean curBroadTaskBean;

  public DialogBroadTask(Context context, BroadTaskBean broadTaskBean) {
    super(context, R.style.photoDialog);
    setContentView(R.layout.a_layout_dialog_broad_task);
    Window window = getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.BOTTOM);
    setCanceledOnTouchOutside(true);
    TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
    window.findViewById(R.id.btn_play).setOnClickListener(this);
    window.findViewById(R.id.btn_cancel).setOnClickListener(this);
    window.findViewById(R.id.btn_reset).setOnClickListener(this);
    window.findViewById(R.id.ll_delete).setOnClickListener(this);
    window.findViewById(R.id.tv_cancel).setOnClickListener(this);
    this.curBroadTaskBean = broadTaskBean;
    tv_title.setText(curBroadTaskBean.getTaskName());
    // All three optional actions start hidden, so each status check below only needs to reveal its
    // own entry.
    window.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
    window.findViewById(R.id.btn_reset).setVisibility(View.GONE);
    window.findViewById(R.id.ll_delete).setVisibility(View.GONE);


    //显示
    if (curBroadTaskBean.getExecStatus().equals("0") || curBroadTaskBean.getExecStatus().equals("20")) {
      window.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
    }
    if (curBroadTaskBean.getExecStatus().equals("8")) {
      window.findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
    }
    // Delete needs status "0" and an authorId equal to the logged-in account's user code. The
    // isEmpty check keeps a blank author from ever matching.
    if (curBroadTaskBean.getExecStatus().equals("0") && !TextUtils.isEmpty(curBroadTaskBean.getAuthorId()) &&
        curBroadTaskBean.getAuthorId().equals(MyApplication.getInstance().getCurrentAccount().getUserCode())) {
      window.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
    }

  }

  /**
   * Receiver of the play, cancel, reset and delete commands; it stays null until
   * setOnButtonClickListener is called.
   */
  private OnButtonClickListener onButtonClickListener;

  @Override
  public void onClick(View v) {
    // Maps each clicked view to a command letter: play "S", cancel "C", reset "R", delete "D".
    // These paths leave the dialog open, and only tv_cancel dismisses it.
    switch (v.getId()) {
      case R.id.btn_play://播放
        onButtonClickListener.control(curBroadTaskBean.getId(), "S");
        break;
      case R.id.btn_cancel://取消
        onButtonClickListener.control(curBroadTaskBean.getId(), "C");
        break;
      case R.id.btn_reset://复播
        onButtonClickListener.control(curBroadTaskBean.getId(), "R");
        break;
      case R.id.ll_delete://删除
        onButtonClickListener.control(curBroadTaskBean.getId(), "D");
        break;
      case R.id.tv_cancel://取消
        dismiss();
        break;
    }
  }

  public OnButtonClickListener getOnButtonClickListener() {
    return onButtonClickListener;
  }

  public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
    this.onButtonClickListener = onButtonClickListener;
  }

  /**
   * Called with the task id and the command letter chosen in onClick.
   */
  public interface OnButtonClickListener {
    void control(String id, String command);
  }
}
