/*
 * Connects a news-area item holder to its views. The constructor fills the name text and radio
 * button fields and routes debounced button clicks to the holder's no-argument onViewClicked.
 * unbind clears both fields, detaches the listener and drops the target, throwing if called again.
 */
package com.kt360.safe.anew.ui.adapter.newsAdapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class NewsAreaAdapter$ItemViewHolder_ViewBinding<T extends NewsAreaAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View rbPartitionView;

  public NewsAreaAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rb_partition, "field 'rbPartition' and method 'onViewClicked'");
    target.rbPartition = finder.castView(view, R.id.rb_partition, "field 'rbPartition'", RadioButton.class);
    rbPartitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the item holder has a single clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.rbPartition = null;

    rbPartitionView.setOnClickListener(null);
    rbPartitionView = null;

    this.target = null;
  }
}
