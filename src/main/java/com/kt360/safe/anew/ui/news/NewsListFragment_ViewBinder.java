/*
 * Creates a NewsListFragment_ViewBinding for the target; that binding does the view lookups and is
 * the Unbinder that later releases them.
 */
package com.kt360.safe.anew.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsListFragment_ViewBinder implements ViewBinder<NewsListFragment> {
  @Override
  public Unbinder bind(Finder finder, NewsListFragment target, Object source) {
    return new NewsListFragment_ViewBinding<>(target, finder, source);
  }
}
