/*
 * Called by ButterKnife for BroadNumberActivity; returns the binding that finds its list views and
 * clears them again on unbind.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point that creates the binding for BroadNumberActivity.
 */
public final class BroadNumberActivity_ViewBinder implements ViewBinder<BroadNumberActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadNumberActivity target, Object source) {
    return new BroadNumberActivity_ViewBinding<>(target, finder, source);
  }
}
