/*
 * Its bind method passes the target and source unchanged to BroadCancelActivity_ViewBinding, which
 * performs every lookup and listener setup.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point that creates the binding for BroadCancelActivity.
 */
public final class BroadCancelActivity_ViewBinder implements ViewBinder<BroadCancelActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadCancelActivity target, Object source) {
    return new BroadCancelActivity_ViewBinding<>(target, finder, source);
  }
}
