/*
 * Creates the binding that attaches RandScoreActivity's views to the given target, looked up from
 * source.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandScoreActivity_ViewBinder implements ViewBinder<RandScoreActivity> {
  @Override
  public Unbinder bind(Finder finder, RandScoreActivity target, Object source) {
    return new RandScoreActivity_ViewBinding<>(target, finder, source);
  }
}
