/*
 * Butter Knife binding for the item holder: the constructor looks up the content text, the two
 * choice icons, the add row, the score text and the two choice labels. It gives both icons a
 * debounced listener that calls the holder's onViewClicked with the tapped view. unbind nulls
 * those fields, detaches both listeners and can run only once.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class SpecialInfoAdapter$ItemViewHolder_ViewBinding<T extends SpecialInfoAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Views kept apart from the holder's fields so unbind can still detach their listeners.
   */
  private View ivNormalView;

  private View ivUnnormalView;

  public SpecialInfoAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_normal, "field 'ivNormal' and method 'onViewClicked'");
    target.ivNormal = finder.castView(view, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    ivNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the holder can tell the two icons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_unnormal, "field 'ivUnnormal' and method 'onViewClicked'");
    target.ivUnnormal = finder.castView(view, R.id.iv_unnormal, "field 'ivUnnormal'", ImageView.class);
    ivUnnormalView = view;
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
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.ivNormal = null;
    target.ivUnnormal = null;
    target.llAdd = null;
    target.tvTrueScore = null;
    target.tvNormal = null;
    target.tvUnnormal = null;

    // Listeners are removed here so the views no longer reference the holder.
    ivNormalView.setOnClickListener(null);
    ivNormalView = null;
    ivUnnormalView.setOnClickListener(null);
    ivUnnormalView = null;

    this.target = null;
  }
}
