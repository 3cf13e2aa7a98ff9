/*
 * ButterKnife entry point for the media item holder; bind creates the binding object, which
 * performs all view lookups and serves as its Unbinder.
 */
package com.kt360.safe.anew.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPicAdapter$ViewHolder_ViewBinder implements ViewBinder<AddPicAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddPicAdapter.ViewHolder target, Object source) {
    return new AddPicAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
