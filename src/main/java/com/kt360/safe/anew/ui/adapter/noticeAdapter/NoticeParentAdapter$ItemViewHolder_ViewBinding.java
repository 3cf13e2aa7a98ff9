/*
 * Fills a notice member holder's photo, name, type and role views from the inflated row, and
 * clears them again on unbind; this row has no click wiring.
 */
package com.kt360.safe.anew.ui.adapter.noticeAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class NoticeParentAdapter$ItemViewHolder_ViewBinding<T extends NoticeParentAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  public NoticeParentAdapter$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headPhoto = finder.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeName = finder.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvRoleName = finder.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headPhoto = null;
    target.tvName = null;
    target.tvTypeName = null;
    target.tvRoleName = null;

    this.target = null;
  }
}
