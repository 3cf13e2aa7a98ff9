/*
 * Looks up the magic indicator and the view pager of BroadCastCallFragment in the source and
 * assigns them to its fields, failing at bind time if either id is absent. No click handlers are
 * set, so unbind only has the two fields to clear after the base binding's own unbind.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator and the pager of the broadcast call fragment.
 */
public class BroadCastCallFragment_ViewBinding<T extends BroadCastCallFragment> extends BaseFragment_ViewBinding<T> {
  public BroadCastCallFragment_ViewBinding(final T target, Finder finder, Object source) {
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
