/*
 * Butter Knife binder for BroadCastCallFragment: bind builds its _ViewBinding from the finder and
 * source, returned as the Unbinder that releases the bindings.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadCastCallFragment_ViewBinder
    implements ViewBinder<BroadCastCallFragment> {
  @Override
  public Unbinder bind(Finder finder, BroadCastCallFragment target, Object source) {
    return new BroadCastCallFragment_ViewBinding<>(target, finder, source);
  }
}
