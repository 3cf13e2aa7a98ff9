/*
 * Runs the base activity binding first, then looks up the MagicIndicator and ViewPager by id; a
 * missing or wrongly typed view fails here rather than at first use. unbind lets the base class
 * unbind, then nulls both fields.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.v4.view.ViewPager;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DailyListActivity_ViewBinding<T extends DailyListActivity> extends SimpleActivity_ViewBinding<T> {
  public DailyListActivity_ViewBinding(final T target, Finder finder, Object source) {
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
