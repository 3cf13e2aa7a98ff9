/*
 * Creates the binding object that wires BroadResourceInfoActivity's views and returns it as the
 * Unbinder.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadResourceInfoActivity_ViewBinder implements ViewBinder<BroadResourceInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadResourceInfoActivity target, Object source) {
    return new BroadResourceInfoActivity_ViewBinding<>(target, finder, source);
  }
}
