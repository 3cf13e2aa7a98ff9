/*
 * Looks up RandChangeNoticeActivity's views by id and stores them in the activity's fields after
 * the base class binding. Clicks on tv_right, ll_select_person, ll_select_date and ll_notice are
 * routed to onViewClicked. The four clickable views are also kept in fields of this binding, so
 * unbind can clear the target's view fields and then detach their listeners.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandChangeNoticeActivity_ViewBinding<T extends RandChangeNoticeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so that unbind can remove the click listeners set on these views.
   */
  private View viewTvRight;
  private View viewLlSelectPerson;
  private View viewLlSelectDate;
  private View viewLlNotice;

  public RandChangeNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so the
    // layout and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener ignores a repeat click until its flag is reset by a post to the
    // main thread, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single step.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.tvSelectPerson = finder.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tvSelectPerson'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_select_person, "field 'llSelectPerson' and method 'onViewClicked'");
    target.llSelectPerson = finder.castView(view, R.id.ll_select_person, "field 'llSelectPerson'", LinearLayout.class);
    viewLlSelectPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectDate = finder.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
    target.llSelectDate = finder.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    viewLlSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNotice = finder.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    viewLlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind, so the clearing below still has the activity to
    // work on.
    RandChangeNoticeActivity target = (RandChangeNoticeActivity) this.target;

    super.unbind();

    target.tvRight = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.content = null;
    target.tvSelectPerson = null;
    target.llSelectPerson = null;
    target.tvSelectDate = null;
    target.llSelectDate = null;
    target.ivNotice = null;
    target.llNotice = null;

    // Detaching the listeners means the old views no longer hold the anonymous listeners, which
    // capture the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlSelectPerson.setOnClickListener(null);
    viewLlSelectPerson = null;
    viewLlSelectDate.setOnClickListener(null);
    viewLlSelectDate = null;
    viewLlNotice.setOnClickListener(null);
    viewLlNotice = null;
  }
}
