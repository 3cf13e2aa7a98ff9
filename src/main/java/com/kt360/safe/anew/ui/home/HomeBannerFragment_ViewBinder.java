package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife a HomeBannerFragment_ViewBinding for the given fragment, which does the actual
 * view lookups.
 */
public final class HomeBannerFragment_ViewBinder implements ViewBinder<HomeBannerFragment> {
  @Override
  public Unbinder bind(Finder finder, final HomeBannerFragment target, Object source) {
    return new HomeBannerFragment_ViewBinding<>(target, finder, source);
  }
}
