/*
 * Connects ContractActivity to Butter Knife: bind returns a new ContractActivity_ViewBinding,
 * which does every lookup and serves as the Unbinder.
 */
package com.kt360.safe.anew.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractActivity_ViewBinder implements ViewBinder<ContractActivity> {
  @Override
  public Unbinder bind(Finder finder, ContractActivity target, Object source) {
    return new ContractActivity_ViewBinding<>(target, finder, source);
  }
}
