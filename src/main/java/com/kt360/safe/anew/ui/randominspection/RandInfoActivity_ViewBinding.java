/*
 * Binds the RandInfoActivity views after the base binding: the list, the swipe-refresh layout and
 * the two bottom buttons. Clicks on either button go to the single onViewClicked(View) method,
 * which switches on the view id. unbind clears every field and detaches both listeners.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandInfoActivity_ViewBinding<T extends RandInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Both button views are kept so unbind can remove their listeners after the activity's fields
     * are nulled.
     */
    private View tvCommitView;
    private View tvChangeView;

    public RandInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // tv_commit is looked up once as a View, then cast, because it serves as both a field and
        // a click target.
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onViewClicked can tell the two
                // buttons apart by id.
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused, so tvCommitView must already hold the first button
        // before this reassignment.
        view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        tvChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is saved before super.unbind so the fields below can still be cleared.
        T target = this.target;
        super.unbind();

        target.recyclerView = null;
        target.swipeLayout = null;
        target.tvCommit = null;
        target.tvChange = null;

        // Each listener is removed so the anonymous classes stop holding the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvChangeView.setOnClickListener(null);
        tvChangeView = null;
    }
}
