/*
 * Hands ButterKnife the binder for PicDangerAdapter.ViewHolder, and bind returns a new matching
 * ViewBinding as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicDangerAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PicDangerAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PicDangerAdapter.ViewHolder target, Object source) {
    return new PicDangerAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
