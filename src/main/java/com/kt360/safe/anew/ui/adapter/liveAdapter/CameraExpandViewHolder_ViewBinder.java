/*
 * Creates the Unbinder for a CameraExpandViewHolder by passing the finder and source view on to
 * CameraExpandViewHolder_ViewBinding, which fills and later clears its fields.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraExpandViewHolder_ViewBinder implements ViewBinder<CameraExpandViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CameraExpandViewHolder target, Object source) {
    return new CameraExpandViewHolder_ViewBinding<>(target, finder, source);
  }
}
