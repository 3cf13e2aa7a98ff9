/*
 * Links OutputActivity to its view binding: bind just builds an OutputActivity_ViewBinding for the
 * given target and source.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OutputActivity_ViewBinder implements ViewBinder<OutputActivity> {
  @Override
  public Unbinder bind(Finder finder, OutputActivity target, Object source) {
    return new OutputActivity_ViewBinding<>(target, finder, source);
  }
}
