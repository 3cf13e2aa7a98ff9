/*
 * Finds the six text views of a patrol row by id inside the source view and stores them in the
 * holder's fields. unbind later nulls those fields so the holder no longer refers to the views.
 * Each lookup is optional, so an id absent from the inflated layout leaves its field null instead
 * of throwing.
 */
package com.kt360.safe.anew.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class PatrolListAdapter$ViewHolder_ViewBinding<T extends PatrolListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PatrolListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field description appears only in the finder's error messages.
    target.tvNo = finder.findOptionalViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvFen = finder.findOptionalViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvMiao = finder.findOptionalViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.tvDistance = finder.findOptionalViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = finder.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = finder.findOptionalViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNo = null;
    target.tvFen = null;
    target.tvMiao = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvTotal = null;

    this.target = null;
  }
}
