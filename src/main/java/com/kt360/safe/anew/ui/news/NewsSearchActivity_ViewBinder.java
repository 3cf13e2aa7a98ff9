/*
 * Creates the binding object that attaches NewsSearchActivity's views and click handlers.
 */
package com.kt360.safe.anew.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsSearchActivity_ViewBinder implements ViewBinder<NewsSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsSearchActivity target, Object source) {
    return new NewsSearchActivity_ViewBinding<>(target, finder, source);
  }
}
