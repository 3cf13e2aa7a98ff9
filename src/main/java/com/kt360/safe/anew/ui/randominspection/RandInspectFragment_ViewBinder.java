/*
 * Connects the fragment to its view binding: bind creates a RandInspectFragment_ViewBinding, whose
 * constructor looks up the views and whose unbind releases them.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RandInspectFragment_ViewBinder implements ViewBinder<RandInspectFragment> {
  @Override
  public Unbinder bind(Finder finder, RandInspectFragment target, Object source) {
    return new RandInspectFragment_ViewBinding<>(target, finder, source);
  }
}
