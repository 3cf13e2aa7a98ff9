/*
 * Links DangerFragment to its binding by building a DangerFragment_ViewBinding, which is the
 * returned Unbinder.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DangerFragment_ViewBinder implements ViewBinder<DangerFragment> {
  @Override public Unbinder bind(Finder finder, DangerFragment target, Object source) {
    return new DangerFragment_ViewBinding<>(target, finder, source);
  }
}
