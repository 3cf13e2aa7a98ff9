// Replaces ScrollableLayout's ScrollableHelper: remembers which inner view scrolls (directly, or
// through a ScrollableContainer such as a page fragment) and tells whether it is at its top.
package com.scrollablelayout;

import android.view.View;

public class ScrollableHelper {
    /** Something (a fragment, a page) that holds the view that scrolls inside a ScrollableLayout. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrentContainer = container;
    }

    public void setCurrentScrollableContainer(final View scrollableView) {
        mCurrentContainer = scrollableView == null ? null : new ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return scrollableView;
            }
        };
    }

    private View getScrollableView() {
        return mCurrentContainer == null ? null : mCurrentContainer.getScrollableView();
    }

    /** True when the inner view cannot scroll further up (or there is none). */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
