/*
 * Binds the RandHandleActivity screen's views on top of the base activity binding: it assigns the
 * tv_right text view, the et_change edit text and the recycler view to the activity's fields. It
 * also routes debounced clicks on tv_right to onViewClicked, and unbind reverses all of this.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class RandHandleActivity_ViewBinding<T extends RandHandleActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Holds the tv_right view so that unbind can detach its click listener after the activity's
     * own field has been cleared.
     */
    private View tvRightView;

    public RandHandleActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // A debounced listener drops rapid repeat taps, so one quick double tap calls
        // onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the field clearing below still
        // has a reference to the activity.
        T target = this.target;
        super.unbind();

        target.tvRight = null;
        target.etChange = null;
        target.recyclerView = null;

        // Clearing the listener releases the anonymous class, which holds the activity as target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
