/*
 * Binds the list activity's RecyclerView and SwipeRefreshLayout by id after the base binding has
 * run, and unbind clears both fields after the base unbind.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class InspectionStaticsListActivity_ViewBinding<T extends InspectionStaticsListActivity>
        extends BaseActivity_ViewBinding<T> {
    public InspectionStaticsListActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        // The quoted text names the field in the error raised when the view is missing or has
        // another type.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'",
                RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout,
                "field 'swipeLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is kept in a local before super.unbind(), so the fields can still be cleared
        // whatever the base step does to this.target.
        T target = this.target;
        super.unbind();
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
