/*
 * Supplies the binder for the item holder: bind builds an
 * OutputParentAdapter$ItemViewHolder_ViewBinding, which wires the holder's views and its click and
 * is returned as its Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutputParentAdapter$ItemViewHolder_ViewBinder implements ViewBinder<OutputParentAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OutputParentAdapter.ItemViewHolder target, Object source) {
    return new OutputParentAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
