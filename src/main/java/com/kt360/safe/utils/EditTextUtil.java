/*
 * Inserts mentions into an EditText as the name's text covered by an ImageSpan that draws the
 * name, with the mentioned jid stored on the span. insertSpan renders the name into a bitmap sized
 * from the input's text size, capped by setMaxSpanWidth, and puts it at the cursor. The getters
 * collect the spans from the current text, sorted by position, so they reflect any edits or
 * deletions made since insertion.
 */
package com.kt360.safe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;

/**
 * "@name" mentions in the chat input: each mention is one picture span that carries the
 * mentioned jid.
 */
public class EditTextUtil {

    private final Context mContext;
    private final EditText mEditText;
    /**
     * 0 means no cap; it applies only to mentions inserted after it is set.
     */
    private int maxSpanWidth = 0;

    /** A mention picture that remembers whom it names. */
    public static class MyImageSpan extends ImageSpan {
        private final String jid;

        public MyImageSpan(Context context, Bitmap bitmap, String jid) {
            super(context, bitmap);
            this.jid = jid;
        }

        public String getJid() {
            return jid;
        }
    }

    public EditTextUtil(Context context, EditText editText) {
        this.mContext = context;
        this.mEditText = editText;
    }

    /** Widest a mention picture may be (the input's width). */
    public void setMaxSpanWidth(int width) {
        this.maxSpanWidth = width;
    }

    /** Inserts the mention showName for jid at the cursor. */
    public void insertSpan(String showName, String jid) {
        Bitmap bitmap = textBitmap(showName);
        SpannableString ss = new SpannableString(showName);
        // EXCLUSIVE_EXCLUSIVE keeps characters typed right before or after the name out of the
        // span, so the picture keeps covering just the name.
        ss.setSpan(new MyImageSpan(mContext, bitmap, jid), 0, showName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = mEditText.getText();
        int index = mEditText.getSelectionStart();
        // No cursor (negative selection) or one past the end appends the mention instead.
        if (index < 0 || index > editable.length()) {
            editable.append(ss);
        } else {
            editable.insert(index, ss);
        }
    }

    private Bitmap textBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(mEditText.getTextSize());
        paint.setColor(0xff3a8ee6);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The 2 extra pixels give a 1-pixel margin on each side, matching the x offset of 1 in
        // drawText.
        int width = (int) Math.ceil(paint.measureText(text)) + 2;
        // Text is still drawn from x = 1, so a name wider than the cap is cut off on the right.
        if (maxSpanWidth > 0 && width > maxSpanWidth) {
            width = maxSpanWidth;
        }
        // Height runs from ascent to descent plus the same 2-pixel margin; drawing the baseline at
        // -ascent + 1 places the tallest glyph one pixel below the top.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + 2;
        // createBitmap rejects sizes below 1, so both sides are held at 1 or more.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 1, -fm.ascent + 1, paint);
        return bitmap;
    }

    private MyImageSpan[] spans() {
        final Editable editable = mEditText.getText();
        MyImageSpan[] spans = editable.getSpans(0, editable.length(), MyImageSpan.class);
        // getSpans gives no guaranteed order, so the spans are sorted by start to match text
        // order.
        Arrays.sort(spans, new Comparator<MyImageSpan>() {
            @Override
            public int compare(MyImageSpan a, MyImageSpan b) {
                return editable.getSpanStart(a) - editable.getSpanStart(b);
            }
        });
        return spans;
    }

    /** The jids of all mentions, in text order, repeats kept. */
    public ArrayList<String> getAllMyImageSpanReturnStringList() {
        ArrayList<String> list = new ArrayList<String>();
        for (MyImageSpan span : spans()) {
            list.add(span.getJid());
        }
        return list;
    }

    /** The distinct jids of all mentions joined with ','. */
    public String getAllMyImageSpanDistinctReturnString() {
        // The set drops repeats but keeps first-seen order: mentions a, b, a give "a,b"; no
        // mentions give an empty string.
        LinkedHashSet<String> set = new LinkedHashSet<String>(getAllMyImageSpanReturnStringList());
        StringBuilder sb = new StringBuilder();
        for (String jid : set) {
            if (sb.length() > 0) sb.append(",");
            sb.append(jid);
        }
        return sb.toString();
    }
}
