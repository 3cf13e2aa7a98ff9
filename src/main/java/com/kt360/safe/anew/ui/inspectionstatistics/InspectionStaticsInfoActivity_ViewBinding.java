/*
 * Fills the activity's indicator, pager and label fields from its layout after the base binding
 * has done its part, and routes label clicks to onViewClicked. unbind undoes this by clearing the
 * fields and the listener, so the views no longer point back at the activity.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InspectionStaticsInfoActivity_ViewBinding<T extends InspectionStaticsInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept separately so unbind can still remove the listener after target.tvRight has been cleared.
   */
  private View tvRightView;

  public InspectionStaticsInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpLogin = finder.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a second tap that comes right after the first, so a quick
    // double tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.magicIndicator = null;
    target.vpLogin = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
