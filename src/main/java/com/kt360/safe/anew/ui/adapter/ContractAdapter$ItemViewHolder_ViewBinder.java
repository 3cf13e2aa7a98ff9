/*
 * Builds the binding for a ContractAdapter.ItemViewHolder and returns it as the Unbinder that
 * later clears the row's views and click listener.
 */
package com.kt360.safe.anew.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractAdapter$ItemViewHolder_ViewBinder implements ViewBinder<ContractAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContractAdapter.ItemViewHolder target, Object source) {
    return new ContractAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
