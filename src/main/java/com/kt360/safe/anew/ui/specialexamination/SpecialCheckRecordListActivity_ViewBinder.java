/*
 * Butter Knife binder for the problem list activity: it creates the view binding and returns it as
 * the Unbinder the library calls when the views are released.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialCheckRecordListActivity_ViewBinder implements ViewBinder<SpecialCheckRecordListActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialCheckRecordListActivity target, Object source) {
    return new SpecialCheckRecordListActivity_ViewBinding<>(target, finder, source);
  }
}
