/*
 * Creates a RandAreaActivity_ViewBinding for the activity and view source, and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.kt360.safe.anew.ui.randominspection;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandAreaActivity_ViewBinder implements ViewBinder<RandAreaActivity> {
    @Override
    public Unbinder bind(Finder finder, RandAreaActivity target, Object source) {
        return new RandAreaActivity_ViewBinding<>(target, finder, source);
    }
}
