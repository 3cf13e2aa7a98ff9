/*
 * Lets ButterKnife bind a BaseActivity by returning a BaseActivity_ViewBinding, whose unbind later
 * clears the bound views.
 */
package com.kt360.safe.anew.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked") // We do unchecked casts for easier code generation.
public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override
  public Unbinder bind(final Finder finder, final BaseActivity target, Object source) {
    return new BaseActivity_ViewBinding<>(target, finder, source);
  }
}
