/*
 * Binds OutputActivity's recycler view and two text views, and sends taps on the Done text and the
 * right-hand select-all text to onViewClicked through debouncing listeners. The constructor runs
 * the base binding first. unbind clears the three fields and detaches both listeners so the views
 * no longer hold the activity.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class OutputActivity_ViewBinding<T extends OutputActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the listeners set on these two views.
     */
    private View tvCommitClick;
    private View tvRightClick;

    public OutputActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The view is found once and used for both the field cast and the listener; a missing id
        // fails with an error naming the quoted field.
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before super.unbind(); the field nulling below works
        // through that local.
        OutputActivity target = (OutputActivity) this.target;

        super.unbind();

        target.recyclerView = null;
        target.tvCommit = null;
        target.tvRight = null;

        tvCommitClick.setOnClickListener(null);
        tvCommitClick = null;
        tvRightClick.setOnClickListener(null);
        tvRightClick = null;
    }
}
