/*
 * After the base binding runs, looks up the required tv_content TextView in the source and stores
 * it in the activity's tvContent field. unbind clears that field again so the activity stops
 * holding the view after teardown.
 */
package com.kt360.safe.anew.ui.emergency;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class PlanContentActivity_ViewBinding<T extends PlanContentActivity> extends SimpleActivity_ViewBinding<T> {
  public PlanContentActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvContent = null;
  }
}
