/*
 * Supplies the binder for the header holder: bind builds an
 * OutputParentAdapter$HeaderViewHolder_ViewBinding, which wires the holder's views and clicks and
 * is returned as its Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutputParentAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<OutputParentAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OutputParentAdapter.HeaderViewHolder target, Object source) {
    return new OutputParentAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
