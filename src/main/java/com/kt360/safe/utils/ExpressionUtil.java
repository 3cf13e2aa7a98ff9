/*
 * Finds tokens made of "[f", three digits and "]" and covers each with an ImageSpan of the
 * drawable with the same name, leaving tokens without such a drawable as text. getExpressionString
 * builds a new SpannableString, while dealExpression adds the spans in place to an EditText's
 * content; both go through addSpans. replaceContent2Des turns the same tokens into plain "[表情]"
 * text.
 */
package com.kt360.safe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat expressions: the token "[fNNN]" stands for the drawable named fNNN.
 */
public class ExpressionUtil {

    private static final Pattern EXPRESSION = Pattern.compile("\\[f\\d{3}\\]");

    /** Text with every known expression token shown as its picture. */
    public static SpannableString getExpressionString(Context context, String text, int start) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        addSpans(context, spannable, start, spannable.length());
        return spannable;
    }

    /** Shows the expression tokens of the edit text between 0 and end as pictures. */
    public static void dealExpression(Context context, EditText editText, int end, int start) {
        Editable editable = editText.getText();
        // An end past the text or not above 0 means the whole text; a negative start is raised to
        // 0.
        if (end > editable.length() || end <= 0) {
            end = editable.length();
        }
        addSpans(context, editable, Math.max(0, start), end);
    }

    private static void addSpans(Context context, Spanned text, int from, int to) {
        if (from >= to) return;
        // Matching a subsequence gives offsets relative to from, hence the additions below.
        Matcher matcher = EXPRESSION.matcher(text.subSequence(from, to));
        while (matcher.find()) {
            int s = from + matcher.start();
            int e = from + matcher.end();
            // Tokens already covered by an ImageSpan are skipped, so running dealExpression again
            // on the same text adds no second picture.
            if (text.getSpans(s, e, ImageSpan.class).length > 0) continue;
            // Strips the brackets: "[f012]" gives the resource name "f012".
            String name = text.subSequence(s + 1, e - 1).toString();
            int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, and the token then stays as
            // text.
            if (resId == 0) continue;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (bitmap == null) continue;
            ImageSpan span = new ImageSpan(context, bitmap);
            // Spanned itself has no setSpan, so the concrete type decides how the span is set;
            // other Spanned types get none.
            if (text instanceof SpannableString) {
                ((SpannableString) text).setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (text instanceof Editable) {
                ((Editable) text).setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Plain text for notifications: each expression token becomes "[表情]". */
    public String replaceContent2Des(Context context, String text) {
        if (text == null) return "";
        return EXPRESSION.matcher(text).replaceAll("[表情]");
    }
}
