/*
 * Factory that ButterKnife calls to create a VoiceView_ViewBinding, which binds a VoiceView's
 * child views from the given source.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceView_ViewBinder implements ViewBinder<VoiceView> {
  @Override
  public Unbinder bind(Finder finder, VoiceView target, Object source) {
    return new VoiceView_ViewBinding<>(target, finder, source);
  }
}
