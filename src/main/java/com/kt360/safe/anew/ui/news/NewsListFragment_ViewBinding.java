/*
 * Assigns NewsListFragment's annotated fields from views found in the source, on top of the base
 * binding, and routes the floating button's clicks to onViewClicked; unbind reverses all of it.
 */
package com.kt360.safe.anew.ui.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;
import com.kt360.safe.anew.ui.widget.DragFloatActionButton;

public class NewsListFragment_ViewBinding<T extends NewsListFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener set on the button.
   */
  private View view2131296602;

  public NewsListFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required, and its description string names the field in the error raised if
    // the view is missing.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view2131296602 = finder.findRequiredView(source, R.id.dfab_view, "field 'dfabView' and method 'onViewClicked'");
    target.dfabView = finder.castView(view2131296602, R.id.dfab_view, "field 'dfabView'", DragFloatActionButton.class);
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick burst opens a single publish
    // screen.
    view2131296602.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() and then used to clear the fields and
    // the listener, so the fragment keeps no views after unbinding.
    NewsListFragment target = (NewsListFragment) this.target;
    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
    target.dfabView = null;

    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
