/*
 * Both constructors end in the two-argument one, which sets single line, marquee ellipsizing and
 * focusability.
 */
package com.kt360.safe.anew.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView that always counts as focused, so long text scrolls (marquee).
 */
public class FocusTextView extends TextView {

    public FocusTextView(Context context) {
        this(context, null);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean isFocused() {
        // Returning true regardless of real focus lets several such views marquee at once on one
        // screen.
        return true;
    }
}
