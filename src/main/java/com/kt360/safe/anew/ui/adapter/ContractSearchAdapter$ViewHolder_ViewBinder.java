/*
 * Builds the binding for a ContractSearchAdapter.ViewHolder and returns it as the Unbinder that
 * later clears the row's views.
 */
package com.kt360.safe.anew.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<ContractSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContractSearchAdapter.ViewHolder target, Object source) {
    return new ContractSearchAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
