package com.kt360.safe.anew.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Produces the binding that wires NewsSchoolActivity's views to a given source.
 */
public final class NewsSchoolActivity_ViewBinder implements ViewBinder<NewsSchoolActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsSchoolActivity target, Object source) {
    return new NewsSchoolActivity_ViewBinding<NewsSchoolActivity>(target, finder, source);
  }
}
