/*
 * Creates the binding that attaches RandSchoolActivity's views and click handlers to the given
 * target, looked up from source.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandSchoolActivity_ViewBinder implements ViewBinder<RandSchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, RandSchoolActivity target, Object source) {
    return new RandSchoolActivity_ViewBinding<>(target, finder, source);
  }
}
