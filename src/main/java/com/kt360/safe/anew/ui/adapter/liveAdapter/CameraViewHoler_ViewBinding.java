/*
 * Fills nameTv, checkBox and ll_child from the row view and nulls them on unbind. The lookups are
 * required, so a row layout without tv_child_name, checkbox or ll_child fails at holder creation.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class CameraViewHoler_ViewBinding<T extends CameraViewHoler> implements Unbinder {
  protected T target;

  public CameraViewHoler_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameTv = finder.findRequiredViewAsType(source, R.id.tv_child_name, "field 'nameTv'", TextView.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.ll_child = finder.findRequiredViewAsType(source, R.id.ll_child, "field 'll_child'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.checkBox = null;
    target.ll_child = null;

    this.target = null;
  }
}
