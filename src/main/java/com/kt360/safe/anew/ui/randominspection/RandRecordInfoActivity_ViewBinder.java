/*
 * Connects the activity to its view binding: bind creates a RandRecordInfoActivity_ViewBinding,
 * whose constructor binds views and clicks and whose unbind releases them.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RandRecordInfoActivity_ViewBinder implements ViewBinder<RandRecordInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, RandRecordInfoActivity target, Object source) {
    return new RandRecordInfoActivity_ViewBinding<>(target, finder, source);
  }
}
