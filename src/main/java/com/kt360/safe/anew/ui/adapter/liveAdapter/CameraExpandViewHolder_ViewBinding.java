/*
 * Fills the holder's four view fields from the source view and clears them again on unbind. Every
 * lookup is optional, so a layout missing an id leaves that field null instead of failing, which
 * is why the holder checks arrowIv for null.
 */
package com.kt360.safe.anew.ui.adapter.liveAdapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class CameraExpandViewHolder_ViewBinding<T extends CameraExpandViewHolder> implements Unbinder {
  protected T target;

  public CameraExpandViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nameTv = finder.findOptionalViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.arrowIv = finder.findOptionalViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.parentLl = finder.findOptionalViewAsType(source, R.id.rl_parent, "field 'parentLl'", RelativeLayout.class);
    target.v_top_parent_line = finder.findOptionalView(source, R.id.v_top_parent_line);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.arrowIv = null;
    target.parentLl = null;
    target.v_top_parent_line = null;

    this.target = null;
  }
}
