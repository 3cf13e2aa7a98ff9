/*
 * Binds and clears the four views of a favourites row. All four lookups are required, so inflating
 * a layout that lacks checkbox, tv_child_name, v_empty or v_bottomLine fails inside the holder
 * constructor rather than leaving a null field.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class CameraLiveFavAdapter$ViewHolder_ViewBinding<T extends CameraLiveFavAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CameraLiveFavAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.checkbox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvChildName = finder.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.v_empty = finder.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.v_bottomLine = finder.findRequiredView(source, R.id.v_bottomLine, "field 'v_bottomLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkbox = null;
    target.tvChildName = null;
    target.v_empty = null;
    target.v_bottomLine = null;

    this.target = null;
  }
}
