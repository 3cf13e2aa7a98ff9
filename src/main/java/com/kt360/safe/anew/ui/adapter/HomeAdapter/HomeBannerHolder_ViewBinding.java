/*
 * Looks up the ten banner views of a HomeBannerHolder by resource id and assigns them to its
 * fields, then clears them on unbind. The constructor does all the lookups and keeps the target.
 * unbind nulls the same ten fields and drops the target, so it may run only once.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class HomeBannerHolder_ViewBinding<T extends HomeBannerHolder> implements Unbinder {
  protected T target;

  /**
   * source is the item view given to ButterKnife.bind; each lookup fails with a message naming the
   * field if the id is missing or has the wrong view type.
   */
  public HomeBannerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBannerTitle = finder.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tvBanner1 = finder.findRequiredViewAsType(source, R.id.tv_banner_1, "field 'tvBanner1'", TextView.class);
    target.tvBannerName1 = finder.findRequiredViewAsType(source, R.id.tv_banner_name_1, "field 'tvBannerName1'", TextView.class);
    target.rlBanner1 = finder.findRequiredViewAsType(source, R.id.rl_banner_1, "field 'rlBanner1'", RelativeLayout.class);
    target.tvBanner2 = finder.findRequiredViewAsType(source, R.id.tv_banner_2, "field 'tvBanner2'", TextView.class);
    target.tvBannerName2 = finder.findRequiredViewAsType(source, R.id.tv_banner_name_2, "field 'tvBannerName2'", TextView.class);
    target.rlBanner2 = finder.findRequiredViewAsType(source, R.id.rl_banner_2, "field 'rlBanner2'", RelativeLayout.class);
    target.tvBanner3 = finder.findRequiredViewAsType(source, R.id.tv_banner_3, "field 'tvBanner3'", TextView.class);
    target.tvBannerName3 = finder.findRequiredViewAsType(source, R.id.tv_banner_name_3, "field 'tvBannerName3'", TextView.class);
    target.rlBanner3 = finder.findRequiredViewAsType(source, R.id.rl_banner_3, "field 'rlBanner3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBannerTitle = null;
    target.tvBanner1 = null;
    target.tvBannerName1 = null;
    target.rlBanner1 = null;
    target.tvBanner2 = null;
    target.tvBannerName2 = null;
    target.rlBanner2 = null;
    target.tvBanner3 = null;
    target.tvBannerName3 = null;
    target.rlBanner3 = null;

    // Clearing the target marks the binding as spent.
    this.target = null;
  }
}
