/*
 * Looks up BroadcastFragment's views when the binding is built. The title button is found, cast to
 * TextView, stored in tvRight and wired to onViewClicked through a debouncing click listener. The
 * content frame is found as a FrameLayout. unbind undoes this: it nulls both fields, detaches the
 * listener and drops the held view.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

/**
 * Binds the title button and the call page container of BroadcastFragment.
 */
public class BroadcastFragment_ViewBinding<T extends BroadcastFragment> extends BaseFragment_ViewBinding<T> {
  private View viewTvRight;

  public BroadcastFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The raw view is kept so unbind can remove its click listener after the target's field is
    // nulled.
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so the fields below are still
    // cleared through it.
    T target = this.target;
    super.unbind();

    target.tvRight = null;
    target.flContent = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
