/*
 * Static helpers used across the app. They format dates and relative times, sample and
 * JPEG-compress bitmaps, read JSON fields, read and delete files, probe SQLite schemas, and query
 * Android for tasks, services, the lock screen, the network and GPS. Most methods stand alone. The
 * shared state is the pair of static width caches used by updateGridViewLayoutParams and the
 * ExpressionUtil instance used by getSummary. Some flows chain helpers: getImage samples through
 * getBitmap and then recompresses through compressImage, the start*Service methods check
 * isServiceWork and isNotLogout before starting anything, and quitApk stops services, clears the
 * saved password and opens the login screen.
 */
package com.kt360.safe.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.component.DownloadService;
import com.kt360.safe.anew.ui.mine.MainLoginActivity;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.audiorecoder.Mp3Player;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.emergencyplan.SafeAlertActivity;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyPubSub;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.entity.StudySetting;
import com.kt360.safe.http.NetworkControl;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.service.UDPBroadcastService;
import com.kt360.safe.utils.base64.Base64;
import com.kt360.safe.view.MyGridView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.welvelix.mode.LoginEvent;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Shared converter that only getSummary uses, to turn message text into its display form.
     */
    private static ExpressionUtil expressionUtil = new ExpressionUtil();
    /**
     * Coarse and fine location permissions grouped so they can be requested together.
     */
    public static final String[] LOCATIONGPS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Grid widths cached by column count and filled by updateGridViewLayoutParams the first time a
     * count is seen; mGvWidth2 serves type "2" and mGvWidth serves every other type. A missing key
     * reads as 0, which that method treats as not yet cached.
     */
    static SparseIntArray mGvWidth = new SparseIntArray();
    static SparseIntArray mGvWidth2 = new SparseIntArray();
    static String mFlagWidth = "1";

    public static final String xmpp = "com.welvelix.connection.MyService";

    public static String getUUid() {
        UUID.randomUUID();
        return UUID.randomUUID().toString();
    }

    /**
     * Decodes an encoded image byte array. An empty array gives null without decoding, and
     * BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public static Bitmap Bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return null;
    }

    /**
     * Hashes the string's bytes, taken in the platform default charset, with MD5 and returns 32
     * lowercase hex digits, or null when the MD5 algorithm is unavailable.
     */
    public static String getMD5(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return getHashString(messageDigest);
    }

    /**
     * Writes each digest byte as two hex digits, high nibble first. Masking with 0xf stops
     * negative bytes from sign-extending, so byte -1 (0xff) becomes "ff" and byte 10 becomes "0a"
     * with its leading zero kept.
     */
    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    /**
     * Reads a key as a string and returns an empty string when the key is absent, holds JSON null
     * or getString throws; a numeric value comes back in its text form.
     */
    public static String isNull(JSONObject obj, String key) {
        String s = "";
        try {
            if (!obj.isNull(key)) {
                s = obj.getString(key);
            }
        } catch (JSONException e) {
        }
        return s;
    }

    /**
     * Returns the nested object under key, or null when the key is missing or its value is not an
     * object. The exception is swallowed, so callers must test the result for null.
     */
    public static JSONObject getJsonObj(JSONObject obj, String key) {
        JSONObject jobj = null;
        try {
            jobj = obj.getJSONObject(key);
            return jobj;
        } catch (JSONException e) {
        }
        return jobj;
    }

    /**
     * Returns the text before the first @. The test is i > 1, so an @ at index 0 or 1 leaves the
     * input unchanged: "ab@host" gives "ab", while "a@host" comes back whole. Null or empty input
     * gives an empty string.
     */
    public static String analyzeJid(String jid) {
        if (jid == null || jid.length() == 0)
            return "";

        int i = jid.indexOf("@");
        if (i > 1) {
            return jid.substring(0, i);
        } else
            return jid;
    }

    /**
     * Appends @ plus UrlConstant.HOST unless that suffix already appears anywhere in the string,
     * so applying it twice does not double the domain.
     */
    public static String getXmppJid(String jid) {
        if (!jid.contains("@" + UrlConstant.HOST)) {
            return jid + "@" + UrlConstant.HOST;
        } else
            return jid;
    }

    // 当天: 14:38 ；非当天 :星期三 14:38
    public static String getTimeFormatText(Context context, Date date) {

        // The choice between the two formats rests only on the weekday numbers from DateToWeek;
        // the year, month and day of the two dates are not compared.
        if (date == null) {
            return null;
        }

        // week_idx is indexed by DAY_OF_WEEK minus one, so index 0 goes with Sunday; for a
        // Wednesday DateToWeek gives 4 and the label at index 3 is used.
        String[] weekTxt = context.getResources().getStringArray(
                R.array.week_idx);

        String sToday = DateToWeek(new Date()) + "";
        String sCurrent = DateToWeek(date) + "";

        if (!sToday.equals(sCurrent)) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            int index = Integer.valueOf(sCurrent) - 1;
            return weekTxt[index] + " " + timeFormat.format(date);
        } else {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            return timeFormat.format(date);
        }
    }

    /**
     * Sets an avatar for a roster entry. When getToType() is 4, a bundled drawable chosen by
     * whether ROLE is "2" is copied into an ARGB_8888 bitmap and rounded by
     * ImageTools.bitmap2Round with twice mRadius. Otherwise getSex() "Y" picks head_boy_circle and
     * any other value picks head_girl_circle. A null student leaves the view untouched.
     */
    public static void setHeadPhoto(Context context, StudyRouster student,
                                    ImageView img, int mRadius) {
        if (student == null) {
            return;
        }
        if (student.getToType() == 4) {
            if (student.getROLE().equals("2")) {
                Bitmap bm = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.head_notify)
                        .copy(Bitmap.Config.ARGB_8888, true);
                // 获得圆角图片
                Bitmap bitmap = ImageTools.bitmap2Round(bm, mRadius * 2);
                img.setImageBitmap(bitmap);
            } else {
                Bitmap bm = BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.head_subscribe)
                        .copy(Bitmap.Config.ARGB_8888, true);
                // 获得圆角图片
                Bitmap bitmap = ImageTools.bitmap2Round(bm, mRadius * 2);
                img.setImageBitmap(bitmap);
            }
        } else {
            if (student.getSex().equals("Y")) {
                img.setImageResource(R.drawable.head_boy_circle);
            } else {
                img.setImageResource(R.drawable.head_girl_circle);
            }
        }
    }

    /**
     * Returns only the weekday label from week_idx, with DAY_OF_WEEK minus one as the index. A
     * null date gives null.
     */
    public static String getDateWeek(Context context, Date date) {

        if (date == null) {
            return null;
        }

        String[] weekTxt = context.getResources().getStringArray(
                R.array.week_idx);

        String sCurrent = DateToWeek(date) + "";

        int index = Integer.valueOf(sCurrent) - 1;
        return weekTxt[index];
    }

    // 当天: 14:38 ；非当天 :星期三
    public static String getTimeFormatTextEx(Context context, Date date) {

        // Uses the same weekday-only comparison as getTimeFormatText. A different weekday returns
        // the label alone with no time, and the same weekday returns HH:mm.
        if (date == null) {
            return null;
        }

        String[] weekTxt = context.getResources().getStringArray(
                R.array.week_idx);

        String sToday = DateToWeek(new Date()) + "";
        String sCurrent = DateToWeek(date) + "";

        if (!sToday.equals(sCurrent)) {
            int index = Integer.valueOf(sCurrent) - 1;
            return weekTxt[index];
        } else {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            return timeFormat.format(date);
        }
    }

    // 图片大小压缩处理
    public static byte[] compressImage2ByteArray(String path) {

        // Loads a downsampled bitmap through getBitmap and re-encodes it as JPEG, so both the
        // pixel size and the byte size shrink before upload or storage.
        byte[] imageBytes = null;
        try {
            // getBitmap returns null for a missing file; null is then returned.
            Bitmap image = getBitmap(path);
            if (image == null)
                return imageBytes;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            // The size check uses integer division, so 102399 bytes counts as 100 KB and ends the
            // loop. Quality is lowered before each re-encode, so a 300 KB first pass retries at
            // 90, then 80, and so on.
            while (baos.toByteArray().length / 1024 > 100) {
                baos.reset();// 重置baos即清空baos
                options -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            imageBytes = baos.toByteArray();
            // Closing a ByteArrayOutputStream has no effect; this close is what the IOException
            // catch below covers.
            baos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageBytes;
    }

    /**
     * Recompresses the bitmap to JPEG until the bytes are at most 100 KB, then decodes them into a
     * new Bitmap with the same pixel size but JPEG quality loss. Unlike compressImage2ByteArray,
     * quality is lowered after each compress, so the first retry still uses 100 and the second
     * uses 90.
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        // Decoding from the compressed bytes is what carries the lower quality into the returned
        // bitmap; the input bitmap is not modified.
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * Chains getBitmap's downsampled load with compressImage's JPEG squeeze. The caller must pass
     * an existing file, because getBitmap returns null for a missing path and compressImage uses
     * its argument directly.
     */
    public static Bitmap getImage(String imgPath) {
        Bitmap bm = getBitmap(imgPath);
        return compressImage(bm);
    }

    /**
     * Reads the image size first with inJustDecodeBounds, which fills outWidth and outHeight
     * without allocating pixels, then decodes again with a sample size based on the longer side.
     */
    public static Bitmap getBitmap(String imgPath) {
        File file = new File(imgPath);
        if (!file.exists()) {
            return null;
        }

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, newOpts);
        // inJustDecodeBounds has to be turned back off, or the second decodeFile call would again
        // return only bounds and no bitmap.
        newOpts.inJustDecodeBounds = false;

        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float reqWidth = 480f;
        float reqHeight = 800f;

        int ratio;
        // The longer side is compared against 480 for landscape or 800 for portrait, and
        // truncation gives the sample size; for example 2000x1000 gives 2000/480 = 4.16, so 4.
        // Square images are treated as landscape.
        if (w >= h && w > reqWidth) {
            ratio = (int) (newOpts.outWidth / reqWidth);
        } else if (w < h && h > reqHeight) {
            ratio = (int) (newOpts.outHeight / reqHeight);
        } else {
            ratio = 1;
        }
        // The decoder rounds inSampleSize down to a power of two, so 1500x900 gives 1500/480 =
        // 3.125, truncated to 3, and is decoded with 2, at 750x450.
        newOpts.inSampleSize = ratio <= 0 ? 1 : ratio;
        return BitmapFactory.decodeFile(imgPath, newOpts);
    }

    /**
     * 获取日期是一周中的第几天（星期日为1），无效时返回-1
     */
    public static int DateToWeek(Date date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), which matches the Javadoc above.
        int dayofweek = -1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayofweek >= 1 && dayofweek <= 7) {
            return dayofweek;
        } else {
            return -1;
        }
    }

    /**
     * Encodes through the project's Base64 helper; null or empty input returns an empty string
     * without calling it.
     */
    public static String encryptBASE64(String key) {
        if (key == null || key.length() == 0)
            return "";
        return Base64.encode(key);
    }

    /**
     * Decodes through the project's Base64 helper; null or empty input returns an empty string
     * without calling it.
     */
    public static String decryptBASE64(String key) {
        if (key == null || key.length() == 0)
            return "";
        return Base64.decode(key);
    }

    /**
     * Each side's ratio to the request is rounded to the nearest integer and the smaller ratio is
     * used. For a 4000x3000 image and a 1000x1000 request, widthRatio is 4 and heightRatio is 3,
     * so 3 is returned. An image no larger than the request on either side keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math
                    .round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * json结构:
     * { "pubsub" : { "organization":{ "organizationID":"企业代码", "organizationName":"企业名称"
     * }, "title":"标题", "author":{ "authorName":"作者名称", "authorID":"作者ID",
     * "authorURL":"作者头像URL" }, "releaseTime":"发布时间",
     * "content":{ "textContent":"消息内容", "imgContent":"图片URL",
     * "audioContent":"音频URL", "audioLong":"音频长度" } } }
     */
    public static String getContent(StudyPubSub pin, Context context) {
        // The author block comes from the current user's profile in KernerHouse, with the jid
        // passed through getXmppJid so authorID carries the host suffix. audioLong is stored as a
        // string. Any exception, including a missing profile, returns an empty string instead of
        // partial JSON.
        try {
            JSONObject pubsub = new JSONObject();
            JSONObject organization = new JSONObject();
            organization.put("organizationID", pin.getOrganizationID());
            organization.put("organizationName", pin.getOrganizationName());
            pubsub.put("organization", organization);
            pubsub.put("title", pin.getTitle());

            // 作者信息
            JSONObject author = new JSONObject();
            StudyRouster student = KernerHouse.instance().getMyInfo(context);
            author.put("authorName", student.getNickName());
            author.put("authorID", getXmppJid(student.getJid()));
            author.put("authorURL", student.getHeadUrl());

            pubsub.put("author", author);
            pubsub.put("releaseTime", pin.getReleaseTime());

            JSONObject content = new JSONObject();
            content.put("textContent", pin.getTextContent());
            content.put("imgContent", pin.getImgContent());
            content.put("audioContent", pin.getAudioContent());
            content.put("audioLong", String.valueOf(pin.getAudioLong()));

            pubsub.put("content", content);

            JSONObject obj = new JSONObject();
            obj.put("pubsub", pubsub);

            String result = obj.toString();
            // System.out output is routed to logcat on Android.
            System.out.println(result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Type codes accepted by getOutputMediaFile; any other value makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    public static Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Builds a timestamped name under OChat/Friend on external storage and creates the folder on
     * first use; only the File object is built, not the file itself. Names have one-second
     * resolution, so two calls for the same type within one second give the same path.
     */
    public static File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "OChat/Friend");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("OChart", "创建文件路径失败！");
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_Friend_"
                    + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_Friend_"
                    + timeStamp + ".mp4");
        } else {
            return null;
        }
        return mediaFile;
    }


    /**
     * Sizes a grid to its content. The column count is the item count when there are fewer items
     * than numberColumn, and exactly four items use two columns. The width comes from a cache
     * keyed by column count, or is gvItemWidth times the column count the first time. An empty
     * adapter leaves the grid unchanged.
     */
    public static void updateGridViewLayoutParams(MyGridView gridView, int numberColumn, int gvItemWidth, String type) {
        int itemCount = gridView.getAdapter().getCount();
        if (itemCount <= 0)
            return;

        int numCol = numberColumn;
        // itemCount is below numberColumn here, so the modulo returns itemCount itself; with
        // numberColumn 3 and 2 items, numCol becomes 2.
        if (itemCount < numberColumn)
            numCol = itemCount % numberColumn;
        // Four items always become a 2 by 2 grid, whatever numberColumn is.
        if (itemCount == 4)
            numCol = 2;

        gridView.setNumColumns(numCol);

        int width;
        if ("2".equals(type))
            width = mGvWidth2.get(numCol);
        else
            width = mGvWidth.get(numCol);

        // A zero from the cache means no width has been stored for this column count yet; with
        // gvItemWidth 100 and 3 columns the width becomes 300.
        if (width == 0)
            width = gvItemWidth * numCol;

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // A single item is laid out at twice the width plus 8 pixels, so a width of 100 gives a
        // grid 208 wide.
        if (numCol == 1) {
            params.width = width * 2 + 8;
        } else
            params.width = width;
        gridView.setLayoutParams(params);

        // Only the first width seen for each column count is kept, so later calls with a different
        // gvItemWidth reuse the cached value. SparseIntArray.append falls back to an ordinary put
        // when keys arrive out of order.
        if ("2".equals(type)) {
            if (mGvWidth2.get(numCol) == 0)
                mGvWidth2.append(numCol, width);
        } else {
            if (mGvWidth.get(numCol) == 0)
                mGvWidth.append(numCol, width);
        }
    }

    /**
     * 缩放比例
     *
     * @param res
     * @param photoRatio
     * @return
     */
    public static Bitmap scalePic(Bitmap res, float photoRatio) {
        // 图片源
        // 获得图片的宽高
        int width = res.getWidth();
        int height = res.getHeight();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Scales both axes by photoRatio through a matrix, and createBitmap with filtering builds
        // the result, so 0.5 turns a 400x300 bitmap into 200x150 and leaves the source unchanged.
        matrix.postScale(photoRatio, photoRatio);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(res, 0, 0, width, height, matrix, true);
        return newbm;
    }

    //判断数据库中是否存在某一个表
    public static boolean tabbleIsExist(SQLiteDatabase db, String tableName) {

        // Counts sqlite_master rows of type table with this trimmed name, passed as a bound
        // argument. A null name, no match or any query error gives false, and the finally block
        // closes the cursor on every path.
        if (tableName == null)
            return false;

        boolean result = false;
        Cursor cursor = null;
        try {
            String sqlStr = "select count(*) as c from Sqlite_master  where type ='table' and name = ? ";
            cursor = db.rawQuery(sqlStr, new String[]{tableName.trim()});

            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * 判断表中列是否存在
     *
     * @param tableName  表名
     * @param columnName 要判断的列
     * @return 存在为true，不存在为false
     */
    public static boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        // A LIMIT 0 query returns no rows but still carries the table's column list, which
        // getColumnIndex searches. The table name is placed into the SQL text, so a missing table
        // throws inside rawQuery and the method returns false.
        boolean result = false;
        Cursor cursor = null;
        try {
            //查询一行
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            if (cursor != null) {
                result = cursor.getColumnIndex(columnName) != -1;
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Either date null gives false. The test compares instants, so d2 exactly at the window start
     * counts as the same week, and d2 at the midnight seven days later does not.
     */
    public static boolean isSameWeek(Date d1, Date d2) {
        if (d1 == null || d2 == null) return false;
        Calendar calBeg = Calendar.getInstance();
        calBeg.setTime(d1);
        // Moves d1 to midnight at the start of the Sunday of its week. The window is then the 7
        // days from that point, with the start included and the end excluded.
        calBeg.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calBeg.set(Calendar.HOUR_OF_DAY, 0);
        calBeg.set(Calendar.MINUTE, 0);
        calBeg.set(Calendar.SECOND, 0);
        calBeg.set(Calendar.MILLISECOND, 0);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(calBeg.getTime());
        // Adding 7 days through the calendar keeps the end at midnight across daylight-saving
        // changes, which adding a fixed count of milliseconds would not.
        calEnd.add(Calendar.DATE, 7);
        Calendar calTar = Calendar.getInstance();
        calTar.setTime(d2);
        return !calTar.before(calBeg) && calTar.before(calEnd);
    }

    /**
     * Treats str as seconds since the epoch and multiplies by 1000 for Date. The result is
     * formatted as year, month and day with Chinese unit characters, and a non-numeric string
     * throws NumberFormatException.
     */
    public static String formatDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(new Date(Long.parseLong(str) * 1000));
    }

    /**
     * Formats a millisecond timestamp as yyyy-MM-dd HH:mm in the default time zone.
     */
    public static String formatDate(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(time));
    }

    /**
     * 可以自己指定时间格式的格式化时间
     *
     * @param time
     * @param format 自己指定的时间格式
     * @return 根据自己格式化好的时间
     */
    public static String formatDate(long time, String format) {
        // An invalid pattern makes the SimpleDateFormat constructor throw; the exception is
        // printed and an empty string is returned.
        String s = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            s = df.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    // 毫秒级 转换成时间格式
    // 例如24520毫秒 换成24秒
    private final static long minute = 60 * 1000;// 1分钟
    /**
     * Unit sizes in milliseconds. month is a fixed 31 days and year is twelve of those, not
     * calendar lengths.
     */
    private final static long hour = 60 * minute;// 1小时
    private final static long day = 24 * hour;// 1天
    private final static long month = 31 * day;// 月
    private final static long year = 12 * month;// 年

    /**
     * Turns a millisecond duration into at most two units. Under a minute gives seconds only,
     * under an hour minutes and seconds, under a day hours and minutes, and beyond that days and
     * hours; exact 1-minute, 1-hour and 1-day values are printed alone. For 3725000 ms the hour
     * branch gives 1小时2分钟, and the leftover 5 seconds are dropped.
     */
    public static String formatDate22unit(long time) {
        String s = "";
        if (time < minute) {
            s = time / 1000 + "秒";
        } else if (time == minute) {
            s = "1分钟";
        } else if (time < hour) {
            s = time / minute + "分钟" + (time % minute) / 1000 + "秒";
        } else if (time == hour) {
            s = "1小时";
        } else if (time < day) {
            s = time / hour + "小时" + (time % hour) / minute + "分钟";
        } else if (time == day) {
            s = "1天";
        } else if (time > day) {
            s = time / day + "天" + (time % day) / hour + "小时";
        }
        return s;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone and returns epoch milliseconds. parse
     * with a ParsePosition returns null instead of throwing on bad input, so a malformed string
     * ends in a NullPointerException at getTime.
     */
    public static long strToDateLong(String s) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(s, pos);
        return strtodate.getTime();
    }

    /**
     * Maps DAY_OF_WEEK 1 to 7 to Chinese weekday names, starting with Sunday; the empty default
     * remains only if no branch matches.
     */
    public static String getWeek(Date data) {
        String week = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            week = "星期日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            week = "星期一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            week = "星期二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            week = "星期三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            week = "星期四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            week = "星期五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            week = "星期六";
        }
        return week;
    }

    /**
     * Multiplies by display density and rounds to nearest by adding 0.5 before truncating: 10 dp
     * at density 2.75 gives 27.5 + 0.5, so 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, so 10 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    // 1分钟前 1小时前 1天前
    public static String getInterval(String str) {

        // Parses the timestamp and sorts its age in whole seconds into bands: under 10 seconds,
        // under a minute, under an hour, under a day, otherwise days. A malformed string leaves
        // dat null and throws at getTime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date dat = sdf.parse(str, pos);
        // 得到指定模范的时间
        Date curDate = new Date();
        // 得到指定模范的时间
        long intervalTime = (curDate.getTime() - dat.getTime()) / 1000;

        String text = "";
        // A timestamp in the future gives a negative interval and also lands in this first branch.
        if (intervalTime < 10) {
            text = "刚刚";
        } else if (intervalTime < 60 && intervalTime >= 10) {
            // Each band recovers its unit from the raw millisecond gap: 45000 ms gives 45000 %
            // 60000 / 1000 = 45 seconds, and 150000 ms in the next band gives 150000 % 3600000 /
            // 60000 = 2 minutes.
            text = (int) ((curDate.getTime() - dat.getTime()) % minute / 1000)
                    + "秒前";
        } else if (intervalTime < (60 * 60) && intervalTime >= 60) {
            text = (int) ((curDate.getTime() - dat.getTime()) % hour / minute)
                    + "分钟前";
        } else if (intervalTime < (60 * 60 * 24) && intervalTime >= 60 * 60) {
            text = (int) ((curDate.getTime() - dat.getTime()) / hour) + "小时前";
        } else {
            // Dividing by hour and then by 24 truncates, so a gap of 49 hours gives 2 days.
            text = ((curDate.getTime() - dat.getTime()) / hour / 24)
                    + "天前";
        }
        return text;
    }

    /**
     * Labels a yyyy-MM-dd HH:mm:ss timestamp against midnight at the start of tomorrow (d2). The
     * gap is integer-divided by day: under 24 hours gives 0, meaning today; 24 up to 48 hours
     * gives 1, yesterday; 48 up to 72 gives 2, the day before. Larger gaps print the date, and
     * times after tomorrow's midnight give a negative gap and count as today.
     */
    public static String getFormatDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date dat = sdf.parse(str, pos);
        Date tomorrow = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(tomorrow);
        cal.add(Calendar.DATE, 1);// 把日期往后增加1天.整数往后推,负数往前推
        Date tomorrowOne = cal.getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        Date d2 = new Date();
        try {
            // Formatting tomorrow as yyyy-MM-dd and parsing it back drops the time of day, leaving
            // tomorrow at 00:00 local time; if that parse failed, d2 would keep the current time.
            d2 = sdf2.parse(sdf2.format(tomorrowOne));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ((d2.getTime() - dat.getTime()) / day <= 0) {
            return "今天";
        } else if (d2.getTime() - dat.getTime() > 0
                && (d2.getTime() - dat.getTime()) / day <= 1) {
            return "昨天";
        } else if ((d2.getTime() - dat.getTime()) / day > 1
                && (d2.getTime() - dat.getTime()) / day <= 2) {
            return "前天";
        } else {
            return sdf2.format(dat);
        }
    }

    /**
     * Maps two-digit month strings 01 to 12 to Chinese month names. Any other input, including "1"
     * without its leading zero or null, is returned unchanged.
     */
    public static String formatMonth(String str) {
        if ("01".equals(str)) {
            str = "一月";
        } else if ("02".equals(str)) {
            str = "二月";
        } else if ("03".equals(str)) {
            str = "三月";
        } else if ("04".equals(str)) {
            str = "四月";
        } else if ("05".equals(str)) {
            str = "五月";
        } else if ("06".equals(str)) {
            str = "六月";
        } else if ("07".equals(str)) {
            str = "七月";
        } else if ("08".equals(str)) {
            str = "八月";
        } else if ("09".equals(str)) {
            str = "九月";
        } else if ("10".equals(str)) {
            str = "十月";
        } else if ("11".equals(str)) {
            str = "十一月";
        } else if ("12".equals(str)) {
            str = "十二月";
        }
        return str;
    }

    /**
     * Parses str as a year and returns true when it is the current year or later; a non-numeric
     * string throws NumberFormatException.
     */
    public static boolean compare2CurrentYear(String str) {
        int n = Integer.parseInt(str);
        Calendar c = Calendar.getInstance();
        int n2 = c.get(Calendar.YEAR);
        int i = n2 - n;
        return i <= 0 ? true : false;
    }

    /**
     * Both strings are trimmed, parsed as yyyy-MM-dd, reformatted and compared as text. Parsing
     * with a ParsePosition stops where the pattern ends, so any time part after the date is
     * ignored.
     */
    public static boolean compare2Day(String str1, String str2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate1 = sdf.parse(str1.trim(), pos);
        ParsePosition pos2 = new ParsePosition(0);
        Date strtodate2 = sdf.parse(str2.trim(), pos2);
        return sdf.format(strtodate1).equals(sdf.format(strtodate2));
    }

    /**
     * Returns whole days from str1 to str2, positive when str2 is later. The millisecond gap
     * between the two parsed midnights is divided by 86400000 and truncated toward zero.
     */
    public static int distance2Day(String str1, String str2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate1 = sdf.parse(str1.trim(), pos);
        ParsePosition pos2 = new ParsePosition(0);
        Date strtodate2 = sdf.parse(str2.trim(), pos2);
        return (int) ((strtodate2.getTime() - strtodate1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Abbreviates a count with Chinese magnitude units. Values below 10^4 print as they are;
     * larger values are divided by 10^4 (万), 10^8 (亿) or 10^12 (兆) and shown with digitNum
     * decimals, and 10^16 or more gives the too-large text. For 123456789 with 2 digits,
     * 1.23456789 prints as 1.23亿.
     */
    public static String formatNumber(long amount, int digitNum) {
        String result = "";
        String useDigitNum = "%." + digitNum + "f";
        if (amount < 10000) {
            result = amount + "";
        } else if (amount < 100000000) {
            double wan = amount / 10000d;
            result = String.format(useDigitNum, wan) + "万";
        } else if (amount < 1000000000000l) {
            double yi = amount / 100000000d;
            result = String.format(useDigitNum, yi) + "亿";
        } else if (amount < 10000000000000000l) {
            double zhao = amount / 1000000000000d;
            result = String.format(useDigitNum, zhao) + "兆";
        } else {
            result = "数据过大";
        }

        return result;
    }

    /**
     * Returns an empty string for null, otherwise String.trim, which strips characters up to
     * U+0020 but not full-width spaces.
     */
    public static String trim(String value) {
        String result = "";
        if (value == null) {
            return result;
        }

        result = value.trim();
        return result;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {

        // A null or empty path returns false before any File is built; otherwise the File overload
        // decides.
        if (filePath == null || filePath.length() <= 0) {
            return false;
        }
        return deleteFile(new File(filePath));
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {

        // Removes only regular files. A directory or a missing path returns false without touching
        // the disk; deleteDir handles folders.
        if (file == null || !file.exists() || file.isDirectory()) {
            return false;
        }
        return file.delete();
    }

    /**
     * 删除文件夹
     */
    public static void deleteDir(File file) {

        // Deletes depth first: each subdirectory is emptied by a recursive call before f.delete()
        // removes it, because File.delete fails on a non-empty directory. The results of each
        // delete are ignored.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }

        // listFiles returns null when the directory cannot be read, which this check covers.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                }
                f.delete();
            }
        }
        file.delete();
    }

    /**
     * 删除文件夹
     */
    public static void deleteDir(String dirPath) {

        if (dirPath == null || dirPath.length() <= 0) {
            return;
        }
        deleteDir(new File(dirPath));
    }

    /**
     * The literal text null, in any letter case, also counts as empty, so "NULL" gives true; a
     * string of only spaces counts as not empty.
     */
    public static boolean isEmpty(String value) {
        return (value == null || value.length() == 0 || value.equalsIgnoreCase("null"));
    }

    public static boolean isNotEmpty(String value) {
        return (!isEmpty(value));
    }

    //删除底下的子文件夹及子文件
    public static void delDirContainer(String dirPath) {
        // Empties a directory but keeps the directory itself. Subfolders go through deleteDir, and
        // plain files are deleted unless their name contains temp_ffmpeg.
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                }
                // The continue keeps the last delete from removing a temp_ffmpeg file. Directories
                // fall through to that last delete after deleteDir has already removed them.
                if (f.isFile()) //保留名称含temp_ffmpeg的文件
                {
                    if (!f.getName().contains("temp_ffmpeg")) {
                        f.delete();
                    }
                    continue;
                }
                f.delete();
            }
        }
    }


    /**
     * Deletes each regular file directly in dirPath whose absolute path is not in the
     * comma-separated savedPaths list, and leaves subdirectories alone. Matching is exact string
     * equality, so a list entry with a space after its comma does not match. An empty or null
     * argument does nothing.
     */
    public static void delCacheFiles(String dirPath, String savedPaths) {
        if (StringUtils.isNullOrEmpty(savedPaths) || StringUtils.isNullOrEmpty(dirPath))
            return;
        File file = new File(dirPath);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }
        try {
            File[] files = file.listFiles();
            if (files != null) {
                String[] items = savedPaths.split(",");
                for (File f : files) {
                    if (!f.isDirectory()) {
                        boolean isFound = false;
                        if (items != null && items.length > 0) {
                            for (int i = 0; i < items.length; i++) {
                                if (items[i].equals(f.getAbsolutePath())) {
                                    isFound = true;
                                    break;
                                }
                            }
                            if (!isFound)
                                f.delete();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads a text file line by line in the given charset and rejoins the lines with CRLF, so LF,
     * CR and CRLF endings all come out as CRLF and a trailing line break is dropped. A missing
     * path or a directory gives an empty string, and read errors are rethrown as RuntimeException.
     */
    public static String readFile(File file, String charsetName) {

        StringBuilder sb = new StringBuilder("");
        if (file == null || !file.isFile()) {
            return sb.toString();
        }

        BufferedReader reader = null;
        try {
            InputStreamReader is = new InputStreamReader(new FileInputStream(file), charsetName);
            reader = new BufferedReader(is);
            String line = null;
            while ((line = reader.readLine()) != null) {
                if (!sb.toString().equals("")) {
                    sb.append("\r\n");
                }
                sb.append(line);
            }

            // The reader is also closed in finally; closing an already closed BufferedReader does
            // nothing.
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Wraps the path in a File and delegates with the given charset.
     */
    public static String readFile(String filePath, String charsetName) {

        return readFile(new File(filePath), charsetName);
    }

    /**
     * Delegates with UTF-8 as the charset.
     */
    public static String readFile(File file) {

        return readFile(file, "utf-8");
    }


    /**
     * 检测文件是否存在
     *
     * @param file
     * @return boolean
     */
    public static boolean checkFile(File file) {
        // True for a readable directory or for a readable regular file with at least one byte; an
        // empty file counts as absent.
        return file != null && file.exists() && file.canRead()
                && (file.isDirectory() || (file.isFile() && file.length() > 0));
    }

    /**
     * Same test as the File overload. It runs only when isNotEmpty accepts the path, so null, an
     * empty string or the text null all return false.
     */
    public static boolean checkFile(String filePath) {
        if (isNotEmpty(filePath)) {
            File file = new File(filePath);
            if (file != null && file.exists() && file.canRead()
                    && (file.isDirectory() || (file.isFile() && file.length() > 0)))
                return true;
        }

        return false;
    }

    /**
     * 获取最新班级圈数据
     */
    public static void getClazzCircleNewMsgCount(Context context, final boolean refresh) {
        // Reads the saved account name, trims it, and continues only when
        // queryBusiPower(accountId, "24") returns true. Inside that branch it loads the stored
        // last-fetch value and, when refresh is set, takes the current time. Any failure, such as
        // a non-numeric stored value or a missing account name, is printed and swallowed.
        try {

            String accountId = PreferencesUtils.getSharePreStr(context, "account_username");
            accountId = accountId.trim();

            if (DBManager.Instance(context).getMenuItemPowerTable().queryBusiPower(accountId, "24")) {

                String lastTime = "";

                // The preference key is the account name followed by lastTime2GetMsg, so each
                // account keeps its own value.
                lastTime = PreferencesUtils.getSharePreStr(context, accountId + "lastTime2GetMsg");

                long mlastTime = 0;
                if (!StringUtils.isNullOrEmpty(lastTime)) {
                    mlastTime = Long.parseLong(lastTime);
                }

                long version_time = 0;
                if (refresh) {
                    version_time = System.currentTimeMillis();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes the status bar translucent so content draws beneath it, then enables
     * SystemBarTintManager's tint view, colouring it with the parsed colour or leaving it fully
     * transparent when isHide is set.
     */
    @TargetApi(19)
    public static void initSystemBar(Activity activity, boolean isHide) {
        // The version check guards FLAG_TRANSLUCENT_STATUS, which needs API 19; the tint manager
        // is set up on every version.
        if (Build.VERSION.SDK_INT >= 19)
            setTranslucentStatus(activity, true);
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        if (!isHide)
            tintManager.setTintColor(Color.parseColor("#303540"));
        else
            tintManager.setTintColor(0x00000000);
    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS in the window's attributes. setAttributes pushes the
     * edited flags back so the window applies them.
     */
    @TargetApi(19)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Looks up the framework dimension status_bar_height by name; 0 is returned when no resource
     * id is found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;

        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Scans up to 100 running tasks and returns true when any task's top or base activity belongs
     * to this package. From API 21, getRunningTasks returns only the caller's own tasks and
     * possibly home, so in practice this reports whether the app has any task.
     */
    public static boolean appTask(Context context) {
        // 获取当前使用的工具类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取当前的应用的一些信息
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(100);
        boolean isAppRunning = false;
        //遍历这个集合
        String  MY_PKG_NAME= context.getPackageName();
        for (ActivityManager.RunningTaskInfo tmp : list) {
            if (tmp.topActivity.getPackageName().equals(MY_PKG_NAME) ||
                    tmp.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                isAppRunning = true;
                //找到了,就不继续循环了
                break;
            }
        }
        return isAppRunning;
    }


    /**
     * Finds this package's process among the running processes and returns false when it is not
     * IMPORTANCE_FOREGROUND or the keyguard restricts input. If no process has the package name,
     * isOnTop stays true; a null process list gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        boolean isOnTop = true;

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)) {

                boolean isBackground = !(appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
                // inKeyguardRestrictedInputMode is true while the lock screen is shown, so an app
                // on top behind the lock counts as not in the foreground.
                boolean isLockedState = mKeyguardManager.inKeyguardRestrictedInputMode();

                if (isBackground || isLockedState)
                    isOnTop = false;
                else
                    isOnTop = true;
                break;
            }
        }
        return isOnTop;
    }

    /**
     * 判断该活动是否是最上层的活动
     *
     * @return
     */
    public static boolean isTopActivity(Context context, String activityName) {
        // Compares activityName, ignoring case, with the ComponentName.toString() form of the top
        // activity. Callers must pass that same ComponentInfo{package/class} text, as
        // queryAlertMsgs does.
        if (activityName == null)
            return false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        String cmpNameTemp = null;
        // Only the most recent task is requested. When the list is null or empty, cmpNameTemp
        // stays null and equalsIgnoreCase returns false.
        if (null != runningTaskInfos && runningTaskInfos.size() == 1) {
            cmpNameTemp = (runningTaskInfos.get(0).topActivity).toString();
        }
        if (activityName.equalsIgnoreCase(cmpNameTemp)) {
            return true;
        }
        return false;
    }


    /**
     * On a new thread, does nothing when SafeAlertActivity is already on top. Otherwise it loads
     * unread messages for the saved account and, if any has type 400, opens SafeAlertActivity with
     * the list as an extra. Errors are printed and dropped.
     */
    public static void queryAlertMsgs(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Utils.isTopActivity(context, new ComponentName(context, SafeAlertActivity.class).toString()))
                        return;

                    ArrayList<StudyMessage> msgsInfo = new ArrayList<StudyMessage>();
                    String userId = PreferencesUtils.getSharePreStr(context, "account_username");
                    DBManager.Instance(context).getNotifyMessageDb().queryNotReadSafeMessages(msgsInfo, userId);
                    if (msgsInfo.size() > 0) {
                        boolean bGetEmgy = false;
                        for (int i = 0; i < msgsInfo.size(); i++) {
                            // Only a type 400 message triggers the screen, but once one is found
                            // the whole unread list from the query is passed along.
                            if (msgsInfo.get(i).getMessageType() == 400) {
                                bGetEmgy = true;
                                break;
                            }
                        }

                        if (bGetEmgy) {
                            Intent intent = new Intent(context, SafeAlertActivity.class);
                            // An ArrayList goes in as a Serializable extra, so every StudyMessage
                            // in it must be serializable for the intent to be delivered.
                            intent.putExtra("msgsInfo", msgsInfo);
                            context.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds an android.resource URI from the package name and the resource id and plays it once
     * as a ringtone; when getRingtone returns null, nothing plays.
     */
    public static void playSound(Context context, int voiceRes) {
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + voiceRes);
        Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        if (r != null) {
            r.play();
        }
    }

    /**
     * Vibrates once for 500 ms: the pattern is a 0 ms delay and then 500 ms on, and repeat index
     * -1 means no repeat. Devices without a vibrator are skipped.
     */
    @SuppressLint("NewApi")
    public static void vibratePhone(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(new long[]{0l, 500l}, -1);
        }
    }

    /**
     * Scans up to 40 running services for an exact class-name match. From API 26,
     * getRunningServices returns only the caller's own services.
     */
    public static boolean isServiceWork(Context context, String className) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(40);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            String serviceName = runningService.get(i).service.getClassName()
                    .toString();
            if (serviceName.equals(className)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * 全角转换为半角
     */
    public static String ToDBC(String input) {
        // U+3000, the ideographic space (12288), becomes an ASCII space. Full-width forms U+FF01
        // to U+FF5E (65281 to 65374) are shifted down by 65248 to ASCII 33 to 126, so full-width A
        // (65313) becomes A (65).
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }

            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }

        return new String(c);
    }

    /**
     * 知识库里面正文html格式
     *
     * @param text
     * @return
     */
    public static String ToHtml(String text) {
        // Wraps text in a minimal HTML page as one justified paragraph in the given font colour.
        // The text is inserted as is, so any markup in it is rendered as markup.
        String html = "<html>" + "<body>" + "<p style=" + "\"" + "text-align:justify" + "\"" + ">"
                + "<font color=" + "\"" + "#7e7e7e" + "\"" + ">" + text + "</font>" + "</p>" + "</body>" + "</html>";
        return html;
    }

    /**
     * 退出app
     */
    public static void quitApk(Context context) {
        // 重新登录
        UrlConstant.mIsChangingAccount = true;
        // Sets the account-switching flag, posts an on_login_out event and stops StudyService,
        // UDPBroadcastService and DownloadService. Only the saved password is cleared, which is
        // enough to make isNotLogout false, so the start*Service helpers will not restart those
        // services.
        EventBus.getDefault().post(
                new LoginEvent(LoginEvent.eConnect.on_login_out, 2));
        Intent intentService = new Intent();
        intentService.setComponent(new ComponentName("com.kt360.safe",
                "com.kt360.safe.service.StudyService"));
        context.stopService(intentService);

        Intent intent = new Intent(context, UDPBroadcastService.class);
        context.stopService(intent);

        Intent intentDownload = new Intent(context, DownloadService.class);
        context.stopService(intentDownload);

        PreferencesUtils.putSharePre(context,
                "account_password", "");
        // 清空本地保存的数据
        KernerHouse.instance().clear();

        Intent mIntent = new Intent();
        mIntent.setClass(context, MainLoginActivity.class);
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task and makes the
        // login screen its new root, so Back does not return to the signed-in screens.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * 是否能采集巡检记录 return 能采集返回true
     */
    public static boolean isInsertPatrolRecord(Context context,
                                               StudySetting setting) {
        // Returns false unless the campus_business preference contains "12" (a substring test, so
        // "112" also passes) and a setting is available, falling back to the local database copy.
        // With no network type it returns true. On Wi-Fi the result is the negation of
        // getNetworkState. On other networks getPatrolUploadSet 1 gives true, and 0 gives true
        // only when getNetworkState is false.
        boolean result = false;
        try {
            String res = PreferencesUtils.getSharePreStr(context, "campus_business");
            if (!res.contains("12")) {
                return result;
            }

            if (setting == null) {
                setting = DBManager.Instance(context).getMySettingDb()
                        .queryIsLocalDb();
                if (setting == null)
                    return result;
            }

            if (NetworkControl.getNetType(context) == null)
                return true;

            String netName = NetworkControl.getNetType(context).getTypeName();
            if (netName.equals("WIFI")) {
                result = !NetworkControl.getNetworkState(context);
            } else {
                int patrolUploadSet = setting.getPatrolUploadSet();
                if (patrolUploadSet == 1 && !netName.equals("WIFI")) {
                    result = true;
                } else if (patrolUploadSet == 0 && !netName.equals("WIFI")) {
                    if (!NetworkControl.getNetworkState(context))
                        result = true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return result;
    }

    /**
     * Returns true when the GPS provider is enabled or NetworkControl.getNetworkState reports
     * true, so a device with GPS off but a network still gives true.
     */
    public static boolean isGPSOpen(Context context) {
        boolean openStatus = false;

        LocationManager status = (LocationManager) (context.getSystemService(Context.LOCATION_SERVICE));
        if (status.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            openStatus = true;
        }

        if (NetworkControl.getNetworkState(context))
            openStatus = true;
        return openStatus;
    }

    /**
     * 筛选出的400消息是否过期
     *
     * @return
     */
    public static boolean selectIs400OutofDate(StudyMessage message) {
        // Only type 400 messages can be out of date. Their note is parsed as JSON and yaExeTime is
        // read as epoch milliseconds; the message is out of date once more than 24 hours (86400000
        // ms) have passed. Malformed JSON, a missing key or a non-numeric value all leave it
        // counted as current.
        boolean isOutOfDate = false;
        if (message.getMessageType() != 400) {
            return isOutOfDate;
        }
        String note = message.getNote();
        try {
            JSONObject jsonObject = new JSONObject(note);
            String yaExeTime = jsonObject.getString("yaExeTime");
            long time = System.currentTimeMillis();
            if (time - Long.valueOf(yaExeTime) > 1000 * 60 * 60 * 24) {
                isOutOfDate = true;
            }
        } catch (Exception e) {
        }
        return isOutOfDate;
    }

    /**
     * Writes msg to the given file name under getFilePath(), creating folders as needed.
     * FileOutputStream opens in truncate mode, so earlier content is replaced. Bytes use the
     * platform default charset, and failures are only printed.
     */
    public static void putMsg2Local(String fileName, String msg) {
        FileOutputStream fos = null;
        try {

            String path = getFilePath();
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            File saveFile = new File(path + fileName);
            // 检测文件是否存在
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }
            fos = new FileOutputStream(saveFile);
            fos.write(msg.getBytes());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Chooses study/debuglog/ under external storage when it is mounted and its root exists,
     * otherwise under the app's internal files directory. The path ends with a slash so
     * putMsg2Local can append a file name directly.
     */
    private static String getFilePath() {
        String res = "";
        boolean hasSDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        File SDCardDir = Environment.getExternalStorageDirectory();
        //  = 0表示有内存卡、 = 1表示无内存卡
        int isHasSDCard = hasSDCard && SDCardDir.exists() ? 0 : 1;
        if (isHasSDCard == 0)//有内存卡
        {
            res = Environment.getExternalStorageDirectory().getAbsolutePath() + "/study/debuglog/";
        } else {
            res = MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/study/debuglog/";
        }
        return res;
    }

    /**
     * startMyService has an empty body, so of the two calls only startStudyService can start
     * anything.
     */
    public static void startServices(Context _context) {
        startMyService(_context);
        startStudyService(_context);
    }

    public static void startMyService(Context _context) {
    }

    // 启动守护服务
    public static void startGuardService(Context _context) {
        // Starts Service1 by explicit component, and only when it is not already listed as running
        // and the user is still logged in per isNotLogout.
        if (!isServiceWork(_context, "com.kt360.safe.Service1")) {
            if (isNotLogout(_context)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(_context.getPackageName(),
                        "com.kt360.safe.Service1"));
                _context.startService(intent);
            }
        }
    }

    // 启动StudyService
    public static void startStudyService(Context _context) {
        // Same checks as startGuardService, applied to StudyService.
        if (!isServiceWork(_context, "com.kt360.safe.service.StudyService")) {
            if (isNotLogout(_context)) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(_context.getPackageName(),
                        "com.kt360.safe.service.StudyService"));
                _context.startService(intent);
            }
        }
    }

    public static void stopAudioPlay() {
        // Each player singleton is checked for null, and its stop exceptions are swallowed, so a
        // failure in the first player does not prevent stopping the second.
        if (HomeworkAudioPlayer.getInstance() != null) {
            try {
                HomeworkAudioPlayer.getInstance().stop();
            } catch (Exception e) {
            }
        }

        if (Mp3Player.getInstance() != null) {
            try {
                Mp3Player.getInstance().stopPlayer();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds a one-line conversation preview from the message type. Text-like types pass through
     * expressionUtil.replaceContent2Des, media types use bracketed labels from resources or fixed
     * text, and type 8 shows its classify tag. Types not listed fall back to media_brackets.
     */
    public static String getSummary(Context _context, StudyMessage message) {
        String textContent = "";
        if (message.getMessageType() == 1
                || message.getMessageType() == 1000
                || message.getMessageType() == 100
                || message.getMessageType() == 101
                || message.getMessageType() == 102
                || message.getMessageType() == 103
                || message.getMessageType() == 200
                || message.getMessageType() == 201
                || message.getMessageType() == 202
                || message.getMessageType() == 300
                || message.getMessageType() == 400
                || message.getMessageType() == 401
                || message.getMessageType() == 402
                || message.getMessageType() == 403) {
            textContent = expressionUtil.replaceContent2Des(_context,
                    message.getTextContent());
        } else if (message.getMessageType() == 2) {
            textContent = _context.getResources().getString(
                    R.string.pic_brackets);
        } else if (message.getMessageType() == 6) {
            textContent = "[小视频]";
        } else if (message.getMessageType() == 7) {
            textContent = expressionUtil.replaceContent2Des(_context,
                    message.getTextContent());
        } else if (message.getMessageType() == 3) {
            textContent = _context.getResources().getString(
                    R.string.sound_brackets);
        } else if (message.getMessageType() == 20) {
            textContent = "[MP3]";
        } else if (message.getMessageType() == 21) {
            textContent = _context.getResources()
                    .getString(R.string.file_brackets);
        } else if (message.getMessageType() == 22) {
            textContent = _context.getResources().getString(
                    R.string.link_brackets);

        } else if (message.getMessageType() == 8) {
            // With a classify value, the title is appended only when the built tag equals [通知]
            // with its trailing space. With no classify value, the 通知 tag is used with the raw
            // title, which does not pass through replaceContent2Des.
            if (message.getNotifyClassify() != null
                    && !message.getNotifyClassify().equals("")) {
                textContent = "[" + message.getNotifyClassify() + "] ";
                if ("[通知] ".equals(textContent)) {
                    String title = message.getMessageTitle() == null ? "" : message.getMessageTitle();
                    textContent += expressionUtil.replaceContent2Des(_context, title);
                }
            } else
                textContent = "[通知] " + (message.getMessageTitle() == null ? "" : message.getMessageTitle());
        } else {
            textContent = _context.getResources().getString(
                    R.string.media_brackets);
        }
        return textContent;
    }

    // 2个时间相差天数返回
    public static String twoDateDistance(Date startDate, Date endDate) {
        // Describes how long before endDate the startDate lies, truncated to seconds, minutes,
        // hours, days or weeks; from four weeks on it prints the start time itself in UTC+8. A
        // 10-day gap of 864000000 ms falls in the week band and gives 1周前. A null date gives null.
        if (startDate == null || endDate == null) {
            return null;
        }
        long timeLong = endDate.getTime() - startDate.getTime();
        if (timeLong < 60 * 1000) {
            return timeLong / 1000 + "秒前";
        } else if (timeLong < 60 * 60 * 1000) {
            timeLong = timeLong / 1000 / 60;
            return timeLong + "分钟前";
        } else if (timeLong < 60 * 60 * 24 * 1000) {
            timeLong = timeLong / 60 / 60 / 1000;
            return timeLong + "小时前";
        } else if (timeLong < 60 * 60 * 24 * 7 * 1000) {
            timeLong = timeLong / 1000 / 60 / 60 / 24;
            return timeLong + "天前";
        } else if (timeLong < 60L * 60 * 24 * 7 * 4 * 1000) {
            // The branch test uses 60L because four weeks is 2419200000 ms, which is past
            // Integer.MAX_VALUE and would overflow as an int product.
            timeLong = timeLong / 1000 / 60 / 60 / 24 / 7;
            return timeLong + "周前";
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return formatter.format(startDate);
        }
    }

    // 比较2个日期的大小
    public static int CompareDate(String strDate1, String strDate2) {
        // Returns Calendar.compareTo's result: negative when strDate1 is earlier, 0 when equal,
        // positive when later. A parse failure ends the try block, so that calendar and any after
        // it keep the time Calendar.getInstance gave them.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        try {
            c1.setTime(df.parse(strDate1));
            c2.setTime(df.parse(strDate2));
        } catch (Exception e3) {
            Log.i("date format error", "格式不正确");
        }
        int result = c1.compareTo(c2);
        return result;
    }

    /**
     * 是否未退出登录
     */
    public static boolean isNotLogout(Context _context) {
        // Counts as logged in only when both the saved username and the saved password are
        // non-empty; quitApk clears the password to end this state.
        String username = PreferencesUtils.getSharePreStr(_context,
                "account_username");
        String pwd = PreferencesUtils.getSharePreStr(_context,
                "account_password");
        if (username.length() > 0 && pwd.length() > 0) {
            return true;
        }
        return false;
    }

    public static String getLocalIpAddress(Context context) {
        try {
            // 获取wifi服务
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // 获取当前连接的IP地址
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            return int2ip(ipAddress);
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }

    /**
     * Reads the int low byte first, following WifiManager's order, in which the first octet sits
     * in the lowest 8 bits and the last octet in the highest. Masking with 0xFF after each shift
     * stops the sign bit from producing negative octets.
     */
    public static String int2ip(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    public static String makeSafe(String value) {

        if (value == null)
            return "";
        return value;
    }


}
