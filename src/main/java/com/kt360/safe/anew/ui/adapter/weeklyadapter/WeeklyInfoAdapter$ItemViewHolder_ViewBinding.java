/*
 * Wires a WeeklyInfoAdapter item holder to its row layout. Text and container views are looked up
 * by id and assigned to the holder, and the two radio images get click handlers. Both handlers
 * call the same onViewClicked with the tapped view, which lets the holder choose normal or
 * abnormal by id. unbind clears every field and listener and may run only once.
 */
package com.kt360.safe.anew.ui.adapter.weeklyadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class WeeklyInfoAdapter$ItemViewHolder_ViewBinding<T extends WeeklyInfoAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the normal radio view so unbind can remove its listener.
   */
  private View view2131296860;

  /**
   * Holds the abnormal radio view for the same reason.
   */
  private View view2131296906;

  public WeeklyInfoAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Looked up as a plain View first, so one reference is both cast into ivNormal and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_normal, "field 'ivNormal' and method 'onViewClicked'");
    target.ivNormal = finder.castView(view, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_unnormal, "field 'ivUnnormal' and method 'onViewClicked'");
    target.ivUnnormal = finder.castView(view, R.id.iv_unnormal, "field 'ivUnnormal'", ImageView.class);
    view2131296906 = view;
    // Shares the handler shape with the normal radio; the passed view p0 is what distinguishes the
    // two taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdd = finder.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvTrueScore = finder.findRequiredViewAsType(source, R.id.tv_true_score, "field 'tvTrueScore'", TextView.class);
    target.tvNormal = finder.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvUnnormal = finder.findRequiredViewAsType(source, R.id.tv_unnormal, "field 'tvUnnormal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if called twice, since target is nulled as the final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.ivNormal = null;
    target.ivUnnormal = null;
    target.llAdd = null;
    target.tvTrueScore = null;
    target.tvNormal = null;
    target.tvUnnormal = null;

    // Listeners are removed before the references are dropped, so a detached view cannot call back
    // into a cleared holder.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;

    this.target = null;
  }
}
