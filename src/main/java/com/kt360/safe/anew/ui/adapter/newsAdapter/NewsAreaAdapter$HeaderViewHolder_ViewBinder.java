/*
 * Factory for header view-holder bindings: bind hands the holder, the finder and the source view
 * to a new binding object, which does every lookup and listener hookup.
 */
package com.kt360.safe.anew.ui.adapter.newsAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsAreaAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<NewsAreaAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsAreaAdapter.HeaderViewHolder target, Object source) {
    return new NewsAreaAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
