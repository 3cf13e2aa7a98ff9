/*
 * Hands ButterKnife a BroadCommTaskFragment_ViewBinding for the given fragment; calling unbind on
 * the returned object releases it.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadCommTaskFragment_ViewBinder implements ViewBinder<BroadCommTaskFragment> {
  @Override
  public Unbinder bind(Finder finder, BroadCommTaskFragment target, Object source) {
    return new BroadCommTaskFragment_ViewBinding<>(target, finder, source);
  }
}
