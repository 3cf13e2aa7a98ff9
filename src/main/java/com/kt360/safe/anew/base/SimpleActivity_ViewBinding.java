/*
 * Fills SimpleActivity's titleTv and toolbar from the layout and clears them again on unbind. A
 * subclass binding can extend it through the protected target.
 */
package com.kt360.safe.anew.base;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class SimpleActivity_ViewBinding<T extends SimpleActivity> implements Unbinder {
  protected T target;

  public SimpleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are optional lookups; a layout without a title bar leaves them null.
    target.titleTv = finder.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.toolbar = finder.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.toolbar = null;

    this.target = null;
  }
}
