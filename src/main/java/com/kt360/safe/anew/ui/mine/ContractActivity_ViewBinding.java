/*
 * Fills ContractActivity's bound view fields and click handlers. The constructor finds each
 * required view by id through Finder, assigns it to the target, and routes clicks on tv_right and
 * tv_cancel to onViewClicked through DebouncingOnClickListener, which drops rapid repeat clicks.
 * It keeps the two clicked views so unbind can detach their listeners and clear the target's
 * fields.
 */
package com.kt360.safe.anew.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class ContractActivity_ViewBinding<T extends ContractActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Views holding click listeners; they are needed later so unbind can remove the listeners.
   */
  private View view2131297939;
  private View view2131297739;

  public ContractActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSearch = finder.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.keyWorldsView = finder.findRequiredViewAsType(source, R.id.et_search, "field 'keyWorldsView'", AutoCompleteTextView.class);
    // tv_right is both a field and a click source, so it is found as a plain View, then cast for
    // the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel has no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the fields below are cleared on
    // that object.
    T target = this.target;
    super.unbind();

    target.recyclerView = null;
    target.recyclerViewSearch = null;
    target.keyWorldsView = null;
    target.tvRight = null;

    view2131297939.setOnClickListener(null);
    view2131297939 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
  }
}
