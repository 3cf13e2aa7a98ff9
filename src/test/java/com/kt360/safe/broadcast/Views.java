package com.kt360.safe.broadcast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding what a screen shows, for the job tests of this package. */
final class Views {
    private Views() {
    }

    /** The first TextView under root that shows exactly text, or null. */
    static TextView find(View root, String text) {
        // Only an exact text match counts. The search is depth-first, so the first match in tree
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        TextView view = find(root, text);
        // A view that is found but hidden, for example on an unselected tab, does not count as
        // shown.
        return view != null && view.isShown();
    }

    /** The nearest ancestor (or the view itself) of the text's view that has this id. */
    static View around(View root, String text, int id) {
        View view = find(root, text);
        // The text must be found and must have an ancestor with this id. Otherwise find's null or
        // the walk past the top view throws.
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void click(View root, String text, int id) {
        tap(around(root, text, id));
    }

    /**
     * Clicks the view and runs the main looper, where ButterKnife's click listeners re-enable
     * clicks (they drop every click until their posted re-enable has run).
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
