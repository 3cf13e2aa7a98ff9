/*
 * Links DangerAreaActivity to its binding by building a DangerAreaActivity_ViewBinding, which is
 * also the returned Unbinder.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DangerAreaActivity_ViewBinder implements ViewBinder<DangerAreaActivity> {
  @Override public Unbinder bind(Finder finder, DangerAreaActivity target, Object source) {
    return new DangerAreaActivity_ViewBinding<>(target, finder, source);
  }
}
