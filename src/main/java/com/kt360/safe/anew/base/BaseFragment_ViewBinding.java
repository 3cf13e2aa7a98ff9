package com.kt360.safe.anew.base;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

/**
 * Binds the optional title views of a fragment layout and clears them again on unbind.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  public BaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are optional lookups. A layout without one of these ids leaves that field
    // null instead of failing.
    target.titleTv = finder.findOptionalViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.toolbar = finder.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references keeps the fragment from holding a destroyed view tree.
    target.titleTv = null;
    target.toolbar = null;

    this.target = null;
  }
}
