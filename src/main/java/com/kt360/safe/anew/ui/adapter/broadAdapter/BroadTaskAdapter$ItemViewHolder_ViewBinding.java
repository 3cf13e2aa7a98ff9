/*
 * Looks up the item holder's nine views by id from the source and assigns them to its fields. It
 * also routes debounced taps on the image and on the task row to the holder's onViewClicked,
 * passing the tapped view so the holder can tell them apart by id. unbind nulls every field,
 * detaches both listeners and clears target; a second call throws IllegalStateException.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class BroadTaskAdapter$ItemViewHolder_ViewBinding<T extends BroadTaskAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept, like llTaskItemClickView, so unbind can detach each listener after the holder's own
   * fields are nulled.
   */
  private View ivImageClickView;

  private View llTaskItemClickView;

  public BroadTaskAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvTimeLong = finder.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    target.tvTaskName = finder.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvOutName = finder.findRequiredViewAsType(source, R.id.tv_out_name, "field 'tvOutName'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageClickView = view;
    // Both listeners call the same holder method, and the passed view p0 carries the id that picks
    // between the control callback and the row callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlay = finder.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.clTaskItem = finder.findRequiredViewAsType(source, R.id.cl_task_item, "field 'clTaskItem'", ConstraintLayout.class);
    // The message uses the name ll_task_item as it stands, so a layout missing this id reports
    // that field name.
    view = finder.findRequiredView(source, R.id.ll_task_item, "field 'll_task_item' and method 'onViewClicked'");
    target.ll_task_item = finder.castView(view, R.id.ll_task_item, "field 'll_task_item'", LinearLayout.class);
    llTaskItemClickView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartTime = null;
    target.tvTimeLong = null;
    target.tvTaskName = null;
    target.tvOutName = null;
    target.tvState = null;
    target.ivImage = null;
    target.ivPlay = null;
    target.clTaskItem = null;
    target.ll_task_item = null;

    // Listeners are cleared through the stored views rather than the target fields, because those
    // fields were nulled just above.
    ivImageClickView.setOnClickListener(null);
    ivImageClickView = null;
    llTaskItemClickView.setOnClickListener(null);
    llTaskItemClickView = null;

    this.target = null;
  }
}
