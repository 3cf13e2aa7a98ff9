/*
 * Connects a NoticeGroupActivity to its layout. The list becomes a field, and the right-hand title
 * button becomes both a field and the click source for onViewClicked. unbind clears the fields and
 * the listener.
 */
package com.kt360.safe.anew.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class NoticeGroupActivity_ViewBinding<T extends NoticeGroupActivity> extends BaseActivity_ViewBinding<T> {
  private View tvRightView;

  public NoticeGroupActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tvRight field and its click binding.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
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
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
