/*
 * Creates the DangerActivity_ViewBinding that attaches the activity's tab bar, pager and title
 * button; the returned Unbinder later detaches them.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DangerActivity_ViewBinder implements ViewBinder<DangerActivity> {
  @Override
  public Unbinder bind(Finder finder, DangerActivity target, Object source) {
    return new DangerActivity_ViewBinding<>(target, finder, source);
  }
}
