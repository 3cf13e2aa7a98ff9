/*
 * Butter Knife entry point that binds a BroadTaskFragment by creating a
 * BroadTaskFragment_ViewBinding for it, returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadTaskFragment_ViewBinder implements ViewBinder<BroadTaskFragment> {
  @Override
  public Unbinder bind(Finder finder, BroadTaskFragment target, Object source) {
    return new BroadTaskFragment_ViewBinding<>(target, finder, source);
  }
}
