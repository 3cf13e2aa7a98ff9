/*
 * Binds the user detail screen's views into the activity's fields and sends clicks on three of
 * them to one handler. The constructor first lets the base binding do its own binding. It then
 * looks up eight display views by id and the three clickable views, and keeps each clickable view
 * here as well as in the target. All three listeners call target.onViewClicked with the tapped
 * view, so the activity tells them apart by id. unbind reverses this: it clears every target field
 * and detaches each listener.
 */
package com.kt360.safe.anew.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class UserDetailActivity_ViewBinding<T extends UserDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the listener after the target's own field has been nulled.
   */
  private View ivMesView;
  private View ivTelView;
  private View btnSendView;

  public UserDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // These lookups are required: a missing id or a view of another type makes the finder fail,
    // and the quoted text names the field in its message.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMajor = finder.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_mes, "field 'ivMes' and method 'onViewClicked'");
    target.ivMes = finder.castView(view, R.id.iv_mes, "field 'ivMes'", ImageView.class);
    ivMesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields below can still be cleared, whatever
    // the base does with its reference.
    T target = this.target;
    super.unbind();

    target.ivHead = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvAddress = null;
    target.tvCompany = null;
    target.tvMajor = null;
    target.tvPhone = null;
    target.tvSign = null;
    target.ivMes = null;
    target.ivTel = null;
    target.btnSend = null;

    // Each listener captures target, so removing it stops these views from keeping the activity
    // reachable.
    ivMesView.setOnClickListener(null);
    ivMesView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
