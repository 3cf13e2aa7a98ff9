package com.kt360.safe.anew.util;

import java.util.regex.Pattern;

/**
 * Text checks.
 */
public class StringUtil {

    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;\\[\\]<>/?\\\\~！@#￥%…&*（）—+|{}【】‘；：”“’。，、？\"]");

    /** True when the text holds a special character (punctuation other than plain words). */
    public static boolean containOther(String text) {
        // Null counts as no match, and a single match anywhere is enough. ASCII space, '-', '_',
        // ',' and '.' are not in the set.
        return text != null && SPECIAL.matcher(text).find();
    }
}
