/*
 * Binds SpecialChangeHandleActivity's views after the base binding runs: it looks up the
 * right-hand title text, the edit text and the recycler view, and stores them in the activity's
 * fields. Taps on the title text go through a debouncing listener to the activity's no-argument
 * onViewClicked. unbind reverses this, clearing the three fields and the kept listener view so the
 * activity holds no view references afterwards.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialChangeHandleActivity_ViewBinding<T extends SpecialChangeHandleActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Keeps the tv_right view so unbind can still remove its click listener after the activity
     * field is nulled.
     */
    private View view2131297939;

    public SpecialChangeHandleActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.tvRight = finder.castView(view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.tvRight = null;
        target.etChange = null;
        target.recyclerView = null;

        view2131297939.setOnClickListener(null);
        view2131297939 = null;
    }
}
