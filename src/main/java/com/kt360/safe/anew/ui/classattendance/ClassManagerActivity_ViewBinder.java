/*
 * Builds the ClassManagerActivity_ViewBinding for an activity and returns it, so its bindings can
 * be released through unbind.
 */
package com.kt360.safe.anew.ui.classattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassManagerActivity_ViewBinder implements ViewBinder<ClassManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassManagerActivity target, Object source) {
    return new ClassManagerActivity_ViewBinding<>(target, finder, source);
  }
}
