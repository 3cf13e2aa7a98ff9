/*
 * Binds HomeBannerActivity's magicIndicator and vpLogin to the views with ids magic_indicator and
 * vp_login, after the parent SimpleActivity bindings are done. unbind nulls both fields after the
 * parent unbind. findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.kt360.safe.anew.ui.home;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBannerActivity_ViewBinding<T extends HomeBannerActivity> extends SimpleActivity_ViewBinding<T> {
  public HomeBannerActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the fields can still be cleared after super.unbind
    // runs.
    T target = this.target;
    super.unbind();

    target.magicIndicator = null;
    target.vpLogin = null;
  }
}
