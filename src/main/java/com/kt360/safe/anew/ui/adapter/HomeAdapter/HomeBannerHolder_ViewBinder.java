/*
 * Factory that ButterKnife uses to create a HomeBannerHolder_ViewBinding for a holder instance.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBannerHolder_ViewBinder implements ViewBinder<HomeBannerHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeBannerHolder target, Object source) {
    return new HomeBannerHolder_ViewBinding<>(target, finder, source);
  }
}
