/*
 * ButterKnife entry point for BroadFmActivity: it only creates the BroadFmActivity_ViewBinding
 * that finds the views and is returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadFmActivity_ViewBinder implements ViewBinder<BroadFmActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadFmActivity target, Object source) {
    return new BroadFmActivity_ViewBinding<>(target, finder, source);
  }
}
