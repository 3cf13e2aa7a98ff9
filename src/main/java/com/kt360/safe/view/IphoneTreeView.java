/*
 * Draws a copy of the top group's row pinned over an ExpandableListView. The header view is never
 * added as a child: this class measures, lays out and draws it by hand. On each scroll and layout,
 * configureHeaderView asks the adapter for the state of the first visible row, lets it fill the
 * header and sets the header's vertical offset. dispatchDraw paints the header over the rows, and
 * onTouchEvent turns taps on it into headerViewClick, which toggles the group. Without an adapter
 * that implements IphoneTreeHeaderAdapter, or without a header view, nothing is pinned.
 */
package com.kt360.safe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose current group row stays pinned at the top while its children
 * scroll, pushed up by the next group. A tap on the pinned row collapses the group.
 */
public class IphoneTreeView extends ExpandableListView implements AbsListView.OnScrollListener {

    /** What the adapter tells the list about the pinned header. */
    public interface IphoneTreeHeaderAdapter extends ExpandableListAdapter {
        /** No header. */
        int PINNED_HEADER_GONE = 0;
        /** Header fully shown. */
        int PINNED_HEADER_VISIBLE = 1;
        /** Header being pushed up by the next group. */
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * childPosition is -1 when the top row is the group row itself, as returned by
         * getPackedPositionChild.
         */
        int getTreeHeaderState(int groupPosition, int childPosition);

        /**
         * This class always passes 255 as alpha.
         */
        void configureTreeHeader(View header, int groupPosition, int childPosition, int alpha);

        void onHeadViewClick(int groupPosition, int status);

        /**
         * headerViewClick treats 0 as expanded: it collapses the group and reports 1. Any other
         * value expands the group and reports 0, so the adapter should keep the value it is given.
         */
        int getHeadViewClickStatus(int groupPosition);
    }

    private View mHeaderView;
    private boolean mHeaderVisible;
    private int mHeaderWidth;
    private int mHeaderHeight;
    private IphoneTreeHeaderAdapter mAdapter;
    private float mDownX, mDownY;

    public IphoneTreeView(Context context) {
        this(context, null);
    }

    public IphoneTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is its own scroll listener; a later setOnScrollListener from outside would
        // replace it, and the header would stop following the scroll.
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        if (view != null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter without the header interface leaves mAdapter null, so the header stays
        // hidden.
        mAdapter = adapter instanceof IphoneTreeHeaderAdapter ? (IphoneTreeHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured with the list's own specs so that its width follows the list.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Placed at the top first; configureHeaderView may then move it up when it is pushed.
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            configureHeaderView();
        }
    }

    private void configureHeaderView() {
        if (mHeaderView == null || mAdapter == null || getCount() == 0) {
            mHeaderVisible = false;
            return;
        }
        // The first visible position is a flat list index; getExpandableListPosition converts it
        // to a packed group and child.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = ExpandableListView.getPackedPositionGroup(packed);
        int child = ExpandableListView.getPackedPositionChild(packed);
        // The group is negative when the top row is neither a group nor a child, for example a
        // list header view.
        if (group < 0) {
            mHeaderVisible = false;
            return;
        }
        int state = mAdapter.getTreeHeaderState(group, child);
        switch (state) {
            case IphoneTreeHeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configureTreeHeader(mHeaderView, group, child, 255);
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
                }
                mHeaderVisible = true;
                break;
            case IphoneTreeHeaderAdapter.PINNED_HEADER_PUSHED_UP: {
                View first = getChildAt(0);
                int bottom = first == null ? mHeaderHeight : first.getBottom();
                // With a header height of 60 and a first-row bottom of 40, y is -20: the header
                // spans -20..40 and its bottom meets the next group's row. A bottom of 60 or more
                // keeps y at 0.
                int y = bottom < mHeaderHeight ? bottom - mHeaderHeight : 0;
                mAdapter.configureTreeHeader(mHeaderView, group, child, 255);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderWidth, mHeaderHeight + y);
                }
                mHeaderVisible = true;
                break;
            }
            default:
                mHeaderVisible = false;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so that it covers them.
        super.dispatchDraw(canvas);
        if (mHeaderVisible && mHeaderView != null) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderVisible && mHeaderView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // A down press on the header is consumed, so the list does not press or scroll
                    // the row beneath it.
                    if (mDownX <= mHeaderWidth && mDownY <= mHeaderView.getBottom()) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float x = ev.getX();
                    float y = ev.getY();
                    // A tap counts only when both the down and up points lie above the header's
                    // bottom and the finger moved less than the header's width and height.
                    if (mDownY <= mHeaderView.getBottom() && y <= mHeaderView.getBottom()
                            && Math.abs(x - mDownX) < mHeaderWidth && Math.abs(y - mDownY) < mHeaderHeight) {
                        headerViewClick();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void headerViewClick() {
        // The group is read again from the top row at click time, not kept from the last layout.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = ExpandableListView.getPackedPositionGroup(packed);
        if (group < 0 || mAdapter == null) return;
        int status = mAdapter.getHeadViewClickStatus(group);
        if (status == 0) {
            collapseGroup(group);
            mAdapter.onHeadViewClick(group, 1);
        } else {
            expandGroup(group);
            mAdapter.onHeadViewClick(group, 0);
        }
        // Moves the list so that this group's row is at the top.
        setSelectedGroup(group);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each scroll recomputes the header's state and offset; invalidate is needed because the
        // header is not a child and would otherwise not be redrawn.
        configureHeaderView();
        invalidate();
    }
}
