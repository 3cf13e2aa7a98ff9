/*
 * Connects BroadTaskActivity's annotated fields and click handler to views found in the source,
 * and undoes all of it in unbind. The constructor looks up each required view and casts it into
 * the matching field. For the three clickable views it also keeps a reference and installs a
 * debouncing listener that forwards to onViewClicked. unbind clears the fields, removes those
 * listeners and drops the kept references.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class BroadTaskActivity_ViewBinding<T extends BroadTaskActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the click listeners after the target's fields have been nulled.
   */
  private View btnTodayView;
  private View btnHistoryView;
  private View ivRightView;

  public BroadTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description names the field and method for the error the finder reports if this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onViewClicked'");
    target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'", Button.class);
    btnTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'", Button.class);
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is needed here, so the view is fetched and cast in one call without keeping a
    // reference.
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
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
    target.btnToday = null;
    target.btnHistory = null;
    target.flContent = null;
    target.ivRight = null;

    btnTodayView.setOnClickListener(null);
    btnTodayView = null;
    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
