/*
 * Lets ButterKnife bind a RandInfoActivity by creating its RandInfoActivity_ViewBinding, which it
 * returns as the Unbinder.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandInfoActivity_ViewBinder implements ViewBinder<RandInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, RandInfoActivity target, Object source) {
    return new RandInfoActivity_ViewBinding<>(target, finder, source);
  }
}
