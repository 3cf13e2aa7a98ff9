/*
 * Called by ButterKnife for BroadResourceActivity; returns the binding whose unbind releases the
 * header icon, the list and the click listener.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point that creates the binding for BroadResourceActivity.
 */
public final class BroadResourceActivity_ViewBinder implements ViewBinder<BroadResourceActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadResourceActivity target, Object source) {
    return new BroadResourceActivity_ViewBinding<>(target, finder, source);
  }
}
