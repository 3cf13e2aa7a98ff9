/*
 * Finds the activity's views inside source, stores them in its fields, and sends clicks on the
 * submit text, the person row and the date row to onViewClicked. The three clicked views are also
 * kept here so unbind can detach their listeners; unbind then nulls every field this class set,
 * after the base class has unbound. Each listener is a DebouncingOnClickListener, which drops
 * repeated clicks that arrive in quick succession.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialNewChangeNoticeActivity_ViewBinding<T extends SpecialNewChangeNoticeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the tv_right view so that unbind can remove its listener.
   */
  private View view2131297939;

  private View view2131297115;

  private View view2131297114;

  /**
   * Each required lookup throws with the given description if the view is missing, so the layout
   * must contain all eight ids.
   */
  public SpecialNewChangeNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // One statement both finds and casts tv_right and keeps the raw view for registering the
    // listener.
    target.tvRight = finder.castView(view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.tvSelectPerson = finder.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tvSelectPerson'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_select_person, "field 'llSelectPerson' and method 'onViewClicked'");
    target.llSelectPerson = finder.castView(view, R.id.ll_select_person, "field 'llSelectPerson'", LinearLayout.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectDate = finder.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
    target.llSelectDate = finder.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Clears every view field the constructor set on the activity.
    target.tvRight = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.content = null;
    target.tvSelectPerson = null;
    target.llSelectPerson = null;
    target.tvSelectDate = null;
    target.llSelectDate = null;

    // Listeners are detached so the views no longer reach the activity through their click
    // handlers.
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
