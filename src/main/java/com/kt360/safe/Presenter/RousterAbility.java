/*
 * Downloads the address book (contact groups, then contacts with their group rows) from the server
 * into the local database on a background thread, then posts an IRosterEvent so listeners can
 * refresh. The constructor reads the last fetch time saved under the account name and starts a
 * fetch when none is saved or KernerHouse holds no own-user info. Contact parsing queues every
 * contact in KernerHouse's shared update list, which updateRousterImg then drains: it resolves
 * head images and writes each contact back to the database before clearing the list. bIsRuning is
 * set inside the worker and checked before starting it, so a second call made while a worker runs
 * is skipped.
 */
package com.kt360.safe.Presenter;

import android.app.Service;
import android.content.Intent;

import com.kt360.safe.R;
import com.kt360.safe.dataInterface.GetInterFace;
import com.kt360.safe.dataInterface.LogicPresent;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IRosterEvent;
import com.kt360.safe.kernel.KernerHouse;
import com.kt360.safe.kernel.LoadHeadImgIntentSetvice;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 通讯录能力
 *
 */
public class RousterAbility {
	private Service mService;
	private boolean bIsRuning;
	private Thread mLoginThread;

	public RousterAbility(Service service) {
		this.mService = service;
		String myusername = PreferencesUtils
				.getSharePreStr(mService, "account_username").trim();
		// Stays 0 when no fetch time was ever saved, which forces a fetch below.
		long to = 0;
		String gettime = PreferencesUtils.getSharePreStr(mService, myusername
				+ "lastTime2GetAddress");
		if (!StringUtils.isNullOrEmpty(gettime))
			to = Long.parseLong(PreferencesUtils.getSharePreStr(mService,
					myusername + "lastTime2GetAddress"));
		// Fetch when the own-user info is missing or no fetch time is stored; with a saved time
		// and known info nothing is started here.
		if (KernerHouse.instance().getMyInfo(mService) == null || to == 0) {
			getRouster();
		}
	}

	/**
	 *  获取通讯录
	 */
	public void getRouster() {
		mLoginThread = new Thread(new Runnable() {
			@Override
			public void run() {
				bIsRuning = true;
				// Roster already marked loaded: clear the running flag and end without any request
				// or event.
				if (KernerHouse.instance().bIsLoadRouster()) {
					bIsRuning = false;
					return;
				}
				// Only a missing own-user info triggers the network fetch; otherwise the roster is
				// just marked loaded and the event is posted so listeners reload what is stored.
				if (KernerHouse.instance().getMyInfo(mService) == null) {
					String username = PreferencesUtils.getSharePreStr(mService,
							"account_username").trim();
					String encodestr = PreferencesUtils.getSharePreStr(
							mService, "EncodeStr");
					// Groups are requested before contacts; credentials come from the stored
					// account name and EncodeStr preference.
					getAddressBookGroup(username, encodestr);
					getAddressBookInfo(username, encodestr);
					// Processes whatever contacts parseJson2AddressBookInfo has queued in the
					// shared update list.
					updateRousterImg();
					EventBus.getDefault().post(
							new IRosterEvent(
									IRosterEvent.RousterOperate.updateAddressBook));
					bIsRuning = false;
					// Saved under the same username-prefixed key the constructor reads, so a later
					// construction sees a nonzero time.
					PreferencesUtils.putSharePre(mService, username
							+ "lastTime2GetAddress", System.currentTimeMillis()
							+ "");
				} else {
					KernerHouse.instance().setLoadRouster(true);
					EventBus.getDefault().post(
							new IRosterEvent(
									IRosterEvent.RousterOperate.updateAddressBook));
					bIsRuning = false;
				}
			}
		});
		// The flag is only set once run() starts, so this test just skips a call made while a
		// worker is already running.
		if (!bIsRuning)
			mLoginThread.start();
	}

