/*
 * ButterKnife entry point for the account row holder: bind creates the binding object, which
 * performs the view lookups at once and is returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountSelectAdapter$ViewHolder_ViewBinder implements ViewBinder<AccountSelectAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AccountSelectAdapter.ViewHolder target, Object source) {
    return new AccountSelectAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
