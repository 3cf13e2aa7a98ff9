/*
 * Binds the change-entry screen's views to fields of SpecialNewChangeActivity: a text input, two
 * lists, a date label and two clickable views. The tv_right text and the ll_select_date row each
 * get a debouncing listener that passes the clicked view to the single onViewClicked(View)
 * handler. unbind clears the six fields, then detaches both listeners through the views saved in
 * the two private fields.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialNewChangeActivity_ViewBinding<T extends SpecialNewChangeActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131297939;
    private View view2131297114;

    public SpecialNewChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // One local is reused for both clickable views, so each is copied into its own field
        // before the local is overwritten; unbind needs both.
        View view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the shared handler tell the right-hand text from the date row by
                // the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewRecord = finder.findRequiredViewAsType(source, R.id.recycler_view_record, "field 'recyclerViewRecord'", RecyclerView.class);
        target.tvSelectDate = finder.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        view = finder.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
        target.llSelectDate = finder.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
        view2131297114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialNewChangeActivity target = this.target;

        super.unbind();

        target.tvRight = null;
        target.etChange = null;
        target.recyclerView = null;
        target.recyclerViewRecord = null;
        target.tvSelectDate = null;
        target.llSelectDate = null;

        // Listeners are detached through the saved views because the target fields were already
        // cleared above.
        view2131297939.setOnClickListener(null);
        view2131297939 = null;
        view2131297114.setOnClickListener(null);
        view2131297114 = null;
    }
}
