/*
 * Binds ElecListActivity's only view, the recycler list, after the parent binding runs. unbind
 * clears that field after the parent's unbind. The lookup is required, so a missing id or wrong
 * type throws.
 */
package com.kt360.safe.anew.ui.home;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class ElecListActivity_ViewBinding<T extends ElecListActivity> extends SimpleActivity_ViewBinding<T> {
  public ElecListActivity_ViewBinding(T target, Finder finder, Object source) {
	super(target, finder, source);

	target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
	T target = this.target;
	super.unbind();
	target.recyclerView = null;
  }
}
