/*
 * Butter Knife entry point that builds a MainLoginActivity_ViewBinding, binding the activity's
 * annotated views from the given source.
 */
package com.kt360.safe.anew.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainLoginActivity_ViewBinder implements ViewBinder<MainLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, MainLoginActivity target, Object source) {
    return new MainLoginActivity_ViewBinding<>(target, finder, source);
  }
}
