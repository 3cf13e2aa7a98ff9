/*
 * Hides a fixed-height text header above the first row by giving it a negative top padding.
 * onTouchEvent turns a downward drag, tracked once the first row is visible, into header reveal at
 * half the finger distance. Letting go once the reveal reaches the header height sets the
 * refreshing flag, shows the header fully and calls the listener. While refreshing, touches only
 * scroll the list, until finishRefresh hides the header and clears the flag.
 */
package com.kt360.safe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that can be pulled down at its top to refresh: letting go far enough calls
 * RefreshListener.onRefresh until finishRefresh. The pull header is built in code.
 */
public class RTPullListView extends ListView {

    public interface RefreshListener {
        void onRefresh(RTPullListView view);
    }

    private final TextView mHeader;
    private final int mHeaderHeight;
    private RefreshListener mRefreshListener;
    private boolean mRefreshing;
    /**
     * Y where the pull began, or -1 while no pull is tracked; any value of 0 or more means a pull
     * is being tracked.
     */
    private float mStartY = -1;

    public RTPullListView(Context context) {
        this(context, null);
    }

    public RTPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 50 dp in pixels; it is also the halved drag distance needed to trigger a refresh.
        mHeaderHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(0xff999999);
        mHeader.setText("下拉刷新");
        mHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Added as a non-selectable header, then pushed up by its own height so it starts fully
        // hidden.
        addHeaderView(mHeader, null, false);
        setHeaderPadding(-mHeaderHeight);
    }

    private void setHeaderPadding(int top) {
        mHeader.setPadding(0, top, 0, 0);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public void finishRefresh() {
        mRefreshing = false;
        mHeader.setText("下拉刷新");
        setHeaderPadding(-mHeaderHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mRefreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag that began lower in the list starts tracking as soon as the first row
                    // scrolls into view.
                    if (mStartY < 0 && getFirstVisiblePosition() == 0) {
                        mStartY = ev.getY();
                    }
                    if (mStartY >= 0) {
                        // The finger distance is halved. With a 100 px header, a 150 px drag gives
                        // pull 75, padding -25 and the idle text; a 300 px drag gives pull 150,
                        // padding 50 and the release text. The padding stops at +100 once pull
                        // reaches 200.
                        int pull = (int) ((ev.getY() - mStartY) / 2);
                        if (pull > 0) {
                            setHeaderPadding(Math.min(pull, mHeaderHeight * 2) - mHeaderHeight);
                            mHeader.setText(pull >= mHeaderHeight ? "松开刷新" : "下拉刷新");
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Refreshes only when a listener is set; otherwise, or on a short pull, the
                    // header snaps back to hidden.
                    if (mStartY >= 0 && (ev.getY() - mStartY) / 2 >= mHeaderHeight && mRefreshListener != null) {
                        mRefreshing = true;
                        mHeader.setText("正在刷新…");
                        setHeaderPadding(0);
                        mRefreshListener.onRefresh(this);
                    } else {
                        setHeaderPadding(-mHeaderHeight);
                    }
                    mStartY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
