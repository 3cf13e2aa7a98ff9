/*
 * Returns a PaperListActivity_ViewBinding that binds this activity's views and click handlers on
 * construction.
 */
package com.kt360.safe.anew.ui.paper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaperListActivity_ViewBinder implements ViewBinder<PaperListActivity> {
  @Override
  public Unbinder bind(Finder finder, PaperListActivity target, Object source) {
    return new PaperListActivity_ViewBinding<>(target, finder, source);
  }
}
