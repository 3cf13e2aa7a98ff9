/*
 * Implements ViewBinder for the output row holder: bind hands the finder, holder and source to a
 * new binding object, which does the lookups and is returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutputAdapter$ViewHolder_ViewBinder implements ViewBinder<OutputAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OutputAdapter.ViewHolder target, Object source) {
    return new OutputAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
