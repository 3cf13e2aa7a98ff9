/*
 * Binds a PaperListActivity's views and its single click handler. The constructor runs the base
 * class binding first, then fills the recyclerView, swipeLayout and tvRight fields by resource id
 * and sends clicks on tvRight to onViewClicked(). unbind releases the base bindings, nulls those
 * three fields and removes the listener through the view kept in view7f0904b0.
 */
package com.kt360.safe.anew.ui.paper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PaperListActivity_ViewBinding<T extends PaperListActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Keeps the tv_right view after the activity's tvRight field is nulled, so unbind can still
     * detach its click listener.
     */
    private View view7f0904b0;

    public PaperListActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        View view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f0904b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaperListActivity target = (PaperListActivity) this.target;

        super.unbind();

        target.recyclerView = null;
        target.swipeLayout = null;
        target.tvRight = null;

        // Dropping the listener also drops the anonymous class that captures target, so the view
        // no longer holds the activity.
        view7f0904b0.setOnClickListener(null);
        view7f0904b0 = null;
    }
}
