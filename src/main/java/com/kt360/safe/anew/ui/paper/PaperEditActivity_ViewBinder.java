/*
 * Returns a PaperEditActivity_ViewBinding for the target, which binds its views on construction
 * and clears them on unbind.
 */
package com.kt360.safe.anew.ui.paper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaperEditActivity_ViewBinder implements ViewBinder<PaperEditActivity> {
  @Override
  public Unbinder bind(Finder finder, PaperEditActivity target, Object source) {
    return new PaperEditActivity_ViewBinding<>(target, finder, source);
  }
}
