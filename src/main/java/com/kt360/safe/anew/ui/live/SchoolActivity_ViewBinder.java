/*
 * Creates the SchoolActivity_ViewBinding that attaches the activity's search box, list and swipe
 * layout; the returned Unbinder later detaches them.
 */
package com.kt360.safe.anew.ui.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolActivity_ViewBinder implements ViewBinder<SchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolActivity target, Object source) {
    return new SchoolActivity_ViewBinding<>(target, finder, source);
  }
}
