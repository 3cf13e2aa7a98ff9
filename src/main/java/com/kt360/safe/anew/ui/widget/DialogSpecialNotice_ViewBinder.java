/*
 * Creates a DialogSpecialNotice_ViewBinding for the target, passing the finder and the source to
 * search for views.
 */
package com.kt360.safe.anew.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogSpecialNotice_ViewBinder implements ViewBinder<DialogSpecialNotice> {
  @Override public Unbinder bind(Finder finder, DialogSpecialNotice target, Object source) {
    return new DialogSpecialNotice_ViewBinding<>(target, finder, source);
  }
}
