/*
 * Hands ButterKnife a HomeBannerActivity_ViewBinding for the given activity, which does the actual
 * view lookups.
 */
package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBannerActivity_ViewBinder implements ViewBinder<HomeBannerActivity> {
  @Override
  public Unbinder bind(Finder finder, final HomeBannerActivity target, Object source) {
    return new HomeBannerActivity_ViewBinding<>(target, finder, source);
  }
}
