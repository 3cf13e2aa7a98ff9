/*
 * Butter Knife binding that first lets the base class bind its views, then looks up the indicator
 * and pager by id and assigns them to the activity. unbind runs the base unbind and then nulls
 * both fields. findRequiredViewAsType fails if either id is missing or has another type, so the
 * layout must contain both.
 */
package com.kt360.safe.anew.ui.mine;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainLoginActivity_ViewBinding<T extends MainLoginActivity> extends BaseActivity_ViewBinding<T> {
  public MainLoginActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.magicIndicator = null;
    target.vpLogin = null;
  }
}
