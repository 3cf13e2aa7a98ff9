/*
 * Binds the school attendance activity's tab indicator, pager and right-hand text view after the
 * base binding has run. Debounced clicks on the text view go to onViewClicked(). unbind() clears
 * the three fields and removes that listener.
 */
package com.kt360.safe.anew.ui.schoolattendance;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

// Generated code from Butter Knife. Do not modify!
public class SchoolMainActivity_ViewBinding<T extends SchoolMainActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can detach the click listener after the tvRight field is cleared.
   */
  private View tvRightView;

  public SchoolMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the fields below can still be cleared through it.
    T target = this.target;
    super.unbind();

    target.tvRight = null;
    target.magicIndicator = null;
    target.vpLogin = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
