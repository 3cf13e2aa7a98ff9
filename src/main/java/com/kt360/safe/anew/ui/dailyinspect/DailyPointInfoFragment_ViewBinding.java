/*
 * Binds the fragment's recyclerView after the base binding. The lookup is required, so a layout
 * without recycler_view fails at bind time.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment_ViewBinding;

public class DailyPointInfoFragment_ViewBinding<T extends DailyPointInfoFragment> extends BaseFragment_ViewBinding<T> {

    public DailyPointInfoFragment_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        // The target is captured before super.unbind(), and its list field is cleared afterwards,
        // so the fragment holds no view after unbinding.
        T target = (T) this.target;
        super.unbind();
        target.recyclerView = null;
    }
}
