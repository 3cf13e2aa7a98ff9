/*
 * Looks up a row holder's photo, name, role, select icon and row container by resource id and
 * stores them in the holder's fields. No listeners are attached here. unbind only sets those
 * fields to null and may be called only once.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class DailyPersonSearchAdapter$ViewHolder_ViewBinding<T extends DailyPersonSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DailyPersonSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the field
    // name appears in the message.
    target.headPhoto = finder.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.tvChildName = finder.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvRoleName = finder.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.ivChildSelect = finder.findRequiredViewAsType(source, R.id.iv_child_select, "field 'ivChildSelect'", ImageView.class);
    target.rlChild = finder.findRequiredViewAsType(source, R.id.rl_child, "field 'rlChild'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headPhoto = null;
    target.tvChildName = null;
    target.tvRoleName = null;
    target.ivChildSelect = null;
    target.rlChild = null;

    this.target = null;
  }
}
