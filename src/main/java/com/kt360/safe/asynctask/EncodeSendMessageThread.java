/*
 * Sends one chat message off the UI thread: a worker thread checks the message, fills in sender
 * and recipient details for a new message, stores it locally, uploads any local image and audio
 * files, and posts a Base64-encoded JSON body on the event bus for delivery. Progress is reported
 * through IChatEvent posts: start first, then fail if an upload step fails, with status 2 also
 * written back to the local store. The constructor captures the sender's jid and profile. The
 * caller's type value sets the account type and the recipient prefix in the JSON, and type 3 also
 * posts ISafeTrainMessageEvent notices.
 */
package com.kt360.safe.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.kt360.safe.Presenter.PublicPresent;
import com.kt360.safe.R;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.ISafeTrainMessageEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.welvelix.mode.MessageEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 执行异步发送消息线程任务
 *
 */
public class EncodeSendMessageThread {

	/**
	 * Held as an Activity because the constructor casts the given Context; it is used for toasts,
	 * database access and the upload presenter.
	 */
	private Activity mContext;
	private StudyMessage message;
	private String myJid;
	private StudyRouster mMyRouster;
	private final HttpUtils http = new HttpUtils();
	/**
	 * Chosen by the caller: 0, 1, 2 and 3 map to account types 2, 4, 6 and 11, and other values
	 * leave the account type unchanged.
	 */
	private int type = 0;
	/**
	 * The no-argument Handler binds to the Looper of the thread that creates this object, so the
	 * worker thread's codes (1 = own profile missing, 2 = text too long) are shown on that thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				PreferencesUtils.showMsg(mContext, mContext.getString(R.string.failed_to_load_my_info));
				break;
			case 2:
				PreferencesUtils.showMsg(mContext, mContext.getString(R.string.content_beyond));
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * Each call starts a new thread that edits the shared message object; the checks run in order:
	 * own profile, text length, then the new-message setup, uploads and send.
	 */
	public void excueThread() {
		Thread outThread = new Thread(new Runnable() {

			@Override
			public void run() {
				if (mMyRouster == null) {
					// 加载我的信息失败
					handler.sendEmptyMessage(1);
					return;
				}

				// The limit counts Java chars, so 500 characters passes and 501 stops here with
				// code 2, before anything is stored.
				if (message.getTextContent().length() > 500) {
					// 内容超过500字
					handler.sendEmptyMessage(2);
					return;
				}
				// For type 3 the text is announced with kind "0" before any upload, so the notice
				// goes out even if a later step fails.
				if (type == 3) {
					EventBus.getDefault().post(new ISafeTrainMessageEvent("",message.getTextContent(), "0"));
				}
				// 基本信息
				if (message.getId().length() == 0) {
					// An empty id marks a message not yet stored; a resend keeps its id and skips
					// this whole block, including the local insert. The new id is a random UUID
					// without dashes, 32 hex characters.
					message.setId(UUID.randomUUID().toString().replace("-", ""));
					message.setRole(0);
					message.setDate(System.currentTimeMillis());
					message.setFromJID(myJid);
					message.setFromName(mMyRouster.getNickName());
					message.setFromImageURL(mMyRouster.getHeadUrl());
					// The recipient's name and picture come from the roster; if the jid is not
					// there, the newest stored message for that jid is used instead, except for
					// types 200 to 202.
					StudyRouster toUser = DBManager.Instance(mContext).getRousterDb().queryByJid("", message.getToJid());
					if (toUser != null) {
						message.setToName(toUser.getNickName());
						message.setToImageURL(toUser.getHeadUrl());
					} else {
						if (!(message.getMessageType() == 200 || message.getMessageType() == 201 || message.getMessageType() == 202)) {
							StudyMessage oldTpopic = DBManager.Instance(mContext).getNotifyMessageDb().getTopMessage(message.getToJid());
							if (oldTpopic != null) {
								message.setToName(oldTpopic.getToName());
								message.setToImageURL(oldTpopic.getToImageURL());
							}
						}

					}
					// A type 3 message with a local audio path whose File.length() is 0 (an empty
					// or absent file) ends the thread silently: no event and no database write.
					if (message.getMessageType() == 3) {
						String audioContent = message.getAudioContent();
						if (!audioContent.startsWith("http://") && !audioContent.startsWith("https://")) {
							final File audioFile = new File(audioContent);
							long audioSize = audioFile.length();
							if (audioSize == 0) {
								return;
							}
						}
					}
					if (type == 0) {
						message.setAccountType(2);
					} else if (type == 1) {
						message.setAccountType(4);
					} else if (type == 2) {
						message.setAccountType(6);
					} else if (type == 3) {
						message.setAccountType(11);
					}
					// Status 3 is set before the insert so the stored row carries it; the failure
					// paths below change it to 2.
					message.setStatus(3);
					// 类型 101、200、201、202 不入本地库
					if (!(message.getMessageType() == 101 || message.getMessageType() == 200 || message.getMessageType() == 201 || message.getMessageType() == 202)) {
						DBManager.Instance(mContext).getNotifyMessageDb().insertOneNotifyMessage(message);
					}
				}
				// Set again here so a resend, which skips the block above, also carries status 3.
				message.setStatus(3);
				if (!(message.getMessageType() == 200 || message.getMessageType() == 201 || message.getMessageType() == 202)) {
					EventBus.getDefault().post(new IChatEvent(message, IChatEvent.eMsgType.on_send_start));
				}
				// 上传图片
				String multimage = "";
				String imgArray = message.getImgContent();
				String[] images = imgArray.split(";");
				String resultImage = "";
				for (int i = 0; i < images.length; i++) {
					if (images[i].startsWith("http://") || images[i].startsWith("https://")) {
						resultImage = images[i];
					} else {
						resultImage = uploadImage(images[i]);
						if (!TextUtils.isEmpty(resultImage)) {
							if (type == 3) {
								EventBus.getDefault().post(new ISafeTrainMessageEvent(resultImage, images[i], "1"));
							}
						} else if (images[i].length() > 0) {
							// An empty or null result for a non-empty path is a failed upload;
							// null in multimage marks the failure and stops the remaining uploads.
							multimage = null;
							break;
						}
					}
					if (resultImage != null) {
						if (multimage.length() > 0) {
							multimage += ";" + resultImage;
						} else {
							multimage = resultImage;
						}
					}
				}
				// On image failure the message is marked 2, a fail event is posted and the stored
				// row is updated before the thread ends.
				if (multimage == null) {
					message.setStatus(2);
					EventBus.getDefault().post(new IChatEvent(message, IChatEvent.eMsgType.on_send_fail));
					Log.i("图片发送失败", new Date().toGMTString());
					DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
					return;
				}
				message.setImgContent(multimage);

				// 上传音频
				String audioContent = "";
				// The audio length is sent as a string alongside the audio URL in the final JSON.
				String audioTime = String.valueOf(message.getAudioLong());
				try {
					String audioPath = message.getAudioContent();
					// A remote URL is passed through; a local path is uploaded. An empty path
					// gives "" and does not count as a failure, but a non-empty path with an empty
					// result sets null, which the check below treats as failure.
					if (!audioPath.startsWith("http://") && !audioPath.startsWith("https://")) {
						audioContent = uploadAudio(audioPath, audioTime);
						if (!TextUtils.isEmpty(audioContent)) {
							if (type == 3) {
								EventBus.getDefault().post(new ISafeTrainMessageEvent(audioContent, audioPath, "2"));
							}
						} else if (audioPath.length() > 0) {
							audioContent = null;
						}
					} else {
						audioContent = audioPath;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (audioContent == null) {
					message.setStatus(2);
					Log.i("语音发送失败", new Date().toGMTString());
					EventBus.getDefault().post(new IChatEvent(message, IChatEvent.eMsgType.on_send_fail));
					DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
					return;
				}

				message.setAudioContent(audioContent);

				// Type 8 messages need a notify URL first; an empty URL, including after any
				// caught exception, takes the same failure path as the uploads.
				if (message.getMessageType() == 8) {
					message.setNotifyStatus(1);
					String notifyurl = "";
					try {
						notifyurl = uploadMessageToUrl(message, multimage, audioContent, audioTime);
						message.setNotifyUrl(notifyurl);
					} catch (HttpException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (notifyurl.equals("")) {
						message.setStatus(2);
						EventBus.getDefault().post(new IChatEvent(message, IChatEvent.eMsgType.on_send_fail));
						DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
						return;
					}
					message.setNotifyUrl(notifyurl);
					DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
				}

				// 发送信息
				DBManager.Instance(mContext).getNotifyMessageDb().updateOneNotifyMessage(message);
				// The JSON carries the joined image URLs and the audio URL rather than the local
				// paths; it is Base64-encoded and posted as a send_message MessageEvent.
				EventBus.getDefault().post(new MessageEvent(message, 
						Utils.encryptBASE64(getJsionContent(message, multimage, audioContent, audioTime)), MessageEvent.messageEnum.send_message));
			}
		});
		outThread.start();
	}

	/**
	 * The Context must be an Activity or the cast throws. The jid and own profile are read once
	 * here, so a profile loaded after construction is not seen by excueThread.
	 */
	public EncodeSendMessageThread(Context con, StudyMessage msg,int type) {
		mContext = (Activity) con;
		message = msg;
		myJid = PreferencesUtils.getSharePreStr(con, "account_username");
		mMyRouster = KernerHouse.instance().getMyInfo(mContext);
		this.type = type;
	}

	/**
	 * Returns "" for an empty path, null when the upload gives no response, the "fileUrl" value
	 * when "success" is "true", and "" otherwise, including when the JSON does not parse.
	 */
	public String uploadImage(String filePath) {
		String imgItem = "";
		if (filePath.length() == 0) {
			return "";
		}
		PublicPresent present = new PublicPresent(mContext);
		String object = present.uploadFile(filePath, UrlConstant.UPLOAD_FILE_STRING, "risk");
		if (object == null)
			return null;
		try {
			JSONObject jsonObject = new JSONObject(object);
			String success = PreferencesUtils.isNull(jsonObject, "success");
			if (success != null && success.equals("true")) {
				JSONObject msgObject = jsonObject.getJSONObject("msg");
				String ret = PreferencesUtils.isNull(msgObject, "fileUrl");
				imgItem = ret;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {

		}
		return imgItem;

	}

	/**
	 * Follows the same steps as uploadImage, but a missing response returns "" instead of null,
	 * and any other exception is caught and also leaves "".
	 */
	public String uploadAudio(String audioName, String audioTime) {
		String audioString = "";
		try {
			if (audioName.length() == 0) {
				return "";
			}

			PublicPresent present = new PublicPresent(mContext);
			String ret = present.uploadFile(audioName, UrlConstant.UPLOAD_FILE_STRING, "risk");
			if (ret == null) {
				return "";
			}

			try {
				JSONObject jsonObject = new JSONObject(ret);
				String success = PreferencesUtils.isNull(jsonObject, "success");
				if (success != null && success.equals("true")) {
					JSONObject msgObject = jsonObject.getJSONObject("msg");
					String msg = PreferencesUtils.isNull(msgObject, "fileUrl");
					audioString = msg;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {

		}
		return audioString;

	}

	/*
	 * 上传消息
	 */
	public String uploadMessageToUrl(StudyMessage message, String image, String audio, String audioTime) throws HttpException, IOException, JSONException {
		return "";

	}

	/*
	 * 获取消息通对象
	 */
	public String getJsionContent(StudyMessage msg, String mutiImage, String audio, String audioLong) {
		// If any put throws, the catch leaves body as "", so the caller encodes an empty string.
		String body = "";
		try {
			JSONObject jsonBody = new JSONObject();
			jsonBody.put("messageType", msg.getMessageType());// 消息类型
			// The recipient is prefixed by type: 1 adds "#", 2 or 3 add "*", any other leaves it
			// bare, e.g. type 1 with jid "abc" gives "#abc".
			if (type == 1) {
				jsonBody.put("toJID", "#" + msg.getToJid());
			}else if(type==2||type==3){
				jsonBody.put("toJID", "*" + msg.getToJid());
			}else {
				jsonBody.put("toJID", msg.getToJid());
			}

			jsonBody.put("totype", msg.getAccountType());
			// Names, title and text are URL-encoded with the platform default charset; image and
			// audio URLs are sent as they are.
			jsonBody.put("toName", URLEncoder.encode(msg.getToName()));
			jsonBody.put("toImageURL", msg.getToImageURL());
			jsonBody.put("fromJID", msg.getFromJID());
			jsonBody.put("fromName", URLEncoder.encode(msg.getFromName()));
			jsonBody.put("fromImageURL", msg.getFromImageURL());
			jsonBody.put("meaasgeTitle", URLEncoder.encode(msg.getMessageTitle()));
			jsonBody.put("textContent", URLEncoder.encode(msg.getTextContent()));
			jsonBody.put("imgContent", mutiImage);
			jsonBody.put("audioContent", audio);
			jsonBody.put("audioLong", audioLong);
			jsonBody.put("notifyUrl", msg.getNotifyUrl());
			jsonBody.put("messageid", msg.getUrlMessageId());
			jsonBody.put("level", msg.getLevel());
			jsonBody.put("messageDate", msg.getMessageDate());
			jsonBody.put("appointJids", msg.getAppointJids());
			body = jsonBody.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

		}
		return body;
	}
}
