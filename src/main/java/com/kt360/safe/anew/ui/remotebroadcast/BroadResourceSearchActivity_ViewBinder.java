/*
 * Creates the binding that wires BroadResourceSearchActivity's views and returns it as the
 * Unbinder.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadResourceSearchActivity_ViewBinder implements ViewBinder<BroadResourceSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, BroadResourceSearchActivity target, Object source) {
    return new BroadResourceSearchActivity_ViewBinding<>(target, finder, source);
  }
}
