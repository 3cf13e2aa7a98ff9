/*
 * Looks up the picture and delete image views in a row view and stores them on the holder; unbind
 * later sets both fields back to null.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class DailyPicAdapter$ViewHolder_ViewBinding<T extends DailyPicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DailyPicAdapter$ViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.ivDelete = null;

    this.target = null;
  }
}
