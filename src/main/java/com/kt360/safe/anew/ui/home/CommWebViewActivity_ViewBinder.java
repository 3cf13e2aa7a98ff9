/*
 * Gives ButterKnife the binding for CommWebViewActivity: bind builds a
 * CommWebViewActivity_ViewBinding, which looks up the activity's views and wires up their taps.
 */
package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommWebViewActivity_ViewBinder implements ViewBinder<CommWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, CommWebViewActivity target, Object source) {
    return new CommWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
