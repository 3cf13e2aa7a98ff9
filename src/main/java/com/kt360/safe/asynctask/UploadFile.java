/*
 * Uploads local image and video files to the file-upload endpoint on background threads and
 * reports each outcome through the supplied event callback. Image upload builds a single-part
 * multipart POST by hand over HttpURLConnection, either sending a compressed byte array or
 * streaming the original file, and returns the server's url joined with the image size. Video
 * upload sends the video and then its thumbnail as two synchronous xUtils posts, and succeeds only
 * when both replies carry ret "true". Every callback fires on the worker thread, not the caller's
 * thread.
 */
package com.kt360.safe.asynctask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.kt360.safe.event.AsyEvent;
import com.kt360.safe.http.NetworkControl;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

/**
 * @Description: 上传文件类
 */
public class UploadFile {
    /**
     * Used for the network-state check and for reading the token from shared preferences.
     */
    private Context mContext;
    /**
     * Receives onPreExecute, onSuccess and onFailure from the worker threads, so the receiver must
     * switch threads itself before touching UI.
     */
    private AsyEvent mEvent;
    /**
     * One client shared by both requests of a video upload.
     */
    private final HttpUtils http = new HttpUtils();

    public UploadFile(Context mContext, AsyEvent mEvent) {
        this.mContext = mContext;
        this.mEvent = mEvent;
    }

