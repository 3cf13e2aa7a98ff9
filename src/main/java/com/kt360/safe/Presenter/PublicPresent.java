/*
 * Uploads local files to the server as a multipart/form-data POST and confirms messages.
 * uploadFile adds the stored user code and token to the request, and uploadByHttpURLConnection
 * writes the parts and reads the reply. The uploadImage, uploadAudio, uploadAudioGetId and
 * uploadVideo wrappers read a reply like {"success":"true","msg":{...}} and return msg.fileUrl or
 * msg.fileId, or "" otherwise. These calls block, so callers run them off the main thread, as
 * AddBroadcastPresent does with its own Thread.
 */
package com.kt360.safe.Presenter;

import android.app.Activity;

import com.kt360.safe.dataInterface.GetInterFace;
import com.kt360.safe.dataInterface.LogicPresent;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取网络请求数据
 */
public class PublicPresent {

    /**
     * Null when the one-argument constructor is used. Only confirmMsg calls it, so that
     * constructor suits the upload methods alone.
     */
    HttpGetRequestInterface requestInterface;
    Activity context;

    public PublicPresent(Activity context) {
        this.context = context;
    }

    public PublicPresent(Activity context, HttpGetRequestInterface taskInterface) {
        this.requestInterface = taskInterface;
        this.context = context;
    }

