/*
 * Binds a LiveActivity by creating its LiveActivity_ViewBinding, whose returned Unbinder later
 * releases the views.
 */
package com.kt360.safe.anew.ui.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveActivity_ViewBinder implements ViewBinder<LiveActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveActivity target, Object source) {
    return new LiveActivity_ViewBinding<>(target, finder, source);
  }
}
