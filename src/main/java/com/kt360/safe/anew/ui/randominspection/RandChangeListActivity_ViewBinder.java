/*
 * Butter Knife entry point that creates a RandChangeListActivity_ViewBinding for the target,
 * finder and source; that binding is the returned Unbinder.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandChangeListActivity_ViewBinder implements ViewBinder<RandChangeListActivity> {
  @Override
  public Unbinder bind(final Finder finder, final RandChangeListActivity target, Object source) {
    return new RandChangeListActivity_ViewBinding<>(target, finder, source);
  }
}
