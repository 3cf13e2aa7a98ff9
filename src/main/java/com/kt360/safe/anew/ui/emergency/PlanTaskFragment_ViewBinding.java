/*
 * Binds PlanTaskFragment's views and sends clicks on its three buttons to onViewClicked, which
 * switches on the clicked view's id. The clickable views are kept in fields so that unbind can
 * detach their listeners after clearing the fragment's view references.
 */
package com.kt360.safe.anew.ui.emergency;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class PlanTaskFragment_ViewBinding<T extends PlanTaskFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the click listener from each button.
   */
  private View view2131297544;
  private View view2131297539;
  private View view2131297611;

  public PlanTaskFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // findRequiredView followed by castView both sets the typed field and keeps the plain view for
    // the listener.
    view = finder.findRequiredView(source, R.id.send_pic, "field 'sendPic' and method 'onViewClicked'");
    target.sendPic = finder.castView(view, R.id.send_pic, "field 'sendPic'", LinearLayout.class);
    view2131297544 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_broad, "field 'sendBroad' and method 'onViewClicked'");
    target.sendBroad = finder.castView(view, R.id.send_broad, "field 'sendBroad'", LinearLayout.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_safe, "field 'startSafe' and method 'onViewClicked'");
    target.startSafe = finder.castView(view, R.id.start_safe, "field 'startSafe'", LinearLayout.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.sendPic = null;
    target.sendBroad = null;
    target.startSafe = null;
    target.bottomLayout = null;
    target.idContent = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
  }
}
