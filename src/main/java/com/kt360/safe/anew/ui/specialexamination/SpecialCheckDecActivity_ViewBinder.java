/*
 * Implements ButterKnife's ViewBinder for SpecialCheckDecActivity by creating the matching
 * ViewBinding, which does the lookups and serves as the Unbinder.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialCheckDecActivity_ViewBinder implements ViewBinder<SpecialCheckDecActivity> {
    @Override
    public Unbinder bind(Finder finder, SpecialCheckDecActivity target, Object source) {
        return new SpecialCheckDecActivity_ViewBinding<>(target, finder, source);
    }
}
