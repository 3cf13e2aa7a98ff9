/*
 * Hands ButterKnife the binder for PicVideoAdapter.ViewHolder, and bind returns a new matching
 * ViewBinding as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicVideoAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PicVideoAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PicVideoAdapter.ViewHolder target, Object source) {
    return new PicVideoAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
