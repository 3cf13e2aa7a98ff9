/*
 * Runs the base binding first, then looks up each required view from the source and stores it in
 * the activity's bound fields. Clicks on the filter, submit and cancel views are sent to
 * onViewClicked through debouncing listeners. The views that get click listeners are kept so that
 * unbind can detach the listeners, and unbind also clears every field it set.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialCheckedSchoolActivity_ViewBinding<T extends SpecialCheckedSchoolActivity>
        extends BaseActivity_ViewBinding<T> {

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View tvRightView;
    private View tvSubmitView;
    private View tvCancelView;

    public SpecialCheckedSchoolActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        View view;
        // findRequiredView fails with the given description if the layout lacks this id, and
        // castView checks the view's type before the field is assigned.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tvSelectName = finder.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
        target.drawerlayout = finder.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        target.recyclerViewCountry = finder.findRequiredViewAsType(source, R.id.recycler_view_country, "field 'recyclerViewCountry'", RecyclerView.class);
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The cancel view has no field in the activity, so only its listener is set and its
        // reference is kept for unbind.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Takes the target into a local before super.unbind, so the fields below are cleared
        // through it rather than through this.target.
        SpecialCheckedSchoolActivity target = (SpecialCheckedSchoolActivity) this.target;
        super.unbind();

        target.tvRight = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.swipeLayout = null;
        target.tvSelectName = null;
        target.drawerlayout = null;
        target.recyclerViewCountry = null;
        target.tvSubmit = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // click callbacks.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
