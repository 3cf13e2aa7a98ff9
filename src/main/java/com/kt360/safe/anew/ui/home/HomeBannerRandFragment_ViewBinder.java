package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife a HomeBannerRandFragment_ViewBinding for the given fragment, which does the
 * actual view lookups.
 */
public final class HomeBannerRandFragment_ViewBinder implements ViewBinder<HomeBannerRandFragment> {
  @Override
  public Unbinder bind(Finder finder, final HomeBannerRandFragment target, Object source) {
    return new HomeBannerRandFragment_ViewBinding<>(target, finder, source);
  }
}
