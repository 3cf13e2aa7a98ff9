/*
 * Entry point the binding library uses for PatrolDetailActivity; bind returns a
 * PatrolDetailActivity_ViewBinding, which both looks up the views and serves as the Unbinder.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatrolDetailActivity_ViewBinder implements ViewBinder<PatrolDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PatrolDetailActivity target, Object source) {
    return new PatrolDetailActivity_ViewBinding<>(target, finder, source);
  }
}
