/*
 * Its bind method passes the target and source unchanged to RandomMainActivity_ViewBinding, which
 * does all the view wiring.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandomMainActivity_ViewBinder implements ViewBinder<RandomMainActivity> {
  @Override
  public Unbinder bind(Finder finder, RandomMainActivity target, Object source) {
    return new RandomMainActivity_ViewBinding<>(target, finder, source);
  }
}