    /**
     * 上传图片
     *
     * @param filePath 文件路径
     * @param type     上传的模块类型
     * @return 服务器返回的图片URL
     */
    public String uploadImage(String filePath, String type) {

        // An empty path returns "" without touching the network; filePath must not be null.
        if (filePath.length() == 0) {
            return "";
        }

        String uploadWebSer = UrlConstant.UPLOAD_FILE_STRING;
        uploadWebSer = UrlConstant.UPLOAD_FILE_STRING;
        String result = uploadFile(filePath, uploadWebSer, type);
        if (result == null) {
            return "";
        }


        try {
            JSONObject jsonObj = new JSONObject(result);
            String success = PreferencesUtils.isNull(jsonObj, "success");
            // success must be the string "true"; any other value, a missing key or a JSON error
            // all fall through to "".
            if (success != null && success.equals("true")) {
                JSONObject jsonObject = jsonObj.getJSONObject("msg");
                String fileName = PreferencesUtils.isNull(jsonObject, "fileUrl");
                return fileName;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * 返回录音url
     *
     * @param filePath 录音路径
     * @param type
     * @return 录音URL
     */
    public String uploadAudio(String filePath, String type) {
        if (filePath.length() == 0) {
            return "";
        }
        String uploadWebSer = UrlConstant.UPLOAD_FILE_STRING;
        uploadWebSer = UrlConstant.UPLOAD_FILE_STRING;
        String result = uploadFile(filePath, uploadWebSer, type);
        if (result == null) {
            return "";
        }

        try {
            JSONObject jsonObj = new JSONObject(result);
            String success = PreferencesUtils.isNull(jsonObj, "success");
            if (success != null && success.equals("true")) {
                JSONObject jsonObject = jsonObj.getJSONObject("msg");
                String fileName = PreferencesUtils.isNull(jsonObject, "fileUrl");

                return fileName;
            }
        } catch (JSONException e) {
            e.printStackTrace();

            return "";
        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * 返回录音Id
     *
     * @param filePath 录音路径
     * @param type
     * @return 录音文件ID
     */
    public String uploadAudioGetId(String filePath, String type) {
        // Same flow as uploadAudio, but returns msg.fileId, which AddBroadcastPresent submits as
        // the task's resource.
        if (filePath.length() == 0) {
            return "";
        }
        String uploadWebSer = UrlConstant.UPLOAD_FILE_STRING;
        uploadWebSer = UrlConstant.UPLOAD_FILE_STRING;
        String result = uploadFile(filePath, uploadWebSer, type);
        if (result == null) {
            return "";
        }

        try {
            JSONObject jsonObj = new JSONObject(result);
            String success = PreferencesUtils.isNull(jsonObj, "success");
            if (success != null && success.equals("true")) {
                JSONObject jsonObject = jsonObj.getJSONObject("msg");
                // A reply without fileId yields the value PreferencesUtils.isNull gives for a
                // missing key, which AddBroadcastPresent treats as failure when empty.
                String fileName = PreferencesUtils.isNull(jsonObject, "fileId");

                return fileName;
            }
        } catch (JSONException e) {
            e.printStackTrace();

            return "";
        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * 上传视频返回地址
     *
     * @param filePath
     * @param type
     * @return
     */
    public String uploadVideo(String filePath, String type) {
        if (filePath.length() == 0) {
            return "";
        }
        String uploadWebSer = UrlConstant.UPLOAD_FILE_STRING;
        uploadWebSer = UrlConstant.UPLOAD_FILE_STRING;
        // Uploads through a fresh instance on the same context, so this instance's callback is not
        // involved.
        String result = new PublicPresent(context).uploadFile(filePath, uploadWebSer, type);

        try {
            JSONObject jsonObj = new JSONObject(result);
            String success = PreferencesUtils.isNull(jsonObj, "success");
            if (success != null && success.equals("true")) {
                JSONObject jsonObject = jsonObj.getJSONObject("msg");
                String fileName = PreferencesUtils.isNull(jsonObject, "fileUrl");
                return fileName;
            }
        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * 上传文件到服务器
     *
     * @param uploadFile 上传文件的路径
     * @param actionUrl  上传服务器的servlet
     */
    public String uploadFile(String uploadFile, String actionUrl, String type) {
        // Builds two text parts: "data" holds {"userCode":...,"token":...} as a JSON string, and
        // "module" holds type. It returns null when anything throws or the server does not answer
        // 200.
        String encodeStr = PreferencesUtils.getSharePreStr(context, "EncodeStr");

        String result = null;
        try {
            JSONObject object = new JSONObject();
            String userCode = PreferencesUtils.getSharePreStr(context, "USER_NAME");
            object.put("userCode", userCode);
            object.put("token", encodeStr);

            Map<String, String> p = new HashMap<String, String>();
            p.put("data", object.toString());
            p.put("module", type);
            File f = new File(uploadFile);
            // Only the last path segment is sent as the file name; for example "/sdcard/rec/a.amr"
            // is sent as "a.amr".
            String fileName = f.getName();

            result = uploadByHttpURLConnection(actionUrl, uploadFile, fileName, p);

        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }


    /**
     * 通过HttpURLConnection 上传文件
     *
     * @param actionUrl   上传的服务器的servlet
     * @param uploadFile  文件路径
     * @param newFileName 重命名文件
     * @param params      服务器提供的参数
     * @return 服务器返回信息
     */
    public String uploadByHttpURLConnection(String actionUrl, String uploadFile, String newFileName, Map<String, String> params) {

        // A fresh random boundary for each request keeps the delimiter from appearing inside the
        // parts.
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型
        String RequestURL = actionUrl;
        HttpURLConnection conn = null;
        InputStream fStream = null;
        String code = null;
        StringBuilder sb = null;

        try {

            URL url = new URL(RequestURL);

            conn = (HttpURLConnection) url.openConnection();

            // Read timeout of 1000 * 60 * 5 = 300000 ms, five minutes, which leaves room for large
            // files.
            conn.setReadTimeout(1000 * 60 * 5); // 读取超时时间
            conn.setDoInput(true);// 允许输入
            conn.setDoOutput(true);// 允许输出
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST");//请求方式
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // 文档的类型为文件上传
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

            //首先组拼文本类型的参数
            StringBuilder sb1 = new StringBuilder();
            // Each parameter becomes one part. For example, module=broadcast is written as
            // "--B\r\nContent-Disposition: form-data; name=\"module\"\r\n", then the two type
            // headers, a blank line, "broadcast\r\n".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb1.append(PREFIX);
                sb1.append(BOUNDARY);
                sb1.append(LINE_END);
                sb1.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);

                sb1.append("Content-Type: text/plain; charset=" + "UTF-8" + LINE_END);
                sb1.append("Content-Transfer-Encoding: 8bit" + LINE_END);
                sb1.append(LINE_END);
                sb1.append(entry.getValue());
                sb1.append(LINE_END);
            }

            DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
            outStream.write(sb1.toString().getBytes("UTF-8"));

            // 发送文件数据
            if (!StringUtils.isEmpty(uploadFile)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(PREFIX);
                sb2.append(BOUNDARY);
                sb2.append(LINE_END);
                //这里重点注意：name里面的值为服务器端需要key 只有这个key 才可以得到对应的文件
                // filename是文件的名字
                sb2.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + newFileName + "\"" + LINE_END);

                sb2.append("Content-Type: application/octet-stream;chartset=" + "UTF-8" + LINE_END);
                sb2.append(LINE_END);
                outStream.write(sb2.toString().getBytes());
                fStream = new FileInputStream(uploadFile);
                byte[] buffer = new byte[1024];
                int len = 0;
                // Streams the file in 1024-byte chunks rather than loading it whole.
                while ((len = fStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }

                fStream.close();
                outStream.write(LINE_END.getBytes());
            }

            // 请求结束标志
            byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
            outStream.write(end_data);
            outStream.flush();
            // 得到响应码
            int res = conn.getResponseCode();
            // Only status 200 reads the body. Any other status, or an exception, leaves sb null,
            // and code is never assigned, so the method returns null.
            if (res == 200) {
                InputStream in = conn.getInputStream();
                int ch;
                sb = new StringBuilder();
                while ((ch = in.read()) != -1) {
                    sb.append((char) ch);
                }
            }
            conn.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb != null ? sb.toString() : code;
    }

    /**
     * Needs the two-argument constructor, because both callbacks go to requestInterface. Flag "0"
     * reaches onPostExecute with resultInfo and any other flag onError, while a reply missing
     * either key makes no callback.
     */
    public void confirmMsg(String taskId) {
        GetInterFace getInterFace = new GetInterFace(context);

        getInterFace.confirmMsg(taskId, new LogicPresent() {
                    @Override
                    public void onPreExecute() {
                        requestInterface.onPreExecute();
                    }

                    @Override
                    public void onPostExecute(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String response = jsonObject.getString("resultInfo");
                            if (!jsonObject.getString("resultFlag").equals("0")) {
                                requestInterface.onError(response);
                            } else {

                                requestInterface.onPostExecute(response);
                            }
                        } catch (Exception e) {
                        }


                    }
                });
    }
}
