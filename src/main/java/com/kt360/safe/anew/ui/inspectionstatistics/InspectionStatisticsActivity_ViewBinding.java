/*
 * Binds the statistics activity's two tab buttons, right label and content frame, and attaches
 * click listeners that call back into the activity. The constructor runs the base binding first.
 * unbind clears the fields and then takes each listener off the view that was saved for it.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class InspectionStatisticsActivity_ViewBinding<T extends InspectionStatisticsActivity>
        extends SimpleActivity_ViewBinding<T> {
    /**
     * The clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View btnTodayView;
    private View btnHistoryView;
    private View tvRightView;

    public InspectionStatisticsActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        View view;
        // The view is found first and then cast, so the same reference serves both the field and
        // the listener. The text names both for the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.btn_today, "field 'btnToday' and method 'onViewClicked'");
        target.btnToday = finder.castView(view, R.id.btn_today, "field 'btnToday'", Button.class);
        btnTodayView = view;
        // Debounced, so rapid repeat clicks on a button are collapsed before onViewClicked(View)
        // is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_history, "field 'btnHistory' and method 'onViewClicked'");
        target.btnHistory = finder.castView(view, R.id.btn_history, "field 'btnHistory'", Button.class);
        btnHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The right label calls the no-argument overload, which opens the range popup.
                target.onViewClicked();
            }
        });
        // The content frame is bound only, with no listener, so there is nothing to detach for it
        // in unbind.
        target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.btnToday = null;
        target.btnHistory = null;
        target.tvRight = null;
        target.flContent = null;

        // Listeners are removed only from the three saved views, matching the three that were
        // given one.
        btnTodayView.setOnClickListener(null);
        btnTodayView = null;
        btnHistoryView.setOnClickListener(null);
        btnHistoryView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
