/*
 * Returns a CameraViewHoler_ViewBinding for the holder, which finds its views in the source and
 * can later clear them.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CameraViewHoler_ViewBinder implements ViewBinder<CameraViewHoler> {
  @Override
  public Unbinder bind(Finder finder, CameraViewHoler target, Object source) {
    return new CameraViewHoler_ViewBinding<>(target, finder, source);
  }
}
