package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife a HomeBannerCheckFragment_ViewBinding for the given fragment, which does the
 * actual view lookups.
 */
public final class HomeBannerCheckFragment_ViewBinder implements ViewBinder<HomeBannerCheckFragment> {
  @Override
  public Unbinder bind(Finder finder, final HomeBannerCheckFragment target, Object source) {
    return new HomeBannerCheckFragment_ViewBinding<>(target, finder, source);
  }
}
