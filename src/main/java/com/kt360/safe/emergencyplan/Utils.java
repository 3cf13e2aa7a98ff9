/*
 * Static helpers that keep no shared state and need no call order. Two of them read a Date through
 * Calendar, either to test whether a second date lies in the first date's week or to pick a
 * localized weekday name. One decodes an image file at a reduced size, and one formats a count of
 * seconds as Chinese hour, minute and second text. The last two show or hide the soft keyboard for
 * a given view.
 */
package com.kt360.safe.emergencyplan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.kt360.safe.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils
{
    /**
     * True only when date2 falls from midnight at date's week start up to, not including, seven
     * days later.
     */
    public  static boolean isSameWeek(Date date,Date date2){
        if (date == null || date2 == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The week starts on Sunday, at midnight.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(calendar.getTime());
        // The end bound is the week start plus seven days, and Calendar rolls over month and year
        // ends itself.
        calendar2.add(Calendar.DAY_OF_MONTH, 7);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(date2);
        // The start is inclusive and the end exclusive, so a date2 at exactly midnight seven days
        // on counts as the next week.
        return !calendar3.before(calendar) && calendar3.before(calendar2);
    }



    public static String getWeek(Context ctx, Date date){

        // Monday is only the starting value. Calendar.DAY_OF_WEEK runs 1 (SUNDAY) to 7 (SATURDAY),
        // so one of the branches below replaces it.
        String week = ctx.getResources().getString(R.string.monday);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            week = ctx.getResources().getString(R.string.sunday);
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 2 ) {
            week = ctx.getResources().getString(R.string.monday);
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 3 ) {
            week = ctx.getResources().getString(R.string.tuesday);
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 4 ) {
            week = ctx.getResources().getString(R.string.wedenday);
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 5 ) {
            week = ctx.getResources().getString(R.string.thursday);
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 6 ) {
            week = ctx.getResources().getString(R.string.friday);
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 7 ) {
            week = ctx.getResources().getString(R.string.saturday);
        }
        return week;
    }



    public static Bitmap getSmallBitmap(String filePath, double targetSizeHeight){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image dimensions into options and allocates no pixels, so
        // outHeight is known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // The factor is the image height over targetSizeHeight times 100, truncated. For example,
        // an outHeight of 2000 with a target of 4 gives 2000/400 = 5.
        int inSampleSize = (int) ((float)options.outHeight / (float)(targetSizeHeight * 100.0));
        // Ratios below 2 truncate to 0 or 1, and this clamps them to 1, which decodes the image at
        // full size.
        if (inSampleSize <= 1) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        // RGB_565 stores two bytes per pixel and no alpha, which halves memory compared with
        // ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inInputShareable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

	/**
	 * duration is in seconds: 3725 gives minutes=62, sed=5, then 1 hour 2 minutes, i.e.
	 * "1小时2分钟5秒". Zero parts are omitted, so 0 returns "".
	 */
	public static String getAudioLong(long duration) {
		int minutes = (int) (duration / 60);
		int sed = (int)(duration % 60);

		int t1 = minutes / 60;
		int t2 = minutes % 60;

		String hours = "";
		if (t1 > 0) {
			hours = t1 + "小时";
		}

		String min = "";
		if (t2 > 0) {
			min = t2 + "分钟";
		}
		String sedd = "";
		if (sed > 0) {
			sedd = sed + "秒";
		}
		return hours + min + sedd;
	}

    public static void hideInputMethod(View editText) {
        try {
            Context context = editText.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);//获取输入管理
            if (imm != null) {
                // The window token comes from the view, and a flags value of 0 requests no special
                // hide behaviour.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);//输入法隐藏
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showInputMethod(View editText) {
        try {
            Context context = editText.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);//获取输入管理
            if (imm != null) {
                // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example
                // by hideInputMethod.
                imm.showSoftInput(editText,InputMethodManager.SHOW_FORCED);//显示输入法
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
