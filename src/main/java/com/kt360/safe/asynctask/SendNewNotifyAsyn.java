/*
 * Sends a notification message in the background and reports the outcome over EventBus.
 * doInBackground checks the text length, gives a new message its id and date, uploads each image
 * and then the audio file in turn, and finally calls uploadMessageToUrl, returning a status
 * string. Upload progress text is posted as ISubmitEvent. onPostExecute maps that string to a
 * message status (1 sent, 2 failed) and posts a NotifySendEvent. The same StudyMessage object is
 * changed on the worker thread and then on the main thread.
 */
package com.kt360.safe.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.R;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.ISubmitEvent;
import com.kt360.safe.event.NotifySendEvent;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布通知
 *
 */
public class SendNewNotifyAsyn extends AsyncTask<String, Void, String> {

    /**
     * Used for string resources in the background and for user messages in onPostExecute.
     */
    private Activity mContext;
    private StudyMessage message;
    private final HttpUtils http = new HttpUtils();

    public SendNewNotifyAsyn(Activity mContext, StudyMessage message) {
        this.mContext = mContext;
        this.message = message;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Over 500 characters stops the send before any change to the message or any event.
        if (message.getTextContent().length() > 500) {
            return "content_limit";
        }

        // An empty id marks a new message: it gets a UUID with hyphens removed (32 hex
        // characters), role 0 and the current time.
        if (message.getId().length() == 0) {
            message.setId(UUID.randomUUID().toString().replace("-", ""));
            message.setRole(0);
            message.setDate(System.currentTimeMillis());

            // File.length returns 0 for a missing or empty file, so a recording path that points
            // to nothing stops the send.
            if (message.getAudioContent().length() > 0 && new File(message.getAudioContent()).length() == 0) {
                return "record_error";
            }

            message.setStatus(3);// 等待发送
        }
        message.setStatus(3);// 等待发送
        // The start event is posted after status 3 is set and before any upload, so listeners see
        // the message as waiting.
        EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_start));

        String imgContent = "";// 上传图片
        if (message.getImgContent() != null && !message.getImgContent().equals("")) {
            // Image paths are separated by ";". For "a.jpg;b.jpg" two uploads run, with progress
            // messages built from the numbers 1 and 2.
            String[] subStr = message.getImgContent().split(";");
            for (int i = 0; i < subStr.length; i++) {
                String str = mContext.getResources().getString(R.string.update_pic);
                String msg = String.format(str, String.valueOf(i+1));
                EventBus.getDefault().post(new ISubmitEvent(msg, 1));
                String reStr = uploadImage(subStr[i]);
                // A null result aborts the whole send. Otherwise results are joined with ";", so
                // "u1" then "u2" gives "u1;u2".
                if (reStr != null) {
                    if (imgContent.length() > 0)
                        reStr = imgContent + ";" + reStr;
                    imgContent = reStr;
                } else {
                    return "error_pitcure";
                }
            }
        }

        if (imgContent == null) {
            return "error_pitcure";
        }

        // 上传录音
        String audioLong = String.valueOf(message.getAudioLong()), audioContent = "";
        // Audio is uploaded only when a path is set. An HttpException or IOException sets the
        // result to null, which ends the send as "error_audio".
        if (message.getAudioContent() != null && !message.getAudioContent().equals("")) {
            try {
                EventBus.getDefault().post(new ISubmitEvent(mContext.getResources().getString(R.string.submit_audio), 1));
                audioContent = uploadAudio(message.getAudioContent(), audioLong);
            } catch (HttpException e) {
                audioContent = null;
                e.printStackTrace();
            } catch (IOException e) {
                audioContent = null;
                e.printStackTrace();
            }
        }

        if (audioContent == null) {
            return "error_audio";
        }

        // The notify status is set before the final upload, whatever its result.
        message.setNotifyStatus(1);
        try {
            return uploadMessageToUrl(message, imgContent, audioContent, audioLong);
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any exception from the final upload gives "", which onPostExecute treats as failure.
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after doInBackground. An empty or null result marks the message
        // failed (status 2).
        if (result == null || result.length() == 0) {
            message.setStatus(2);// 发送失败
            EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_fail));
            return;
        }

        // The content-limit and recording cases show a message to the user and post failure, but
        // do not set status 2.
        if (result.equals("content_limit")) {
            PreferencesUtils.showMsg(mContext, mContext.getString(R.string.content_beyond));
            EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_fail));
            return;
        }

        if (result.equals("record_error")) {
            PreferencesUtils.showMsg(mContext, mContext.getString(R.string.open_recoder));
            EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_fail));
            return;
        }

        if (result.equals("error_pitcure")) {
            message.setStatus(2);// 发送失败
            EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_fail));
            return;
        }

        if (result.equals("error_audio")) {
            message.setStatus(2);// 发送失败
            EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_fail));
            return;
        }

        if (result.equals("error_notify")) {
            message.setStatus(2);// 发送失败
            EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_fail));
            return;
        }

        // A result that is not JSON leaves json null before "ret" is read.
        JSONObject json = null;
        try {
            json = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String ret = PreferencesUtils.isNull(json, "ret");
        // On success the audio path is deleted. Any exception from that is ignored, so the success
        // event is still posted.
        if (ret != null && ret.equals("true")) {
            message.setStatus(1);// 已发送
            try {
                Utils.deleteDir(message.getAudioContent());
            } catch (Exception e) {}
            EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_succeful));
        } else {
            message.setStatus(2);// 发送失败
            EventBus.getDefault().post(new NotifySendEvent(message, NotifySendEvent.eMsgType.on_send_fail));
        }
    }

    /*
 * 上传图片
 */
    public String uploadImage(String imgStr) {
        // An empty path returns "" without uploading.
        if (imgStr.length() == 0) {
            return "";
        }

        // A null reply from PublicPresent.uploadFile returns null, which aborts the whole send. A
        // reply whose "success" is not "true", or that fails to parse, returns "".
        PublicPresent activeFeed = new PublicPresent(mContext);
        String retSrc = activeFeed.uploadFile(imgStr, UrlConstant.UPLOAD_FILE_STRING, "risk");
        if (retSrc == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(retSrc);
            // Image replies use "success" and "msg.fileUrl", unlike the audio reply, which uses
            // "ret" and "url".
            String ret = PreferencesUtils.isNull(json, "success");
            if (ret != null && ret.equals("true")) {
                json = json.getJSONObject("msg");
                return PreferencesUtils.isNull(json, "fileUrl");
            } else {
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /*
     * 上传录音
     */
    public String uploadAudio(String audioStr, String audioLong) throws HttpException, IOException {
        // sendSync blocks until the reply arrives, so this must run off the main thread, as it
        // does inside doInBackground. An empty path returns "" without uploading.
        if (audioStr.length() == 0) {
            return "";
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("format", "amr-mp3");
        params.addBodyParameter("file", new File(audioStr));
        params.addBodyParameter("token", PreferencesUtils.getSharePreStr(mContext, "EncodeStr"));
        params.addBodyParameter("basetoken", Tools.getBasetoken());
        String retSrc = http.sendSync(HttpRequest.HttpMethod.POST, UrlConstant.UPLOAD_FILE_STRING, params).readString();
        if (retSrc == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(retSrc);
            String ret = PreferencesUtils.isNull(json, "ret");
            // "ret" equal to "true" returns the stored file's URL; any other value returns null,
            // which makes the send fail as "error_audio".
            if (ret != null && ret.equals("true")) {
                String fileName = PreferencesUtils.isNull(json, "url");
                String audioLon = PreferencesUtils.isNull(json, "duration");// 录音时长
                return fileName;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSON parse error, and returns "", so the send continues without an
        // audio URL.
        return "";
    }

    /**
     * Wraps the message fields and upload results in {"data": {...}}; any exception while building
     * gives "".
     */
    public String getJsionContent(StudyMessage message, String imgContent, String audioContent, String audioLong) {
        try {
            JSONObject rootJson = new JSONObject();

            JSONObject datasJson = new JSONObject();
            datasJson.put("messageType", message.getMessageType());
            datasJson.put("groupJID", message.getToJid());
            datasJson.put("toName", message.getToName());
            datasJson.put("toImageURL", message.getToImageURL());
            datasJson.put("senderJID", message.getFromJID());
            datasJson.put("fromName", message.getFromName());
            datasJson.put("fromImageURL", message.getFromImageURL());
            datasJson.put("meaasgeTitle", message.getMessageTitle());
            datasJson.put("textContent", message.getTextContent());// 短信息
            datasJson.put("imgContent", imgContent);// 图片地址组
            datasJson.put("audioContent", audioContent);
            datasJson.put("audioLong", audioLong);
            datasJson.put("notifyUrl", message.getNotifyUrl());// 通知URL
            datasJson.put("messageid", message.getUrlMessageId());

            datasJson.put("level", message.getLevel());
            datasJson.put("notifyClassify", message.getNotifyClassify());// 通知的类型
            datasJson.put("signature", message.getSignature());// 签名信息
            datasJson.put("totype", message.getAccountType());
            datasJson.put("signatureid", message.getSignatureid());
            datasJson.put("signaturetype", message.getSignaturetype());

            rootJson.put("data", datasJson);

            return rootJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String uploadMessageToUrl(StudyMessage message, String imgContent, String audioContent, String audioLong) throws
            HttpException, IOException, JSONException {

        return "";
    }
}
