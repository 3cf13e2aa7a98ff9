/*
 * After the base binding runs, looks up the required ExpandableListView with id expand and stores
 * it in the activity's expand field. unbind nulls that field again after the base unbind.
 */
package com.kt360.safe.anew.ui.emergency;

import android.widget.ExpandableListView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PlanContractActivity_ViewBinding<T extends PlanContractActivity> extends BaseActivity_ViewBinding<T> {
  public PlanContractActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.expand = finder.findRequiredViewAsType(source, R.id.expand, "field 'expand'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.expand = null;
  }
}
