/*
 * Connects the patrol list screen's widgets to its fields and its click handler. Each required
 * view is found in the source by id and cast to its widget type. Four of them, the today and
 * history buttons and the right-hand text and icon, send clicks to the target's single
 * onViewClicked(View) method. That method tells them apart by the view it receives. The content
 * frame is only stored. unbind() undoes all of this, clearing the fields and removing every
 * listener.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class PatrolListActivity_ViewBinding<T extends PatrolListActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Keeps the today button so unbind() can remove its click listener; the other three view fields
   * below serve the same purpose for their buttons.
   */
  private View view2131296474;

  private View view2131296453;

  private View view2131297939;

  private View view2131296885;

  public PatrolListActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string names the field and method, and the finder puts it in the error it
    // raises when this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onViewClicked'");
    target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'", Button.class);
    view2131296474 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the target can branch on which of the four views fired.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
    target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content frame has no click handler, so it is found and cast in one call and no view
    // reference is kept for unbinding.
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and the field clearing below
    // uses that local.
    T target = this.target;
    super.unbind();

    target.btnToday = null;
    target.btnHistory = null;
    target.flContent = null;
    target.tvRight = null;
    target.ivRight = null;

    // Removing each listener stops the views from holding a reference to the target through the
    // anonymous listener classes.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
  }
}
