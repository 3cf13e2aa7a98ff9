package com.kt360.safe.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared preference access of the legacy screens (one file for the whole app) and helpers that
 * read JSON values with empty defaults.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "kt360_safe";

    private static SharedPreferences sp(Context context) {
        // All callers share this one private file; renaming PREFERENCE_NAME loses every saved
        // value.
        return context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Saves a value; booleans stay booleans, everything else is stored as its string. */
    public static void putSharePre(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? "" : String.valueOf(value));
        }
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        editor.commit();
    }

    /** The stored string, "" when absent. */
    public static String getSharePreStr(Context context, String key) {
        // Read through getAll so a key stored with another type cannot throw ClassCastException;
        // non-strings come back in their string form.
        Object value = sp(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean getSharePreBoolean(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        if (value instanceof Boolean) return (Boolean) value;
        // A stored string "true", in any case, also counts as true; absent or other values are
        // false.
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 7dp at density 1.5 is 10.5, plus 0.5 is 11.
        return (int) (dpValue * scale + 0.5f);
    }

    /** The value of key as a string, "" when missing or null. */
    public static String isNull(JSONObject object, String key) {
        // Checking isNull first keeps a JSON null from becoming the text "null".
        if (object == null || !object.has(key) || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }

    public static int isInt(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return 0;
        }
        try {
            // getInt also accepts numeric strings and truncates decimals; anything else gives 0.
            return object.getInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long isLong(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return 0L;
        }
        try {
            return object.getLong(key);
        } catch (Exception e) {
            return 0L;
        }
    }

    /** A head photo address; server-relative paths get the business server in front. */
    public static String addHeadUrlAndIsNull(JSONObject object, String key) {
        return addHost(isNull(object, key));
    }

    /**
     * An image list (a JSON array or a ','-separated string) with relative paths made absolute,
     * joined with ','.
     */
    public static String addMessageHeadArrayUrlAndIsNull(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // A real JSON array is read element by element; any other value is treated as a
        // comma-separated string.
        JSONArray array = object.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String url = array.optString(i, "");
                if (url.length() == 0) continue;
                if (sb.length() > 0) sb.append(",");
                sb.append(addHost(url));
            }
            return sb.toString();
        }
        String value = object.optString(key, "");
        if (value.length() == 0) return "";
        // split drops trailing empty parts and the check below skips inner ones, so "a,,b" gives
        // two entries and no stray commas.
        for (String url : value.split(",")) {
            if (url.length() == 0) continue;
            if (sb.length() > 0) sb.append(",");
            sb.append(addHost(url));
        }
        return sb.toString();
    }

    private static String addHost(String url) {
        // Anything starting with "http", https included, is kept; "img/a.jpg" becomes BUSINESS_URL
        // + "/img/a.jpg".
        if (url.length() == 0 || url.startsWith("http")) return url;
        return Constants.BUSINESS_URL + (url.startsWith("/") ? "" : "/") + url;
    }
}
