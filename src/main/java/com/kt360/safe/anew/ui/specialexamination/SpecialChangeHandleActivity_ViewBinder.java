/*
 * Lets ButterKnife bind this activity's views and click handler by returning a new
 * SpecialChangeHandleActivity_ViewBinding for the given target and source.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialChangeHandleActivity_ViewBinder implements ViewBinder<SpecialChangeHandleActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialChangeHandleActivity target, Object source) {
    return new SpecialChangeHandleActivity_ViewBinding<>(target, finder, source);
  }
}