	/**
	 * 第一步获取通讯录分组
	 * 
	 * @param usercode
	 * @param encodestring
	 */
	protected void getAddressBookGroup(String usercode, String encodestring) {
		try {
			new GetInterFace(mService)
					.getAddressBookGroup(new LogicPresent() {
						@Override
						public void onPostExecute(String result) {
							try {
								JSONObject data = new JSONObject(result);
								String resultcode = Utils.isNull(data,
										"resultFlag");
								// Only resultFlag "0" counts as success; any other value is
								// dropped without parsing or logging.
								if ("0".equals(resultcode)) {
									JSONArray datas = data
											.getJSONArray("data");
									parseJson2AddressBookGroup(datas);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onPreExecute() {

						}
					});
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * @param datas
	 *            从网络得到的数据解析至本地数据库
	 */
	private void parseJson2AddressBookGroup(JSONArray datas) {
		try {
			// An empty or missing array leaves the stored groups untouched.
			if (datas == null || datas.length() == 0)
				return;
			List<StudyGroup> studyGroups = new ArrayList<StudyGroup>();
			for (int i = 0; i < datas.length(); i++) {
				JSONObject one = datas.getJSONObject(i);
				StudyGroup item = new StudyGroup();
				item.setGroupId(PreferencesUtils.isNull(one, "orgCode"));
				item.setName(PreferencesUtils.isNull(one, "name"));
				item.setCode(PreferencesUtils.isNull(one, "sort"));
				// Flag 1 marks rows built from the group list; rows from the contact list get flag
				// 0.
				item.setFlag(1);
				item.setSearchType(PreferencesUtils.isNull(one, "searchType"));
				item.setToType(PreferencesUtils.isInt(one, "totype"));
				item.setTotal(PreferencesUtils.isInt(one, "total"));
				item.setType(PreferencesUtils.isInt(one, "type"));
				item.setVer(PreferencesUtils.isNull(one, "ver"));
				studyGroups.add(item);
			}
			// The whole list is written in one call after every entry parsed; a JSON error on any
			// entry skips the write entirely.
			DBManager.Instance(mService).getRousterDb()
					.updateAddressBookGroup(studyGroups, "", 1,0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取通讯录第二步
	 * 
	 * @param usercode
	 * @param encodestring
	 */
	protected void getAddressBookInfo(String usercode, String encodestring) {
		try {
			new GetInterFace(mService)
					.getAddressBookInfo(new LogicPresent() {
						@Override
						public void onPostExecute(String result) {
							try {
								JSONObject data = new JSONObject(result);
								String resultcode = Utils.isNull(data,
										"resultFlag");
								if ("0".equals(resultcode)) {
									JSONArray datas = data
											.getJSONArray("data");
									parseJson2AddressBookInfo(datas);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onPreExecute() {

						}
					});

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Parses each group entry with its "children" contacts, attaches the contacts to their group
	 * row and saves everything in one database call.
	 */
	private void parseJson2AddressBookInfo(JSONArray datas) {
		try {
			if (datas == null || datas.length() == 0)
				return;
			List<StudyGroup> studyGroups = new ArrayList<StudyGroup>();
			for (int i = 0; i < datas.length(); i++) {
				JSONObject one = datas.getJSONObject(i);
				StudyGroup item = new StudyGroup();
				item.setGroupId(PreferencesUtils.isNull(one, "gid"));
				item.setName(PreferencesUtils.isNull(one, "name"));
				item.setCode(PreferencesUtils.isNull(one, "sort"));
				item.setFlag(0);
				item.setType(PreferencesUtils.isInt(one, "type"));
				item.setVer(PreferencesUtils.isNull(one, "ver"));
				studyGroups.add(item);

				// getJSONArray throws if "children" is absent, which jumps to the outer catch and
				// skips the database update for all groups.
				JSONArray rousters = one.getJSONArray("children");
				for (int j = 0; j < rousters.length(); j++) {
					StudyRouster r = new StudyRouster();
					r.setGroupId(item.getGroupId());
					r.setpToType(item.getToType());
					setRousterJsonData(r, rousters.getJSONObject(j),
							0);
					item.addRouster(r);
					// Also queued in the shared update list so updateRousterImg can load this
					// contact's head image.
					KernerHouse.instance().getUpdateList().add(r);
				}
			}
			DBManager.Instance(mService).getRousterDb()
					.updateAddressBookRouster(studyGroups, mService);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setRousterJsonData(StudyRouster r, JSONObject rouster,
			int isingroup) {
		r.setJid(PreferencesUtils.isNull(rouster, "userCode"));
		r.setNickName(PreferencesUtils.isNull(rouster, "userName"));
		r.setHeadUrl(PreferencesUtils.addHeadUrlAndIsNull(rouster,
				"userHeadPhoto"));
		r.setPhone(PreferencesUtils.isNull(rouster, "userPhone"));
		r.setROLE(PreferencesUtils.isNull(rouster, "roleName"));
		r.setFirstLogin(PreferencesUtils.isNull(rouster, "firstlogin"));
		String username = PreferencesUtils.getSharePreStr(mService,
				"account_username").trim();
		// When the server sends an empty firstlogin for the logged-in account itself, the contact
		// is marked "1".
		if(r.getFirstLogin().length()==0 && r.getJid().equals(username))
			r.setFirstLogin("1");
		r.setORGNAME(PreferencesUtils.isNull(rouster, "postName"));
	}

	public void updateRousterImg() {
		try {
			// The size is read once, so the loop visits only entries present at this point; the
			// clear() below empties the whole list.
			int nOldSize = KernerHouse.instance().getUpdateList().size();
			for (int i = 0; i < nOldSize; i++) {
				StudyRouster item = KernerHouse.instance().getUpdateList()
						.get(i);
				String headurl = item.getHeadUrl();
				if (headurl != null && headurl.length() > 0) {
					try {

						// The two placeholder URLs are replaced by bundled circular drawables,
						// read as bytes, with no download.
						if (headurl.endsWith("head_girl.png")) {
							item.setHeadImage(ImageTools
									.readStream(mService.getResources()
											.openRawResource(
													R.drawable.head_girl_circle)));
						} else if (headurl.endsWith("head_boy.png")) {
							item.setHeadImage(ImageTools
									.readStream(mService.getResources()
											.openRawResource(
													R.drawable.head_boy_circle)));
						} else {
							// Any other URL is handed to LoadHeadImgIntentSetvice, which runs
							// separately; the row below is written with the image the item already
							// holds.
							Intent intent = new Intent(mService,
									LoadHeadImgIntentSetvice.class);
							intent.putExtra("url", headurl);
							mService.startService(intent);
						}
						DBManager.Instance(mService).getRousterDb()
								.updateRouster(item);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			KernerHouse.instance().getUpdateList().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
