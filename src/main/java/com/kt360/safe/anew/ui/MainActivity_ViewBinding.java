/*
 * Looks up the required bottom navigation bar in MainActivity, after the base class's bindings,
 * and clears it on unbind.
 */
package com.kt360.safe.anew.ui;

import butterknife.internal.Finder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.bottomNavigationBar = finder.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    // Set to null after the base unbind so the activity no longer holds the view.
    target.bottomNavigationBar = null;
  }
}
