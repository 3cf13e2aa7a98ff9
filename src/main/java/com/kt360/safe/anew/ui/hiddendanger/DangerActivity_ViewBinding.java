/*
 * Looks up the tab indicator, the pager and the right title view in the activity's layout, stores
 * them in its fields, and sends title clicks to onViewClicked, which opens the org picker. unbind
 * clears those fields and removes the click listener.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DangerActivity_ViewBinding<T extends DangerActivity> extends BaseActivity_ViewBinding<T> {
  private View tvRightView;

  public DangerActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup fails with an error naming the field when the layout has no view with
    // that id.
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops clicks that come in close succession, so a double tap starts
    // only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() runs, so the fields below are cleared on the
    // activity itself.
    T target = this.target;

    super.unbind();

    target.magicIndicator = null;
    target.vpLogin = null;
    target.tvRight = null;

    // tvRightView is kept only so that its listener can be removed here.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
