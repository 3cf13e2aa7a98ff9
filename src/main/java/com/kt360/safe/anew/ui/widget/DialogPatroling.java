/*
 * Bottom dialog that lists patrol sign-in points and shows itself as soon as it is constructed.
 * The title reports how many points are in the list. Tapping a row looks up the item at that
 * position in the constructor's list and passes its sign site id, QR code and checked flag to the
 * listener. Because show() runs inside the constructor, the listener can only be attached after
 * the dialog is visible, and taps made before that are dropped by the null check.
 */
package com.kt360.safe.anew.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.model.bean.PatrolSiteBean;
import com.kt360.safe.anew.ui.adapter.PatrolingDialogAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;

import java.util.List;

/**
 * 说明：巡更过程中点击那个定位按钮弹出的对话框列表
 */
public class DialogPatroling extends Dialog {

  /**
   * Optional tap receiver; when it is null, row taps do nothing.
   */
  private OnButtonClickListener onButtonClickListener;

  @SuppressLint("SetTextI18n")
  public DialogPatroling(Context context, final List<PatrolSiteBean> list) {
    super(context, R.style.photoDialog);
    setContentView(R.layout.a_layout_dialog_patroling);
    Window window = getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.BOTTOM);
    setCanceledOnTouchOutside(true);
    RecyclerView recycler_view = (RecyclerView) window.findViewById(R.id.recycler_view);//消息
    TextView tv_sign = (TextView) window.findViewById(R.id.tv_sign);//标题
    // The count comes from the list size. For example, three points give "签到点(共3个)".
    tv_sign.setText("签到点(共" + list.size() + "个)");
    recycler_view.setLayoutManager(new LinearLayoutManager(context));
    // Adds a one-dp divider below each row, converted to pixels for the device.
    recycler_view.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
    PatrolingDialogAdapter adapter = new PatrolingDialogAdapter(context, R.layout.a_item_dialog_patroling, list);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes the same list the adapter was built from, so the reported id, code
        // and flag belong to the tapped row.
        if (onButtonClickListener != null) {
          onButtonClickListener.onItem(list.get(i).getSignSiteId(), list.get(i).getQrCode(), list.get(i).isChecked());
        }
      }
    });
    // The list is complete up front, so paging is turned off.
    adapter.setEnableLoadMore(false);
    recycler_view.setAdapter(adapter);
    show();
  }

  public OnButtonClickListener getOnButtonClickListener() {
    return onButtonClickListener;
  }

  public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
    this.onButtonClickListener = onButtonClickListener;
  }

  public interface OnButtonClickListener {
    /**
     * Receives the checked flag of the tapped point through the isPhoto parameter.
     */
    void onItem(String id, String qrCode, boolean isPhoto);
  }
}
