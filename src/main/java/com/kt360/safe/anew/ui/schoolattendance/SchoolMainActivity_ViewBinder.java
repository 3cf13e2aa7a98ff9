/*
 * Creates the view binding for a SchoolMainActivity, so binding one returns an Unbinder that later
 * releases those views and their listener.
 */
package com.kt360.safe.anew.ui.schoolattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SchoolMainActivity_ViewBinder implements ViewBinder<SchoolMainActivity> {
  @Override public Unbinder bind(Finder finder, SchoolMainActivity target, Object source) {
    return new SchoolMainActivity_ViewBinding<>(target, finder, source);
  }
}
