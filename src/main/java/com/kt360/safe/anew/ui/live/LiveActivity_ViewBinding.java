/*
 * After the base class binds, looks up tvRight, magicIndicator and vpLogin in the source, stores
 * them in the activity's fields and routes tvRight clicks to onViewClicked; unbind reverses all of
 * this.
 */
package com.kt360.safe.anew.ui.live;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveActivity_ViewBinding<T extends LiveActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener after the activity's field is cleared.
   */
  private View tvRightView;

  public LiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener filters rapid repeated clicks, so one tap opens one popup.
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
    T target = this.target;

    // Base bindings are released first, then the fields are nulled and the listener removed so the
    // view no longer reaches the activity.
    super.unbind();
    target.tvRight = null;
    target.magicIndicator = null;
    target.vpLogin = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
