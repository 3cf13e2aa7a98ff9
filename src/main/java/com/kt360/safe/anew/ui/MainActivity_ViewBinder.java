/*
 * ButterKnife entry point for MainActivity: bind creates a MainActivity_ViewBinding, which fills
 * the activity's bound views and returns an unbinder.
 */
package com.kt360.safe.anew.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
