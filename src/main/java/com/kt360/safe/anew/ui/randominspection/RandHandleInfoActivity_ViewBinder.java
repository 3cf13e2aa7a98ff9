/*
 * Lets ButterKnife bind a RandHandleInfoActivity by creating its
 * RandHandleInfoActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandHandleInfoActivity_ViewBinder implements ViewBinder<RandHandleInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, RandHandleInfoActivity target, Object source) {
    return new RandHandleInfoActivity_ViewBinding<>(target, finder, source);
  }
}
