/*
 * Builds the binding for a ContractAdapter.HeaderViewHolder and returns it as the Unbinder that
 * later clears the header's views and click listener.
 */
package com.kt360.safe.anew.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContractAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<ContractAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ContractAdapter.HeaderViewHolder target, Object source) {
    return new ContractAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
