/*
 * Gives ButterKnife the binding for ElecListActivity: bind builds an ElecListActivity_ViewBinding
 * for the given target and source.
 */
package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ElecListActivity_ViewBinder implements ViewBinder<ElecListActivity> {
  @Override
  public Unbinder bind(Finder finder, ElecListActivity target, Object source) {
    return new ElecListActivity_ViewBinding<>(target, finder, source);
  }
}
