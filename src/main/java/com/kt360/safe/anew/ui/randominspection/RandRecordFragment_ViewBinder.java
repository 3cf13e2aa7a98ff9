package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RandRecordFragment_ViewBinder implements ViewBinder<RandRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, RandRecordFragment target, Object source) {
    // Builds the binding for the record list fragment's view fields.
    return new RandRecordFragment_ViewBinding<>(target, finder, source);
  }
}
