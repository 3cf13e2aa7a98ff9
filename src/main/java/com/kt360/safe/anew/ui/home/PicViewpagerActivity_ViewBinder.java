/*
 * ButterKnife binder that answers bind for a PicViewpagerActivity by constructing its view binding
 * over the given source.
 */
package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicViewpagerActivity_ViewBinder implements ViewBinder<PicViewpagerActivity> {
  @Override
  public Unbinder bind(Finder finder, PicViewpagerActivity target, Object source) {
    return new PicViewpagerActivity_ViewBinding<>(target, finder, source);
  }
}
