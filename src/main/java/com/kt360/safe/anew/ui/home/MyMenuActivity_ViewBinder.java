/*
 * ButterKnife binder that answers bind for a MyMenuActivity by constructing
 * MyMenuActivity_ViewBinding over the given source.
 */
package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMenuActivity_ViewBinder implements ViewBinder<MyMenuActivity> {
  @Override
  public Unbinder bind(Finder finder, MyMenuActivity target, Object source) {
    return new MyMenuActivity_ViewBinding<>(target, finder, source);
  }
}
