/*
 * Binds RandChangeActivity's views by resource id: the right-hand title text, the change edit box,
 * two recycler lists, the selected-date text and the date-picker row. Clicks on tv_right and
 * ll_select_date both go to one onViewClicked(View), which receives the clicked view so the
 * activity can tell them apart by id. Both clicked views are also kept in private fields. That way
 * unbind can remove their listeners after the base class unbinds and the activity's fields are
 * nulled.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandChangeActivity_ViewBinding<T extends RandChangeActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holds tv_right and ll_select_date, so their listeners can be removed even after the
     * activity's fields are cleared.
     */
    private View view7f0904b0;
    private View view7f09020c;

    public RandChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        // The view is fetched untyped so that it can be stored and given a listener; castView then
        // checks that it is a TextView. The message names both the field and the method in case
        // the id is missing.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f0904b0 = view;
        // DebouncingOnClickListener drops a rapid repeated click, so onViewClicked is not run
        // twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewRecord = finder.findRequiredViewAsType(source, R.id.recycler_view_record, "field 'recyclerViewRecord'", RecyclerView.class);
        target.tvSelectDate = finder.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
        // The same steps as tv_right, with the row checked as a LinearLayout.
        view = finder.findRequiredView(source, R.id.ll_select_date, "field 'llSelectDate' and method 'onViewClicked'");
        target.llSelectDate = finder.castView(view, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
        view7f09020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RandChangeActivity target = (RandChangeActivity) this.target;

        super.unbind();

        // The fields are nulled after super.unbind, so any later use of them in the activity sees
        // null rather than a detached view.
        target.tvRight = null;
        target.etChange = null;
        target.recyclerView = null;
        target.recyclerViewRecord = null;
        target.tvSelectDate = null;
        target.llSelectDate = null;

        view7f0904b0.setOnClickListener(null);
        view7f0904b0 = null;
        view7f09020c.setOnClickListener(null);
        view7f09020c = null;
    }
}
