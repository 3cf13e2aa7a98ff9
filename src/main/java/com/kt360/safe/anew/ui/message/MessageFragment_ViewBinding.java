/*
 * Connects a MessageFragment to its layout. The list and swipe layout become fields, and the
 * warning bar and address-book icon become both fields and click sources routed to onViewClicked.
 * unbind nulls every field and removes both listeners, so the views stop holding the fragment.
 */
package com.kt360.safe.anew.ui.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class MessageFragment_ViewBinding<T extends MessageFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept, like ivRightView below, only so unbind can detach the listener.
   */
  private View llAlarmView;

  private View ivRightView;

  public MessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_alarm, "field 'llAlarm' and method 'onViewClicked'");
    target.llAlarm = finder.castView(view, R.id.ll_alarm, "field 'llAlarm'", LinearLayout.class);
    llAlarmView = view;
    // The debouncing listener drops repeat taps fired in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Taken before super.unbind(), which may clear the shared target reference.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.swipeLayout = null;
    target.llAlarm = null;
    target.ivRight = null;

    llAlarmView.setOnClickListener(null);
    llAlarmView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
