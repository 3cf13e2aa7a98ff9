/*
 * Fills a header holder's view fields by id lookups on the given source and sends taps on
 * rl_parent to the holder's onViewClicked; unbind undoes all of it. Every lookup is a required
 * one, so a layout missing any of these ids fails while the binding is built.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class SpecialNewInfoAdapter$HeaderViewHolder_ViewBinding<T extends SpecialNewInfoAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still detach the click listener after the holder's own field has been
   * cleared.
   */
  private View rlParentView;

  public SpecialNewInfoAdapter$HeaderViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    View view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onViewClicked'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    rlParentView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap toggles the section
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivArrow = null;
    target.tvNum = null;
    target.vLine = null;
    target.rlParent = null;

    rlParentView.setOnClickListener(null);
    rlParentView = null;

    this.target = null;
  }
}
