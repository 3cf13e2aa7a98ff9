/*
 * Implements ButterKnife's ViewBinder for SpecialCheckInfoActivity by creating the matching
 * ViewBinding, which performs the lookups and serves as the Unbinder.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialCheckInfoActivity_ViewBinder implements ViewBinder<SpecialCheckInfoActivity> {
    @Override
    public Unbinder bind(Finder finder, SpecialCheckInfoActivity target, Object source) {
        return new SpecialCheckInfoActivity_ViewBinding<>(target, finder, source);
    }
}
