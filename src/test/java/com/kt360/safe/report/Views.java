package com.kt360.safe.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding what a screen shows: a text anywhere under a view, a list row. */
final class Views {
    private Views() {
    }

    /**
     * The search is depth-first. A TextView matches only if it is itself VISIBLE and its whole
     * text is equal, so a partial text does not match. Parent visibility is not checked.
     */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE
                && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The row view at position, laid out first so the list has made it. */
    static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the list has made no view holders, and the lookup
        // below returns null. The position must fit within 1080x1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * This clicks every matching TextView, because the loop goes on after a match. Visibility is
     * ignored.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) clickText(group.getChildAt(i), text);
        }
    }

    /** A tap as the user makes it, then the main looper runs (ButterKnife re-enables taps there). */
    static void tap(View view) {
        view.performClick();
        // Running the posted main-thread work lets the view take the next tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** How many data rows a list holds (its empty view is not one). */
    static int items(RecyclerView list) {
        // This throws ClassCastException if the adapter is not a BaseQuickAdapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
