/*
 * Serves one fixed-size section of a vlayout DelegateAdapter page. It returns the LayoutHelper it
 * was given, inflates the same layout for every row, and reports one constant view type and a
 * fixed count. Nothing is bound here, so rows keep their inflated content unless a subclass
 * overrides onBindViewHolder.
 */
package com.kt360.safe.anew.ui.adapter.HomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

/**
 * One block of the home page's virtual layout: count rows of one layout, placed by the given
 * layout helper. Subclasses fill the rows in onBindViewHolder; viewType tells the blocks apart.
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    private final int mCount;
    private final int mViewTypeItem;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mCount = count;
        this.mViewTypeItem = viewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The same helper instance is returned on every call, so the section is placed by whatever
        // parameters the caller set on it.
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with mContext, with parent used only for layout parameters and not
        // attached.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the same at every position. It is the value that tells this section's rows
        // apart from other sections' rows.
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // The count is fixed when the adapter is built; nothing here changes it later.
        return mCount;
    }
}
