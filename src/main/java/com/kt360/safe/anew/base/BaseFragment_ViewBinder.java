/*
 * Lets ButterKnife bind a BaseFragment by returning a BaseFragment_ViewBinding for its titleTv and
 * toolbar fields.
 */
package com.kt360.safe.anew.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked") // We do unchecked casts for easier code generation.
public final class BaseFragment_ViewBinder implements ViewBinder<BaseFragment> {
  @Override
  public Unbinder bind(final Finder finder, final BaseFragment target, Object source) {
    return new BaseFragment_ViewBinding<>(target, finder, source);
  }
}
