/*
 * Creates the NewsFilterActivity_ViewBinding that attaches views and click handling to the given
 * activity, returned as its Unbinder.
 */
package com.kt360.safe.anew.ui.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsFilterActivity_ViewBinder implements ViewBinder<NewsFilterActivity> {
    public NewsFilterActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, NewsFilterActivity target, Object source) {
        return new NewsFilterActivity_ViewBinding<>(target, finder, source);
    }
}
