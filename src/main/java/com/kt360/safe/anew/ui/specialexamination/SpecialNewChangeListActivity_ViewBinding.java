/*
 * Binds the rectify list screen's list, swipe-refresh container and right-hand text to
 * SpecialNewChangeListActivity, and sends taps on that text to its no-argument onViewClicked.
 * unbind clears the three fields, then removes the listener through the saved view.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class SpecialNewChangeListActivity_ViewBinding<T extends SpecialNewChangeListActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131297939;

    public SpecialNewChangeListActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // findRequiredView fails with an error naming the field and method in this description
        // when the layout lacks tv_right; castView then requires the view to be a TextView.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SpecialNewChangeListActivity target = this.target;

        super.unbind();

        target.recyclerView = null;
        target.swipeLayout = null;
        target.tvRight = null;

        view2131297939.setOnClickListener(null);
        view2131297939 = null;
    }
}
