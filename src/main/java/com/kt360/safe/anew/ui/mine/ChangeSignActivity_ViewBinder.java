/*
 * Gives ButterKnife a factory for ChangeSignActivity: bind builds a ChangeSignActivity_ViewBinding
 * that fills the target's view fields from source.
 */
package com.kt360.safe.anew.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeSignActivity_ViewBinder implements ViewBinder<ChangeSignActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeSignActivity target, Object source) {
    return new ChangeSignActivity_ViewBinding<>(target, finder, source);
  }
}
