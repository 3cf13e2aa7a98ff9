// Stands in for recycleview.SuperRecyclerView of the com.superrecycleview.superlibrary list library (no
// registry serves it): a plain RecyclerView that keeps the refresh / load-more switches and progress
// styles the code sets. No code sets a refresh or load-more listener on it, so it draws no
// pull-to-refresh header or load-more footer.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SuperRecyclerView extends RecyclerView {

    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;

    public SuperRecyclerView(Context context) {
        super(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }
}
