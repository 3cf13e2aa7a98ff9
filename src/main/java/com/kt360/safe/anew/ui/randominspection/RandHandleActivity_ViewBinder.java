/*
 * Butter Knife binder that binds RandHandleActivity's views by returning a
 * RandHandleActivity_ViewBinding for the given activity, finder and source.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandHandleActivity_ViewBinder implements ViewBinder<RandHandleActivity> {
  @Override
  public Unbinder bind(Finder finder, RandHandleActivity target, Object source) {
    return new RandHandleActivity_ViewBinding<>(target, finder, source);
  }
}
