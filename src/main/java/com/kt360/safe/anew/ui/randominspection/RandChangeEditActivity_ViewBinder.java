/*
 * Creates a RandChangeEditActivity_ViewBinding for the activity and view source, and returns it as
 * the Unbinder used to release it.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandChangeEditActivity_ViewBinder implements ViewBinder<RandChangeEditActivity> {
    @Override
    public Unbinder bind(Finder finder, RandChangeEditActivity target, Object source) {
        return new RandChangeEditActivity_ViewBinding<>(target, finder, source);
    }
}
