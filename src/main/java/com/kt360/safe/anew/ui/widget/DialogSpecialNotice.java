/*
 * Bottom dialog that collects a signature on a SignaturePad and shows itself as soon as it is
 * constructed. ButterKnife fills the view fields from the inflated layout. The flag, person type
 * and notice type then choose the heading text and whether a skip option is offered. Signing
 * enables clear and commit, and clearing disables them again. Commit passes the pad's bitmap with
 * the flag to the listener, and skip calls onSkip. Neither path dismisses the dialog.
 */
package com.kt360.safe.anew.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.kt360.safe.R;

/**
 * 说明：专门通知对话框
 */
public class DialogSpecialNotice extends Dialog implements SignaturePad.OnSignedListener {


  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_clear)
  TextView tvClear;
  @BindView(R.id.signature_pad)
  SignaturePad signaturePad;
  @BindView(R.id.btn_commit)
  Button btnCommit;
  @BindView(R.id.tv_skip)
  TextView tvSkip;

  public DialogSpecialNotice(Context context, String personType, String noticeType) {
    this(context, personType, noticeType, "normal");
  }

  /**
   * Kept so commit can hand it back unchanged with the signature bitmap.
   */
  private String flag = "";

  public DialogSpecialNotice(Context context, String flag, String personType, String noticeType) {
    super(context, R.style.photoDialog);
    this.flag = flag;
    View contentView = View.inflate(context, R.layout.a_layout_dialog_special_notice, null);
    Window window = getWindow();
    window.setContentView(contentView);
    // Binding has to finish before the fields below are used; until then tvSkip, tvCancel and the
    // pad are null.
    ButterKnife.bind(this, contentView);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.BOTTOM);
    setCanceledOnTouchOutside(true);
    // Flag "1" is the inspector case: no skip, and an inspector-signature heading. Any other flag
    // falls through to the notice and person rules.
    if (flag.equals("1"))
    {
      tvSkip.setVisibility(View.GONE);
      tvCancel.setText("检查人签名");
    } else {


      // A "weekly" notice must be signed, so skip is hidden; any other notice type allows
      // skipping.
      if (noticeType.equals("weekly")) {//周集体宣传教育
        tvSkip.setVisibility(View.GONE);
      } else {
        tvSkip.setVisibility(View.VISIBLE);
      }

      // Person type "1" gets the inspected-party heading; anything else gets the school-head
      // heading.
      if (personType.equals("1")) {
        tvCancel.setText("被检查人签名");
      } else {
        tvCancel.setText("学校负责人签名");
      }
    }
    // From here the pad's callbacks keep clear and commit enabled only while a signature is
    // present.
    signaturePad.setOnSignedListener(this);

    show();
  }

  @Override
  public void onStartSigning() {

  }

  @Override
  public void onSigned() {
    // The first stroke makes the signature usable, so both clearing and committing become
    // available.
    tvClear.setEnabled(true);
    btnCommit.setEnabled(true);
  }

  @Override
  public void onClear() {
    // An empty pad cannot be cleared or submitted.
    tvClear.setEnabled(false);
    btnCommit.setEnabled(false);
  }

  private OnButtonClickListener onButtonClickListener;

  public OnButtonClickListener getOnButtonClickListener() {
    return onButtonClickListener;
  }

  public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
    this.onButtonClickListener = onButtonClickListener;
  }

  /**
   * Receives either a submitted signature with the dialog's flag, or a skip.
   */
  public interface OnButtonClickListener {
    void onItem(Bitmap bitmap, String flag);

    void onSkip();
  }

  /**
   * Clear empties the pad, which leads to onClear and disables the buttons. Commit and skip only
   * report to the listener and do nothing when none is set.
   */
  @OnClick({R.id.tv_clear, R.id.btn_commit, R.id.tv_skip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_clear://清除
        signaturePad.clear();
        break;
      case R.id.btn_commit://提交
        if (onButtonClickListener != null) {
          onButtonClickListener.onItem(signaturePad.getSignatureBitmap(), flag);
        }
        break;
      case R.id.tv_skip:
        if (onButtonClickListener != null) {
          onButtonClickListener.onSkip();
        }
        break;
    }
  }
}
