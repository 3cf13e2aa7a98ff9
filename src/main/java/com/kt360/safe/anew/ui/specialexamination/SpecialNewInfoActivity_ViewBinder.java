/*
 * Hands butterknife a binding for SpecialNewInfoActivity by building
 * SpecialNewInfoActivity_ViewBinding from the finder and source it receives.
 */
package com.kt360.safe.anew.ui.specialexamination;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialNewInfoActivity_ViewBinder implements ViewBinder<SpecialNewInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, SpecialNewInfoActivity target, Object source) {
    return new SpecialNewInfoActivity_ViewBinding<>(target, finder, source);
  }
}
