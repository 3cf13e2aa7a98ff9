/*
 * Its bind method passes the target and source unchanged to BroadCommEditActivity_ViewBinding,
 * which does every view lookup and listener setup for the edit screen.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point that creates the binding for BroadCommEditActivity.
 */
public final class BroadCommEditActivity_ViewBinder implements ViewBinder<BroadCommEditActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadCommEditActivity target, Object source) {
    return new BroadCommEditActivity_ViewBinding<>(target, finder, source);
  }
}
