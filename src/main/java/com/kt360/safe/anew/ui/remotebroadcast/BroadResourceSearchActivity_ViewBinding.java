/*
 * Finds the views of BroadResourceSearchActivity, assigns them to its fields, and sends clicks on
 * the back icon and the right text button to the same onViewClicked method, which tells them apart
 * by view id. Both clickable views are also kept in this binding's own fields. unbind clears every
 * activity field and then uses these stored references to detach both listeners, so no listener
 * keeps pointing at the destroyed activity.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class BroadResourceSearchActivity_ViewBinding<T extends BroadResourceSearchActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the back icon so unbind can remove its click listener after the activity field has been
   * cleared.
   */
  private View view2131296807;

  /**
   * Holds the right text button for the same reason.
   */
  private View view2131297939;

  public BroadResourceSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // A required lookup, so the layout must provide iv_back. The view is cast to ImageView to
    // match the field type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search box needs no click listener; its editor action is set in the activity's
    // initRecycler.
    target.etAuto = finder.findRequiredViewAsType(source, R.id.et_auto, "field 'etAuto'", AutoCompleteTextView.class);
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297939 = view;
    // Shares onViewClicked with the back icon; the activity's switch on the view id chooses
    // between finishing the screen and clearing the search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the base unbind runs, so the remaining field clears still have a
    // target to use.
    BroadResourceSearchActivity target = (BroadResourceSearchActivity) this.target;
    super.unbind();

    target.ivBack = null;
    target.etAuto = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.swipeLayout = null;

    // Detaching both listeners drops the references these views hold to the activity.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131297939.setOnClickListener(null);
    view2131297939 = null;
  }
}
