// Stands in for util.MultiTypeDelegate of the com.chad.library list-adapter library (no registry serves it):
// maps an item to a view type and each view type to its item layout.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** The layout registered for the type; an unregistered type throws. */
    public final int getLayoutId(int viewType) {
        int index = layouts.indexOfKey(viewType);
        // This stub throws; the library returns a not-found type code instead.
        if (index < 0) {
            throw new IllegalArgumentException("no layout registered for view type " + viewType);
        }
        return layouts.valueAt(index);
    }
}