    /**
     * @Description: 异步上传图片
     */
    public void asyUploadImg(final String localFilePath, final boolean isCompress) {
        // Each call starts its own thread and returns at once, so results arrive only through
        // mEvent.
        new Thread(new Runnable() {

            public void run() {
                // The network check runs before onPreExecute, so this failure reaches the callback
                // without a preceding onPreExecute.
                boolean connect = NetworkControl.getNetworkState(mContext);
                if (!connect) {
                    mEvent.onFailure("没有可用网络");
                    return;
                }
                mEvent.onPreExecute();
                // Only local paths are uploaded: "/sdcard/a.jpg" passes, while anything beginning
                // with "http" falls to the path-error failure at the end.
                if (localFilePath.length() > 0 && !localFilePath.substring(0, 4).equals("http")) {
                    HttpURLConnection conn = null;
                    // The same boundary must appear in the Content-Type header and in the body
                    // delimiters written below, or the server cannot split the part.
                    String BOUNDARY = "******"; //boundary
                    DataOutputStream dos = null;
                    BufferedReader br = null;
                    FileInputStream fis = null;
                    try {
                        URL url = new URL(UrlConstant.UPLOAD_FILE_STRING);
                        conn = (HttpURLConnection) url.openConnection();
                        // 使用HTTP Post方式提交数据
                        /* 允许Input、Output，不使用Cache */
                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        conn.setUseCaches(false);
                        /* 设置传送的method=POST */
                        conn.setRequestMethod("POST");
                        /* setRequestProperty */
                        conn.setRequestProperty("Connection", "Keep-Alive");
                        conn.setRequestProperty("Charset", "UTF-8");
                        conn.setRequestProperty("enctype", "multipart/form-data");
                        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
                        /* 設置DataOutputStream */
                        dos = new DataOutputStream(conn.getOutputStream());
                        // Body layout: opening delimiter, part header, blank line, file bytes,
                        // CRLF, closing delimiter ending in "--".
                        dos.writeBytes("--" + BOUNDARY + "\r\n");
                        // The filename is the text after the last '/', so "/sdcard/DCIM/a.jpg"
                        // gives "a.jpg"; with no slash lastIndexOf is -1 and the whole path is
                        // used.
                        dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + localFilePath.substring(localFilePath.lastIndexOf("/") + 1) + "\"" + "\r\n");
                        dos.writeBytes("\r\n");
                        String imgSize = "";
                        if (isCompress) {// 压缩图片 直接传字节数组
                            // The helper's map supplies both the bytes and the size string;
                            // imgSize is taken from it as-is.
                            HashMap<String, Object> imgMap = ImageTools.compressImage2ByteArray(localFilePath);
                            if (imgMap != null && imgMap.get("byteArray") != null) {
                                byte[] byteArray = (byte[]) imgMap.get("byteArray");
                                imgSize = (String) imgMap.get("imgSize");
                                dos.write(byteArray);
                            } else {
                                // The part header is already written at this point; returning
                                // still runs the finally block, which closes the stream and
                                // disconnects.
                                mEvent.onFailure("图片上传失败,请重试");
                                return;
                            }
                        } else {// 原图 读取图片流传过去原图
                            File file = new File(localFilePath);
                            if (!file.exists()) {
                                mEvent.onFailure("图片路径有误，无法上传");
                                return;
                            }

                            BitmapFactory.Options op = new BitmapFactory.Options();
                            // Bounds-only decoding reads the dimensions without allocating pixels;
                            // if the file cannot be decoded Android sets them to -1, giving
                            // "-1x-1".
                            op.inJustDecodeBounds = true;

                            BitmapFactory.decodeFile(localFilePath, op);

                            // 获取图片的宽和高
                            int width = op.outWidth;
                            int height = op.outHeight;
                            // For a 1920 by 1080 photo this yields "1920x1080", appended to the
                            // url on success.
                            imgSize = width + "x" + height;

                            fis = new FileInputStream(localFilePath);
                            int bytes;
                            // Copying in 8 KB chunks keeps the original image out of memory as a
                            // whole.
                            byte[] buffer = new byte[8192];//8kb
                            while ((bytes = fis.read(buffer)) != -1) {
                                dos.write(buffer, 0, bytes);
                            }
                        }
                        dos.writeBytes("\r\n");
                        dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
                        // getResponseCode sends the request and blocks until the server answers;
                        // only 200 counts as success.
                        dos.flush();
                        /* 获取ResponseCode等服务器回应资讯 */
                        if (conn.getResponseCode() == 200) {
                            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                            // Only the first line of the reply is parsed; a missing "url" key
                            // makes getString throw, which the catch below turns into a failure.
                            String sLine = br.readLine();
                            JSONObject jObject = new JSONObject(sLine);
                            String url1 = jObject.getString("url");
                            if (StringUtils.isNullOrEmpty(url1)) {
                                mEvent.onFailure("图片上传失败");
                            } else {
                                // The success payload is the returned url, a semicolon, then the
                                // size, for example the url followed by ";640x480".
                                mEvent.onSuccess(url1 + ";" + imgSize);
                            }
                        } else {
                            mEvent.onFailure("图片上传失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mEvent.onFailure("图片上传失败");
                    } finally {
                        // Runs after the early returns as well, releasing whichever of the four
                        // resources were opened.
                        try {
                            if (fis != null) {
                                fis.close();
                            }
                            if (br != null) {
                                br.close();
                            }
                            if (dos != null) {
                                dos.close();
                            }
                            if (conn != null) {
                                conn.disconnect();
                            }
                        } catch (IOException e) {
                            mEvent.onFailure("图片上传失败");
                            e.printStackTrace();
                        }
                    }
                } else {
                    mEvent.onFailure("文件路径有问题，请检查");
                }
            }
        }).start();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the given path, replacing any existing file,
     * and returns false on any exception.
     */
    public static boolean saveBitmap2SDCard(Bitmap bitmap, String fileStr) {
        FileOutputStream fos;
        try {
            File file = new File(fileStr);
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @Description: 异步上传视频
     */
    public void asyUploadVideo(final String videoContent, final String videoLong, final String videoImgUrl) {
        // Uploads the local video at videoContent, then the local thumbnail at videoImgUrl;
        // videoLong is only checked for being non-empty, and the reported duration comes from the
        // server's "time" field.
        new Thread(new Runnable() {

            public void run() {
                Map<String, String> uploadMap = new HashMap<String, String>();
                // An empty video path or duration fails at once without onPreExecute.
                if (videoContent.length() != 0 && videoLong.length() != 0) {
                    mEvent.onPreExecute();

                    RequestParams params = new RequestParams();
                    params.addBodyParameter("q", "addfile");
                    params.addBodyParameter("file", new File(videoContent));
                    // Each request carries the stored "EncodeStr" token and the base token
                    // alongside q=addfile and the file.
                    params.addBodyParameter("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
                    params.addBodyParameter("basetoken", Tools.getBasetoken());
                    try {
                        // sendSync blocks this worker thread until the reply is read; a null or
                        // empty body is treated as failure.
                        String str = http.sendSync(HttpRequest.HttpMethod.POST, UrlConstant.UPLOAD_FILE_STRING, params).readString();
                        if (str == null || str.length() == 0) {
                            mEvent.onFailure("视频上传失败");
                        } else {
                            JSONObject jsonObject = new JSONObject(str);
                            String ret = PreferencesUtils.isNull(jsonObject, "ret");
                            // Only a ret of exactly "true" counts; otherwise the server's "msg"
                            // text becomes the failure message.
                            if (ret != null && ret.equals("true")) {
                                uploadMap.put("videoContent", PreferencesUtils.isNull(jsonObject, "url"));
                                uploadMap.put("videoLong", PreferencesUtils.isNull(jsonObject, "time"));

                                // The thumbnail is sent only after the video upload succeeded; if
                                // it then fails, the video is already on the server and the
                                // collected map is dropped.
                                RequestParams params2 = new RequestParams();
                                params2.addBodyParameter("q", "addfile");
                                params2.addBodyParameter("file", new File(videoImgUrl));
                                params2.addBodyParameter("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
                                params2.addBodyParameter("basetoken", Tools.getBasetoken());
                                String str2 = http.sendSync(HttpRequest.HttpMethod.POST, UrlConstant.UPLOAD_FILE_STRING, params2).readString();

                                if (str2 == null || str2.length() == 0) {
                                    mEvent.onFailure("视频截图上传失败");
                                } else {
                                    JSONObject videoImgObject = new JSONObject(str2);
                                    String ret2 = PreferencesUtils.isNull(videoImgObject, "ret");
                                    if (ret2 != null && ret2.equals("true")) {
                                        // This local shadows the parameter; the map gets the
                                        // server's url for the thumbnail, not the local path.
                                        String videoImgUrl = PreferencesUtils.isNull(videoImgObject, "url");
                                        uploadMap.put("videoImgUrl", videoImgUrl);
                                        // The map holds three keys: videoContent and videoImgUrl
                                        // as server urls, and videoLong from the server.
                                        mEvent.onSuccess(uploadMap);
                                    } else {
                                        String ret2Msg = PreferencesUtils.isNull(videoImgObject, "msg");
                                        mEvent.onFailure(ret2Msg);
                                    }
                                }
                            } else {
                                String retMsg = PreferencesUtils.isNull(jsonObject, "msg");
                                mEvent.onFailure(retMsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception, including network errors and malformed JSON, is reported
                        // with the same path-error message whatever its cause.
                        mEvent.onFailure("视频路径有误");
                    }
                } else {
                    mEvent.onFailure("视频地址有误");
                }
            }
        }).start();
    }
}
