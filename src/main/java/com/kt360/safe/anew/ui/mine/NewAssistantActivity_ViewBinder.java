/*
 * Creates a NewAssistantActivity_ViewBinding for the activity; the Unbinder it returns later
 * releases the bound views and listeners.
 */
package com.kt360.safe.anew.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewAssistantActivity_ViewBinder implements ViewBinder<NewAssistantActivity> {
  @Override
  public Unbinder bind(Finder finder, NewAssistantActivity target, Object source) {
    return new NewAssistantActivity_ViewBinding<>(target, finder, source);
  }
}
