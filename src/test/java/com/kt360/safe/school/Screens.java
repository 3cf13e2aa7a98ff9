package com.kt360.safe.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/** What the school-area tests share: reading views, tapping them, and the next screen started. */
final class Screens {
    private Screens() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view as a user would, with the main looper run before and after. */
    static void click(View v) {
        // Runs posted work before the tap so the view is current, and after it so the tap's
        // effects can be asserted.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The list, laid out on a phone-sized area so its rows exist. */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        // Without measure and layout a RecyclerView here has no view holders. It is laid out again
        // on every call, so rows reflect the latest data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    static View child(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // Fails with the row number instead of a NullPointerException.
        assertNotNull("row " + position, h);
        return h.itemView.findViewById(id);
    }

    static String childText(RecyclerView rv, int position, int id) {
        return ((TextView) child(rv, position, id)).getText().toString();
    }

    /** Whether some TextView under v shows exactly s. */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), s)) return true;
        }
        return false;
    }

    static Intent next(Activity a, Class<?> expected) {
        // Each call takes the next queued start, so two calls see two different screens.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }
}
