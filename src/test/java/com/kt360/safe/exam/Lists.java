package com.kt360.safe.exam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;

/** Reading and tapping the rows of a list screen as the user sees them. */
final class Lists {
    private Lists() {
    }

    /** Lays the list out on a phone-sized area so its rows exist, and returns it. */
    static RecyclerView laidOut(View root, int listId) {
        // Measures at a fixed 720x4000 so the RecyclerView binds its rows.
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** The data rows of the first list under root (not its empty view or footer). */
    static int rows(View root) {
        // Counts the adapter's data, not child views, so it works before any layout. It assumes
        // the list uses a BaseQuickAdapter.
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static View row(RecyclerView list, int position) {
        // Only valid after laidOut. A position that was not bound gives a null holder and throws
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** True when some text view under root shows exactly this text. */
    static boolean showsText(View root, String text) {
        // Depth-first search with an exact match. An EditText is a TextView too, so typed text
        // also counts.
        if (root instanceof TextView) {
            return text.equals(((TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void tap(View row, int id) {
        click(row.findViewById(id));
    }

    /**
     * Clicks and lets the main looper run, which also re-enables ButterKnife's click debounce
     * (a static flag: a click left pending would swallow the next test's first click).
     */
    static void click(View view) {
        view.performClick();
        com.kt360.safe.testing.Jobs.until(() -> true);
    }
}
