/*
 * Holds static helpers with no shared state: MD5 hex digests, a compact timestamp, a network
 * check, JSON readers that fall back to defaults, Base64 through android.util.Base64, dp-to-pixel
 * conversion, folder creation, a blocking Glide bitmap load and appending to a log file. getMD5
 * relies on the private getHashString to turn the digest into hex; the other methods stand alone.
 * Many of them catch their own exceptions and return a default such as "", 0 or null instead of
 * throwing.
 */
package com.kt360.safe.dataInterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.kt360.safe.MyApplication;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {


    /**
     * 获取 MD5加密
     */

    public static String getMD5(String val) {

        try {
            // Hashes the bytes of val in the platform default charset; a null val throws, and null
            // is returned only when MD5 is unavailable.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            return getHashString(md5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取当前时间戳
     *
     * @return
     */
    public static String GetTimeStamp() {

        Date date = new Date();

        // A new formatter is made on each call and uses the default time zone; e.g. 3 January
        // 09:05:07 gives "0103090507".
        SimpleDateFormat format = new SimpleDateFormat(
                "MMddHHmmss");// It will give system date and time

        String sTime = format.format(date); // This will convert date into
        // String

        return sTime;
    }

    /**
     * 检查网络是否可用
     *
     * @param ctx
     * @return
     */
    public static boolean isNetworkConnected(Context ctx) {
        if (ctx != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo is null when there is no active network, which falls through to
            // false; otherwise the result is isAvailable, not isConnected.
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }





    /**
     * 获取jid short
     *
     * @param jid
     * @return
     */
    public static String getShortJid(String jid) {
        if (jid == null || jid.length() == 0) {
            return "";
        }
        // With XMPP_HOST "h", "user@h/x" finds the marker at index 4 and returns "userh", dropping
        // the "@" and whatever followed the host. A marker at index 0 or 1, or no marker, returns
        // jid unchanged.
        int i = jid.indexOf("@" + UrlConstant.XMPP_HOST);
        if (i > 1) {
            return jid.substring(0, i) + UrlConstant.XMPP_HOST;
        } else {
            return jid;
        }
    }

    /**
     * 转换成Hash值 得到16进制的值
     *
     * @param digest
     * @return
     */
    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, high nibble first; masking with 0xf
        // handles negative bytes, e.g. -1 (0xFF) gives "ff", so an MD5 digest yields 32
        // characters.
        for (byte b : digest.digest()) {
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    /**
     * 防止Null指针
     *
     * @param json
     * @param key
     * @return
     */
    public static String isNull(JSONObject json, String key) {
        String value = "";
        try {
            // A missing key or a JSON null gives ""; a non-string value comes back as text, e.g. 5
            // as "5". json itself must not be null, because only JSONException is caught.
            if (!json.isNull(key)) value = json.getString(key);
        } catch (JSONException e) {

        }
        return value;
    }

    public static int getInt(JSONObject json, String key) {
        int value = 0;
        try {
            // A missing, null or non-numeric value gives 0; numeric values are coerced, e.g. "12"
            // gives 12 and 3.7 gives 3. Every exception, including one from a null json, is
            // swallowed.
            value = json.getInt(key);
        } catch (Exception e) {
        }
        return value;
    }

    static public String StrToDateEx(String str) {
        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");

        Date date;
        try {
            // E.g. "143005" becomes "14:30:05"; text that cannot be parsed prints a message and
            // returns "".
            date = formatter.parse(str);
            int i_Hour = date.getHours();
            int i_Minute = date.getMinutes();
            int i_Second = date.getSeconds();
            String sHour = String.format("%02d", i_Hour);
            String sMinute = String.format("%02d", i_Minute);
            String sSecond = String.format("%02d", i_Second);

            return sHour + ":" + sMinute + ":" + sSecond;
        } catch (ParseException e) {

            System.out.println(str + "不能转为 Date");
            e.printStackTrace();
        }
        return "";
    }

    public static int DateToWeek(Date wkDate) {
        Calendar cal = Calendar.getInstance();  //获得一个日历的实例

        cal.setTime(wkDate);  //设置时间

        // Calendar numbers the days from Sunday as 1 to Saturday as 7, so a Monday returns 2.
        int week = cal.get(Calendar.DAY_OF_WEEK);


        if (week >= 1 && week <= 7) {
            return week;
        } else {
            return 0;
        }
    }


    /**
     * BASE64加密
     *
     * @param key
     * @return
     */
    public static String encryptBASE64(String key) {
        // Null or empty input returns null. Base64.DEFAULT wraps lines at 76 characters and ends
        // with a newline, e.g. "hello" gives "aGVsbG8=\n".
        if (key == null || key.length() == 0) {
            return null;
        }
        try {
            byte[] buffer = key.getBytes("UTF-8");
            return new String(Base64.encode(buffer, 0, buffer.length, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * BASE64解密
     *
     * @param key
     * @return
     */
    public static String decryptBASE64(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        try {
            byte[] buffer = key.getBytes("UTF-8");
            // Null or empty input returns null; malformed Base64 makes decode throw
            // IllegalArgumentException, which this catch does not handle.
            return new String(Base64.decode(buffer, 0, buffer.length, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result, e.g. 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5 px.
        return (int) (dipValue * scale + 0.5F);
    }



    public static String getVideoDir(Context mContext) {
        try {
            // Builds the path to study/netvideo/<USER_NAME>/ under external storage, with a
            // trailing slash; it does not create the folder.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/study/netvideo/" + PreferencesUtils.getSharePreStr(mContext, "USER_NAME") + "/";
        } catch (Exception e) {
            return "";
        }
    }




    public static Bitmap getImage(String imgPath , int w, int h) {
        Bitmap image = null;

        try {
            // get() blocks the calling thread until Glide has produced a w by h center-cropped
            // bitmap; any failure is printed and null is returned.
            image = Glide.with(MyApplication.getInstance().getApplicationContext())
                    .load(imgPath)
                    .asBitmap()
                    .centerCrop()
                    .into(w,h)
                    .get();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return image;
    }




    /**
     * 判断文件夹是否存在,如果不存在则创建文件夹
     *
     * @param filePath
     */

    public static boolean isFolderExists(String filePath) {

        File file = new File(filePath);

        if (!file.exists()) {
            // mkdir creates only the last folder, so this returns false when a parent is missing;
            // it also returns true when filePath already exists as a plain file.
            if (file.mkdir()) {
                return true;
            }
            return false;
        }
        return true;
    }




    /**
     * 判断文件夹是否存在,如果不存在则创建文件夹
     *
     * @param filePath
     */

    public static boolean isFoldersExists(String filePath) {

        File file = new File(filePath);

        if (!file.exists()) {
            // The same checks, except that mkdirs also creates any missing parent folders.
            if (file.mkdirs()) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static void writeFileToSD(String msg){
        String filePath = "";
        String fileName = "";
        String strContent = "";
        // Each call appends exactly one line, ending in "\n".
        strContent = strContent + msg + "\n";
        //检测SD卡的存储状态，确保SD卡的状态是挂载。
        String SDDatas = Environment.getExternalStorageState();
        // Nothing is written unless external storage is mounted; any I/O error after this point is
        // swallowed.
        if (SDDatas.equals(Environment.MEDIA_MOUNTED)) {
            //尝试写文件
            try {
                //SD卡的地址，固定为/sdcard/
                File dir = new File("/sdcard/");
                fileName = "log.txt";
                filePath = "/sdcard/" + fileName;
                //创建这个文件,如果不存在的话.
                File saveFile = new File(filePath);
                //先创建一个目录，因为如果不创建目录，直接使用saveFile来创建文件的话，如果目录不存在，会发生错误。
                if (!dir.exists()) {
                    dir.mkdir();
                }
                //然后在判断文件是否存在，若不存在，则创建文件。
                if (!saveFile.exists()) {
                    saveFile.createNewFile();
                }
                //注意，在进行文件进行读取或写入之前，一定要记住，先拿到这个文件的输出流或输入流。
                RandomAccessFile raf = new RandomAccessFile(saveFile, "rw");
                //寻找这个文件的末尾，追加。
                raf.seek(saveFile.length());
                // Seeking to the current length makes this write an append; the text is encoded in
                // the platform default charset.
                raf.write(strContent.getBytes());
                raf.close();
            } catch (Exception e) {
            }
        }
    }

}
