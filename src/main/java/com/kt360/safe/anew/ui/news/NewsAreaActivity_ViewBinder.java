/*
 * Factory that ButterKnife calls to create the NewsAreaActivity_ViewBinding for a target and
 * source, and returns it as the Unbinder.
 */
package com.kt360.safe.anew.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class NewsAreaActivity_ViewBinder
    implements ViewBinder<NewsAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsAreaActivity target, Object source) {
    return new NewsAreaActivity_ViewBinding<>(target, finder, source);
  }
}
