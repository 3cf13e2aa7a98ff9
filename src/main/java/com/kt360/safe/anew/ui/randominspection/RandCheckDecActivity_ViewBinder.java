/*
 * Creates the view binding for a RandCheckDecActivity; the returned Unbinder is what later undoes
 * that wiring.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandCheckDecActivity_ViewBinder implements ViewBinder<RandCheckDecActivity> {
  @Override
  public Unbinder bind(Finder finder, RandCheckDecActivity target, Object source) {
    return new RandCheckDecActivity_ViewBinding<>(target, finder, source);
  }
}
