/*
 * Lets ButterKnife bind BroadDetailActivity by creating a BroadDetailActivity_ViewBinding for the
 * given target, finder and source; the returned Unbinder undoes the binding.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadDetailActivity_ViewBinder implements ViewBinder<BroadDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadDetailActivity target, Object source) {
    return new BroadDetailActivity_ViewBinding<>(target, finder, source);
  }
}
