/*
 * Creates an AddressGroupActivity_ViewBinding for the target and source, which binds the
 * activity's views and returns the Unbinder that releases them.
 */
package com.kt360.safe.anew.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressGroupActivity_ViewBinder implements ViewBinder<AddressGroupActivity> {
  @Override public Unbinder bind(Finder finder, AddressGroupActivity target, Object source) {
    return new AddressGroupActivity_ViewBinding<>(target, finder, source);
  }
}
