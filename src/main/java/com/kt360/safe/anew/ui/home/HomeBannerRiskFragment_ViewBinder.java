/*
 * ButterKnife binder that answers bind for a HomeBannerRiskFragment by building its view binding,
 * which looks up the views immediately.
 */
package com.kt360.safe.anew.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBannerRiskFragment_ViewBinder implements ViewBinder<HomeBannerRiskFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeBannerRiskFragment target, Object source) {
    return new HomeBannerRiskFragment_ViewBinding<>(target, finder, source);
  }
}
