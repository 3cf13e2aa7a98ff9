/*
 * Stacks three layers in one FrameLayout: a SwipeRefreshLayout holding a vertical RecyclerView, an
 * empty-view holder over it, and a footer text at the bottom. Two flags drive loading.
 * mLoadingMore blocks repeated load-more calls until complete, onNoMore or a refresh. mNoMore
 * stops load-more until the next refresh. The empty holder shows only when the adapter has no
 * items, an empty view is set and no refresh is running. updateEmpty recomputes this on adapter
 * changes, on complete and on onNoMore.
 */
package com.kt360.safe.anew.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A list with pull-to-refresh and load-more at its end: OnLoadListener.onRefresh on a pull (or
 * setRefreshing(true)), onLoadMore when the last item shows. complete() ends either;
 * onNoMore(text) stops load-more and shows the empty view if the list is empty.
 */
public class SwipeRecyclerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final FrameLayout mEmptyContainer;
    private final TextView mFooter;
    private OnLoadListener mListener;
    private RecyclerView.Adapter mAdapter;
    /**
     * Set when onLoadMore is called; cleared by complete, onNoMore and onRefresh.
     */
    private boolean mLoadingMore;
    /**
     * Set by onNoMore and cleared only by onRefresh, so further load-more needs a refresh first.
     */
    private boolean mNoMore;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(this);
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEmptyContainer = new FrameLayout(context);
        mEmptyContainer.setVisibility(GONE);
        addView(mEmptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(0xff999999);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, pad, 0, pad);
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, and only when no load or refresh is running, more
                // data may exist and a listener is set.
                if (dy <= 0 || mLoadingMore || mNoMore || mRefreshLayout.isRefreshing() || mListener == null) {
                    return;
                }
                // canScrollVertically(1) returning false means the list is at its bottom, so the
                // last item is shown.
                if (!recyclerView.canScrollVertically(1)) {
                    // The flag is set before calling the listener, so a scroll event during the
                    // call cannot start a second load.
                    mLoadingMore = true;
                    mFooter.setText("加载中…");
                    mFooter.setVisibility(VISIBLE);
                    mListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        // The observer reacts to whole-set changes, inserts and removals. Other adapter events,
        // such as item changes or moves, do not recompute the empty view.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmpty();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmpty();
            }
        });
    }

    /** Shown in place of the list while the list is empty and nothing more comes. */
    public void setEmptyView(View emptyView) {
        mEmptyContainer.removeAllViews();
        if (emptyView != null) {
            mEmptyContainer.addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.mListener = listener;
    }

    /** true shows the refresh indicator and asks the listener to refresh. */
    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
        if (refreshing) {
            // Calls the listener directly, because SwipeRefreshLayout fires its listener only on a
            // user pull, not on setRefreshing.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts over: both flags reset, and the footer and empty view hide until the
        // result comes.
        mNoMore = false;
        mLoadingMore = false;
        mFooter.setVisibility(GONE);
        mEmptyContainer.setVisibility(GONE);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    /** Ends a refresh or a load-more. */
    public void complete() {
        mRefreshLayout.setRefreshing(false);
        mLoadingMore = false;
        mFooter.setVisibility(GONE);
        updateEmpty();
    }

    /** Nothing more to load: text (if any) is shown at the end for a moment. */
    public void onNoMore(String text) {
        mRefreshLayout.setRefreshing(false);
        mLoadingMore = false;
        mNoMore = true;
        // Null or empty text hides the footer at once; otherwise the text shows for 1500 ms and
        // then hides.
        if (text != null && text.length() > 0) {
            mFooter.setText(text);
            mFooter.setVisibility(VISIBLE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFooter.setVisibility(GONE);
                }
            }, 1500);
        } else {
            mFooter.setVisibility(GONE);
        }
        updateEmpty();
    }

    private void updateEmpty() {
        boolean empty = mAdapter == null || mAdapter.getItemCount() == 0;
        // While refreshing, the empty view stays hidden, so an empty list being pulled shows the
        // spinner instead. complete and onNoMore stop refreshing first, so their updateEmpty call
        // can show it.
        mEmptyContainer.setVisibility(empty && mEmptyContainer.getChildCount() > 0
                && !mRefreshLayout.isRefreshing() ? VISIBLE : GONE);
    }
}
