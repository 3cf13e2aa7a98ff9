/*
 * Gives ButterKnife the binding for DatePickActivity: bind builds a DatePickActivity_ViewBinding
 * for the given target and source.
 */
package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DatePickActivity_ViewBinder implements ViewBinder<DatePickActivity> {
  @Override
  public Unbinder bind(Finder finder, DatePickActivity target, Object source) {
    return new DatePickActivity_ViewBinding<>(target, finder, source);
  }
}
