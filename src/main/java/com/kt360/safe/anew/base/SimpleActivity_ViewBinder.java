/*
 * ButterKnife entry point for SimpleActivity: bind creates the SimpleActivity_ViewBinding that
 * fills titleTv and toolbar and later clears them.
 */
package com.kt360.safe.anew.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked") // We do unchecked casts for easier code generation.
public final class SimpleActivity_ViewBinder implements ViewBinder<SimpleActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SimpleActivity target, Object source) {
    return new SimpleActivity_ViewBinding<>(target, finder, source);
  }
}
