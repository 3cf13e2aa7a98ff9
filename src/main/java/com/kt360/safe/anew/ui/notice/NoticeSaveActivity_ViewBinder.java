/*
 * Lets ButterKnife bind NoticeSaveActivity: bind wraps target, finder and source in a new
 * NoticeSaveActivity_ViewBinding, returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.notice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeSaveActivity_ViewBinder implements ViewBinder<NoticeSaveActivity> {
    @Override
    public Unbinder bind(Finder finder, NoticeSaveActivity target, Object source) {
        return new NoticeSaveActivity_ViewBinding<>(target, finder, source);
    }
}
