/*
 * Fills PatrolDetailActivity's seven annotated view fields from the inflated layout after the base
 * binding has run, and sets them back to null on unbind.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PatrolDetailActivity_ViewBinding<T extends PatrolDetailActivity> extends BaseActivity_ViewBinding<T> {

  public PatrolDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBegin = finder.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    target.tvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvDuration = finder.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so clearing the fields below does not
    // depend on this.target after the base class has unbound.
    T target = this.target;
    super.unbind();

    target.ivImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvBegin = null;
    target.tvEnd = null;
    target.tvDuration = null;
    target.tvDistance = null;
  }
}
