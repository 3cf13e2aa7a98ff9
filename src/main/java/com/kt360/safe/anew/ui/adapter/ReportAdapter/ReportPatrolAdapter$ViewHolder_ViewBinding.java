/*
 * Assigns the patrol ViewHolder's three view fields by resource id when it is bound and clears
 * them when it is unbound. The target is kept only until unbind, so unbind must run at most once.
 */
package com.kt360.safe.anew.ui.adapter.ReportAdapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class ReportPatrolAdapter$ViewHolder_ViewBinding<T extends ReportPatrolAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReportPatrolAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups leave a field null when the id is absent. This lets one holder class serve
    // both the add-photo layout and the photo layout, since neither layout holds all three views.
    target.llAddPic = finder.findOptionalViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    target.ivPic = finder.findOptionalViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivDelete = finder.findOptionalViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAddPic = null;
    target.ivPic = null;
    target.ivDelete = null;

    this.target = null;
  }
}
