/*
 * Fills RandAreaActivity's recyclerView and swipeLayout fields from the source by resource id,
 * after the base class binding runs. unbind lets the base class release its own bindings first,
 * then nulls both fields. No click listeners are attached, so this class keeps no views of its
 * own.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandAreaActivity_ViewBinding<T extends RandAreaActivity> extends BaseActivity_ViewBinding<T> {

    public RandAreaActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RandAreaActivity target = (RandAreaActivity) this.target;

        super.unbind();

        target.recyclerView = null;
        target.swipeLayout = null;

    }

}
