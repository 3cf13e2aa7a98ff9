/*
 * Looks up the required views of a WeeklyChangeActivity, stores them in its fields and sends
 * clicks on tv_right to onViewClicked. The constructor does all the binding after the base binding
 * runs, and unbind later clears those fields and detaches the click listener.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class WeeklyChangeActivity_ViewBinding<T extends WeeklyChangeActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131297939;

  public WeeklyChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The tv_right view is looked up once and kept in view, so the same instance gets the click
    // listener and is remembered in view2131297939 for unbind.
    target.tvRight = finder.castView(view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is copied into a local before super.unbind, so the fields below can still be cleared
    // whatever the base class does with its own reference.
    super.unbind();

    target.tvRight = null;
    target.tvContent = null;
    target.etChange = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's captured reference to target.
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
  }
}
