/*
 * Binds the activity's recycler view and swipe layout by ID once the base activity binding has
 * run, and sets both fields back to null on unbind.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialCheckRecordListActivity_ViewBinding<T extends SpecialCheckRecordListActivity>
        extends BaseActivity_ViewBinding<T> {
    public SpecialCheckRecordListActivity_ViewBinding(T target,
                                                      Finder finder, Object source) {
        super(target, finder, source);

        // If a view is missing or has the wrong type, the lookup throws, naming the quoted field
        // in the message.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }


    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        // Clearing the fields after the base unbind means the activity keeps no references to the
        // released views.
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
