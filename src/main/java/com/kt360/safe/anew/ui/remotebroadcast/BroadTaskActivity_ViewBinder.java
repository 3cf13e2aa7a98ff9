/*
 * Factory that ButterKnife calls to bind BroadTaskActivity; it only creates a
 * BroadTaskActivity_ViewBinding for the given target and source.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadTaskActivity_ViewBinder implements ViewBinder<BroadTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadTaskActivity target, Object source) {
    return new BroadTaskActivity_ViewBinding<>(target, finder, source);
  }
}
