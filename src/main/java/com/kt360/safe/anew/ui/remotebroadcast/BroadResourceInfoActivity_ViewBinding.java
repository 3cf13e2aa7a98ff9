/*
 * Looks up the views that BroadResourceInfoActivity declares, stores them in the activity's fields
 * and routes clicks on the search icon to onViewClicked. unbind reverses this: it clears those
 * fields and detaches the click listener. The binding keeps the clickable view in its own field so
 * it can still reach that view after the activity's fields are cleared.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class BroadResourceInfoActivity_ViewBinding<T extends BroadResourceInfoActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131296885;

  public BroadResourceInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The lookup is required, so the layout must contain iv_right.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296885 = view;
    // The debouncing listener forwards the click to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the local stays usable whatever
    // the base class does with its own reference.
    BroadResourceInfoActivity target = (BroadResourceInfoActivity) this.target;
    super.unbind();

    target.ivRight = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    // The listener is detached from the stored view, because the activity field for that view is
    // already null at this point.
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
  }
}
