/*
 * Creates a RandChangeActivity_ViewBinding for the activity and view source, and returns it as the
 * Unbinder that unbinds it later.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandChangeActivity_ViewBinder implements ViewBinder<RandChangeActivity> {
    @Override
    public Unbinder bind(Finder finder, RandChangeActivity target, Object source) {
        return new RandChangeActivity_ViewBinding<>(target, finder, source);
    }
}
