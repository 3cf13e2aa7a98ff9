/*
 * Binds the views of BroadTaskFragment: a list with its swipe layout, a ViewPager, the tv_date
 * label, and the tv_task_name, tv_out_name and tv_time_long labels beside iv_play. Five clickable
 * views all call onViewClicked with the clicked view. Every lookup is a required one, so a missing
 * id or a view of the wrong class fails when the fragment binds. Each clickable view is also held
 * here, so unbind can remove its listener after clearing the fragment's fields.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;
import com.kt360.safe.anew.ui.widget.FocusTextView;

/**
 * Binds the broadcast task list and its control bar; five clickable views go to onViewClicked.
 */
public class BroadTaskFragment_ViewBinding<T extends BroadTaskFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Clickable views kept for unbind. ib_pause and ib_delete are referenced only here, because the
   * fragment has no field for them.
   */
  private View viewBtnBack;

  private View viewLlSetting;

  private View viewIbNav;

  private View viewIbPause;

  private View viewIbDelete;

  /**
   * target is final because each anonymous listener below calls back into it.
   */
  public BroadTaskFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivPlay = finder.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // The layout view under tv_task_name must be a FocusTextView, or the cast fails at bind time.
    target.tvTaskName = finder.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", FocusTextView.class);
    target.tvOutName = finder.findRequiredViewAsType(source, R.id.tv_out_name, "field 'tvOutName'", TextView.class);
    target.tvTimeLong = finder.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    view = finder.findRequiredView(source, R.id.ib_nav, "field 'ibNav' and method 'onViewClicked'");
    // ib_nav is bound as a TextView, so the layout view under that id must be a TextView or a
    // subclass of it.
    target.ibNav = finder.castView(view, R.id.ib_nav, "field 'ibNav'", TextView.class);
    viewIbNav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneHeart = finder.findRequiredViewAsType(source, R.id.ll_phone_heart, "field 'llPhoneHeart'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the description names just the method, and the fragment gets no field.
    view = finder.findRequiredView(source, R.id.ib_pause, "method 'onViewClicked'");
    viewIbPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_delete, "method 'onViewClicked'");
    viewIbDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local because super.unbind() runs before the fragment fields are cleared.
    T target = this.target;
    super.unbind();

    target.btnBack = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.tvDate = null;
    target.swipeLayout = null;
    target.ivPlay = null;
    target.tvTaskName = null;
    target.tvOutName = null;
    target.tvTimeLong = null;
    target.ibNav = null;
    target.llPhoneHeart = null;
    target.llSetting = null;

    // The listeners are removed as well as the references, so the views can no longer call into
    // the fragment or keep it reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewIbNav.setOnClickListener(null);
    viewIbNav = null;
    viewIbPause.setOnClickListener(null);
    viewIbPause = null;
    viewIbDelete.setOnClickListener(null);
    viewIbDelete = null;
  }
}
