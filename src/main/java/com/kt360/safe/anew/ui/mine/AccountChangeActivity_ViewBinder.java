/*
 * Creates an AccountChangeActivity_ViewBinding for the target, which binds its views and returns
 * an Unbinder that releases them.
 */
package com.kt360.safe.anew.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountChangeActivity_ViewBinder implements ViewBinder<AccountChangeActivity> {
  @Override public Unbinder bind(Finder finder, AccountChangeActivity target, Object source) {
    return new AccountChangeActivity_ViewBinding<>(target, finder, source);
  }
}
