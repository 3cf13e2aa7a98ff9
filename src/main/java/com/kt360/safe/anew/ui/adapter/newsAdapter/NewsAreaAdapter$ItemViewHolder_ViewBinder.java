/*
 * Factory for item view-holder bindings: bind creates the binding object that fills the holder's
 * views and connects its radio-button click.
 */
package com.kt360.safe.anew.ui.adapter.newsAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsAreaAdapter$ItemViewHolder_ViewBinder implements ViewBinder<NewsAreaAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewsAreaAdapter.ItemViewHolder target, Object source) {
    return new NewsAreaAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
