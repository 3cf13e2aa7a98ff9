/*
 * Creates the Unbinder for CameraLiveFavAdapter.ViewHolder by handing the finder, target and
 * source to CameraLiveFavAdapter$ViewHolder_ViewBinding.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraLiveFavAdapter$ViewHolder_ViewBinder implements ViewBinder<CameraLiveFavAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CameraLiveFavAdapter.ViewHolder target, Object source) {
    return new CameraLiveFavAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
