/*
 * Creates an AccountSelectActivity_ViewBinding for the target and source, which binds the
 * activity's views and returns the Unbinder that releases them.
 */
package com.kt360.safe.anew.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountSelectActivity_ViewBinder implements ViewBinder<AccountSelectActivity> {
  @Override public Unbinder bind(Finder finder, AccountSelectActivity target, Object source) {
    return new AccountSelectActivity_ViewBinding<>(target, finder, source);
  }
}
