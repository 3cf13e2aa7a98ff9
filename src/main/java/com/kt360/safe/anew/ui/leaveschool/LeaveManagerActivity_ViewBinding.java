/*
 * Binds four of LeaveManagerActivity's views into its fields and routes taps on the class and date
 * rows to onViewClicked through debouncing listeners. Both rows are kept in private fields so
 * unbind can remove their listeners before dropping them.
 */
package com.kt360.safe.anew.ui.leaveschool;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

/**
 * 老师端离校管理模块ViewBinding
 */

public class LeaveManagerActivity_ViewBinding<T extends LeaveManagerActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Each lookup fails with an error naming the field or method if its ID is missing, so the
     * layout must contain all six IDs used here.
     */
    public LeaveManagerActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.tvClass = finder.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);

        // The rows have no activity field. They are looked up only as click targets.
        View view = finder.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
        llClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view2 = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        llDateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {

        LeaveManagerActivity target = (LeaveManagerActivity) this.target;

        // The typed target is taken before super.unbind(), so the fields can still be cleared
        // afterwards.
        super.unbind();

        target.tvClass = null;
        target.tvDate = null;
        target.recyclerView = null;
        target.swipeLayout = null;

        // Removing the listeners drops the views' links to the activity, which the anonymous
        // listeners capture.
        llClassView.setOnClickListener(null);
        llClassView = null;
        llDateView.setOnClickListener(null);
        llDateView = null;
    }


    /**
     * Set in the constructor and nulled in unbind.
     */
    private View llDateView;
    private View llClassView;
}
