/*
 * Creates a NewsMainActivity_ViewBinding for the target; that binding finds the views and is the
 * Unbinder used to release them.
 */
package com.kt360.safe.anew.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsMainActivity_ViewBinder implements ViewBinder<NewsMainActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsMainActivity target, Object source) {
    return new NewsMainActivity_ViewBinding<>(target, finder, source);
  }
}
