/*
 * Binds the patrol screen's stop button, right-hand icon, patrol-check text and time and distance
 * labels into the activity's fields, and sends clicks on the three clickable views to the
 * activity's single onViewClicked handler, which receives the tapped view to tell them apart. The
 * constructor does every lookup at once after the superclass binding, and unbind reverses it by
 * clearing the fields and detaching each listener from the views it kept.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PatrolingActivity_ViewBinding<T extends PatrolingActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131296896;

  private View view2131296885;

  private View view2131297901;

  public PatrolingActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the given description if the layout lacks this view; the view is
    // then cast into its field, kept for unbind and given a debounced listener so quick repeat
    // taps reach the handler once.
    view = finder.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'onViewClicked'");
    target.ivStop = finder.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_patrol_check, "field 'tvPatrolCheck' and method 'onViewClicked'");
    target.tvPatrolCheck = finder.castView(view, R.id.tv_patrol_check, "field 'tvPatrolCheck'", TextView.class);
    view2131297901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so the fields below are cleared on the same
    // instance whatever the superclass unbind does.
    T target = this.target;
    super.unbind();

    target.ivStop = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.ivRight = null;
    target.tvPatrolCheck = null;

    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131297901.setOnClickListener(null);
    view2131297901 = null;
  }
}
