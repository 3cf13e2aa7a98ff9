/*
 * Hands view binding for NewsPublishActivity to NewsPublishActivity_ViewBinding, built from the
 * given target, finder and source.
 */
package com.kt360.safe.anew.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsPublishActivity_ViewBinder implements ViewBinder<NewsPublishActivity> {
  @Override public Unbinder bind(Finder finder, NewsPublishActivity target, Object source) {
    return new NewsPublishActivity_ViewBinding<>(target, finder, source);
  }
}
