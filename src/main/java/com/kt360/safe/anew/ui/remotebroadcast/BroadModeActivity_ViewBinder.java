/*
 * ButterKnife entry point for BroadModeActivity: it only creates the BroadModeActivity_ViewBinding
 * that finds the views and is returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadModeActivity_ViewBinder implements ViewBinder<BroadModeActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadModeActivity target, Object source) {
    return new BroadModeActivity_ViewBinding<>(target, finder, source);
  }
}
