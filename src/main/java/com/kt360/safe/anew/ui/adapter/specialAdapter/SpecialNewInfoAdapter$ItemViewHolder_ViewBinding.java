/*
 * Fills an item holder's view fields by required id lookups on the given source and sends taps on
 * ll_special_child, together with the tapped view, to the holder's onViewClicked. unbind clears
 * those fields and the listener, and it may run only once.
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

public class SpecialNewInfoAdapter$ItemViewHolder_ViewBinding<T extends SpecialNewInfoAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still reach the view whose click listener it removes.
   */
  private View llSpecialChildView;

  public SpecialNewInfoAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.ll_special_child, "field 'll_special_child' and method 'onViewClicked'");
    target.ll_special_child = finder.castView(view, R.id.ll_special_child, "field 'll_special_child'", LinearLayout.class);
    llSpecialChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv_add = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_warn = finder.findRequiredViewAsType(source, R.id.iv_warn, "field 'iv_warn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_special_child = null;
    target.tvContent = null;
    target.iv_add = null;
    target.iv_warn = null;

    llSpecialChildView.setOnClickListener(null);
    llSpecialChildView = null;

    this.target = null;
  }
}
