/*
 * Looks up SpecialNewInfoActivity's views by id, assigns them to its fields, and sends clicks on
 * the three buttons to onViewClicked through debouncing listeners. Each clickable view is also
 * kept in a field of its own, so unbind can remove its listener. unbind releases the base binding,
 * then nulls the activity's view fields and these references.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialNewInfoActivity_ViewBinding<T extends SpecialNewInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131297760;

  private View view2131297742;

  private View view2131297939;

  public SpecialNewInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The description string appears in butterknife's exception when the id is missing from the
    // layout or the view has a different type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297760 = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // a double tap doesn't open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its view fields can be nulled after the base binding is
    // released.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvCommit = null;
    target.tvChange = null;
    target.tvRight = null;

    // Detaching the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its view.
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
  }
}
