/*
 * Runs the base activity binding, then fills the seven form fields by id, failing at bind time if
 * a view is absent or of another type. Every clickable view gets a listener that forwards to
 * onViewClicked, which switches on the view id. Each such view is also kept in a private field.
 * unbind lets the base class unbind, nulls the form fields, then removes each listener and drops
 * the kept view.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class DailyPointAddActivity_ViewBinding<T extends DailyPointAddActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Clickable views are kept separately so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View tvTypeView;

  private View tvPrincipalView;

  private View tvPatrolPersonView;

  private View tvAddressView;

  private View ivPhotoView;

  private View btnCommitView;

  public DailyPointAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // These views are both a field and a click target, so they are found once as View and then
    // cast, with a description naming both uses for the error message.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // task it posts, so a fast double tap on commit starts one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds target through the captured parameter, so it keeps the activity
        // reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_principal, "field 'tvPrincipal' and method 'onViewClicked'");
    target.tvPrincipal = finder.castView(view, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    tvPrincipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_patrol_person, "field 'tvPatrolPerson' and method 'onViewClicked'");
    target.tvPatrolPerson = finder.castView(view, R.id.tv_patrol_person, "field 'tvPatrolPerson'", TextView.class);
    tvPatrolPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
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

    super.unbind();

    target.etName = null;
    target.tvType = null;
    target.tvPrincipal = null;
    target.tvPatrolPerson = null;
    target.tvAddress = null;
    target.ivPhoto = null;
    target.btnCommit = null;

    // Removing listeners breaks the view-to-activity link the anonymous listeners hold.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvPrincipalView.setOnClickListener(null);
    tvPrincipalView = null;
    tvPatrolPersonView.setOnClickListener(null);
    tvPatrolPersonView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
