/*
 * Looks up the activity's views from the source and assigns them to its fields. Clicks on the
 * submit text and on both status icons are routed to onViewClicked, and unbind reverses all of
 * this.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandCheckDecActivity_ViewBinding<T extends RandCheckDecActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listeners after the target's own fields have been nulled.
   */
  private View tvRightView;
  private View ivNormalView;
  private View ivUnnormalView;

  public RandCheckDecActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails when the id is absent, and the description string is used in that
    // failure message.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Debouncing drops rapid repeat clicks, which limits duplicate submissions from this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box only needs its field set and gets no listener, so no view reference is stored
    // for it.
    target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_normal, "field 'ivNormal' and method 'onViewClicked'");
    target.ivNormal = finder.castView(view, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    ivNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_unnormal, "field 'ivUnnormal' and method 'onViewClicked'");
    target.ivUnnormal = finder.castView(view, R.id.iv_unnormal, "field 'ivUnnormal'", ImageView.class);
    ivUnnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured locally before super.unbind runs, so the fields below can still be
    // cleared.
    T target = this.target;

    super.unbind();

    target.tvRight = null;
    target.etChange = null;
    target.ivNormal = null;
    target.ivUnnormal = null;

    // Listeners are detached so these views no longer hold a reference back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivNormalView.setOnClickListener(null);
    ivNormalView = null;
    ivUnnormalView.setOnClickListener(null);
    ivUnnormalView = null;
  }
}
