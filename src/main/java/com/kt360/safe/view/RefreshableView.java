/*
 * Adds a fixed-height text header as the first child of a vertical layout, hidden by a top margin
 * equal to minus its height. A gesture is intercepted once the finger moves down past the touch
 * slop while the first visible non-header child cannot scroll up. onTouchEvent then grows the
 * header by half of each move. Letting go with the header fully shown sets the refreshing flag,
 * keeps the header in view and calls the listener, until finishRefresh collapses it.
 */
package com.kt360.safe.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container that can be pulled down when its content is at the top; letting go far
 * enough calls RefreshListener.onRefresh until finishRefresh. The pull header is built in code.
 */
public class RefreshableView extends LinearLayout {

    public interface RefreshListener {
        void onRefresh(RefreshableView view);
    }

    private final TextView mHeader;
    private final int mHeaderHeight;
    /**
     * Downward travel in pixels that must be exceeded before a drag is taken from the children.
     */
    private final int mTouchSlop;
    private RefreshListener mRefreshListener;
    private boolean mRefreshing;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public RefreshableView(Context context) {
        this(context, null);
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(0xff999999);
        mHeader.setText("下拉加载更多");
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        setHeaderOffset(0);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.mRefreshListener = listener;
    }

    /** Ends the refresh and hides the header. */
    public void finishRefresh() {
        mRefreshing = false;
        mHeader.setText("下拉加载更多");
        setHeaderOffset(0);
    }

    /**
     * Takes the visible height, clamps it to 0..2*height and stores topMargin = visible - height.
     * With a 150 px header, 200 gives margin 50, 400 is clamped to 300 and gives 150, and -20
     * becomes 0 and gives -150.
     */
    private void setHeaderOffset(int visible) {
        visible = Math.max(0, Math.min(visible, mHeaderHeight * 2));
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        lp.topMargin = visible - mHeaderHeight;
        mHeader.setLayoutParams(lp);
    }

    /**
     * Inverse of setHeaderOffset: recovers the visible height from the stored margin.
     */
    private int visibleHeader() {
        return ((LayoutParams) mHeader.getLayoutParams()).topMargin + mHeaderHeight;
    }

    /**
     * Checks only the first visible child other than the header; if there is no such child, the
     * content counts as at the top.
     */
    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child.getVisibility() == VISIBLE) {
                return !ViewCompat.canScrollVertically(child, -1);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the children; the later moves
                // and the release arrive at onTouchEvent.
                if (ev.getRawY() - mDownY > mTouchSlop && contentAtTop()) {
                    mDragging = true;
                    mLastY = ev.getRawY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getRawY();
                // Claims a down that no child consumed, so the moves that follow are delivered
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only half of each move shows, and mLastY is updated on every event so the drag
                // adds up step by step; e.g. a 60 px move grows the header by 30 px.
                float dy = (ev.getRawY() - mLastY) / 2;
                mLastY = ev.getRawY();
                setHeaderOffset((int) (visibleHeader() + dy));
                mHeader.setText(visibleHeader() >= mHeaderHeight ? "松开加载更多" : "下拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (visibleHeader() >= mHeaderHeight && mRefreshListener != null) {
                    mRefreshing = true;
                    mHeader.setText("正在加载…");
                    setHeaderOffset(mHeaderHeight);
                    mRefreshListener.onRefresh(this);
                } else {
                    setHeaderOffset(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
