/*
 * Fills the four view fields of an account row holder from its inflated row and clears them again
 * on unbind. Each binding object serves one holder and can be unbound once.
 */
package com.kt360.safe.anew.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class AccountSelectAdapter$ViewHolder_ViewBinding<T extends AccountSelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AccountSelectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: if the row layout lacks one of these ids, or the view has another type,
    // construction fails instead of leaving a null field.
    target.headPhoto = finder.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvRoleName = finder.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headPhoto = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvRoleName = null;

    this.target = null;
  }
}
