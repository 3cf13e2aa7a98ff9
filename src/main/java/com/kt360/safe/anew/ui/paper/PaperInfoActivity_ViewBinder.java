/*
 * Returns a PaperInfoActivity_ViewBinding, which binds the activity's views and click handler when
 * constructed and releases them on unbind.
 */
package com.kt360.safe.anew.ui.paper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaperInfoActivity_ViewBinder implements ViewBinder<PaperInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PaperInfoActivity target, Object source) {
    return new PaperInfoActivity_ViewBinding<>(target, finder, source);
  }
}
