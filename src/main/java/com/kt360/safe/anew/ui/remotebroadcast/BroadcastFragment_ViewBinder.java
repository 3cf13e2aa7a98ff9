/*
 * Creates the ButterKnife binding for BroadcastFragment and returns it as the Unbinder that later
 * clears the bound views.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadcastFragment_ViewBinder implements ViewBinder<BroadcastFragment> {
  @Override
  public Unbinder bind(Finder finder, BroadcastFragment target, Object source) {
    return new BroadcastFragment_ViewBinding<>(target, finder, source);
  }
}
