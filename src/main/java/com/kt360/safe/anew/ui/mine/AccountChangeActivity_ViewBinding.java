/*
 * Finds AccountChangeActivity's five required display views and assigns them to its fields, then
 * wires four clickable rows to the single onViewClicked method through debouncing listeners. Every
 * click passes the clicked view, so the activity tells photo, sex, signature and commit apart by
 * view id. unbind clears the fields, removes each listener and drops the stored views.
 */
package com.kt360.safe.anew.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class AccountChangeActivity_ViewBinding<T extends AccountChangeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The four view fields exist only so unbind can remove the listeners set on them.
   */
  private View userPhotoView;

  private View userSexView;

  private View userSignView;

  private View commitBtnView;

  public AccountChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.userPhotoImage = finder.findRequiredViewAsType(source, R.id.user_photo_image, "field 'userPhotoImage'", ImageView.class);
    target.userNameText = finder.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.userSexText = finder.findRequiredViewAsType(source, R.id.user_sex_text, "field 'userSexText'", TextView.class);
    target.jid = finder.findRequiredViewAsType(source, R.id.jid, "field 'jid'", TextView.class);
    target.userSignText = finder.findRequiredViewAsType(source, R.id.user_sign_text, "field 'userSignText'", TextView.class);
    // Photo, sex, signature and commit all call the same onViewClicked with the clicked view, and
    // the activity's switch on its id picks the action.
    view = finder.findRequiredView(source, R.id.user_photo, "method 'onViewClicked'");
    userPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_sex, "method 'onViewClicked'");
    userSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_sign, "method 'onViewClicked'");
    userSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base unbind runs before this class clears its own fields.
    super.unbind();

    target.userPhotoImage = null;
    target.userNameText = null;
    target.userSexText = null;
    target.jid = null;
    target.userSignText = null;

    // Each listener is removed before its view reference is dropped, so a released activity no
    // longer receives clicks.
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    userSexView.setOnClickListener(null);
    userSexView = null;
    userSignView.setOnClickListener(null);
    userSignView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
