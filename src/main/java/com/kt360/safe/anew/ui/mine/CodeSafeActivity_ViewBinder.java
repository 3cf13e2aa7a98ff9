/*
 * Gives ButterKnife a factory for CodeSafeActivity: bind builds a CodeSafeActivity_ViewBinding
 * that fills the target's view fields from source.
 */
package com.kt360.safe.anew.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CodeSafeActivity_ViewBinder implements ViewBinder<CodeSafeActivity> {
  @Override
  public Unbinder bind(Finder finder, CodeSafeActivity target, Object source) {
    return new CodeSafeActivity_ViewBinding<>(target, finder, source);
  }
}
