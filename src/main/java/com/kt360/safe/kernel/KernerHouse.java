/*
 * Process-wide singleton holding session state: the tracked activity, the cached own roster entry,
 * several jids, a list of roster updates and a few UI flags. The own profile and lookups by jid
 * are read from DBManager's roster table. Two inner comparators sort StudyRouster lists, by pinyin
 * or by descending status. clear() resets every field and drops the singleton, so the next
 * instance() call builds a new object.
 */
package com.kt360.safe.kernel;

import android.app.Activity;
import android.content.Context;

import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * App内核
 **/

public class KernerHouse {
    private static KernerHouse instance;
    private List<StudyRouster> mUpdateRosterList = new ArrayList<StudyRouster>();
    private String mYaJid = "";
    public List<Activity> mActivityList = new ArrayList<Activity>();  //管理所有的activity
    private String mChatFromJid = "";
    private boolean bLoadRouster = false;  //是否已经获取通讯录
    private boolean bKeyDownHome = false;

    private StudyRouster myInfo = null;
    private boolean bPubsubUi = false;

    /**
     * Locking on the class makes concurrent first calls create just one object.
     */
    public static KernerHouse instance(){
        synchronized (KernerHouse.class) {
            if (instance == null) {
                instance = new KernerHouse();
            }
        }
        return instance;
    }

    /**
     * Finishes every tracked activity before adding the new one, so the list ends up holding only
     * the latest activity.
     */
    public void addActivity(Activity activity) {
        for(int i = 0;i < mActivityList.size();i++){
            mActivityList.get(i).finish();
        }
        mActivityList.clear();
        mActivityList.add(activity);
    }

    //获取自己的信息
    public StudyRouster getMyInfo(Context con) {
        // The login name is read on each call but used only while nothing is cached; the cached
        // entry stays until clear() sets it back to null.
        String login = PreferencesUtils.getSharePreStr(con, "account_username").trim();
        if(myInfo == null){
            myInfo = DBManager.Instance(con).getRousterDb().queryByJid("",login);
        }
        return myInfo;
    }

    public void setPusubUi(boolean bSet){
        bPubsubUi = bSet;
    }

    public boolean getPubsubUi(){
        return bPubsubUi;
    }

    public void setLoadRouster(boolean bLoad){
        this.bLoadRouster = bLoad;
    }

    public boolean bIsLoadRouster() { return bLoadRouster; }

    public void setChatFromJid(String jid){
        mChatFromJid = jid;
    }

    public String getChatFromJid(){
        return mChatFromJid;
    }

    public void setYaJid(String yajid){
        mYaJid = yajid;
    }

    public String getYaJid() {
        return mYaJid;
    }

    /**
     * Queries the database on each call; nothing is cached here.
     */
    public StudyRouster findRousterByJid(String jid, Context con) {
        return DBManager.Instance(con).getRousterDb().queryByJid("",jid);
    }

    /**
     * Inner rather than static, so it is built from a KernerHouse instance. Null or blank pinyin
     * sorts ahead of any real value, e.g. "" against "li" gives -1, and two blanks tie.
     */
    public class PinyinComparator implements Comparator<StudyRouster> {

        @Override
        public int compare(StudyRouster arg0, StudyRouster arg1) {
            String pinyin1 = arg0.getPinying() == null ? "" : arg0.getPinying();
            String pinyin2 = arg1.getPinying() == null ? "" : arg1.getPinying();
            if (isEmpty(pinyin1) && isEmpty(pinyin2)) {
                return 0;
            } else if (isEmpty(pinyin1))
                return -1;
            else if (isEmpty(pinyin2))
                return 1;
            return pinyin1.compareTo(pinyin2);
        }

        //空字符串 判断
        private boolean isEmpty(String pinyin) {
            // Whitespace-only pinyin also counts as empty.
            if ("".equals(pinyin.trim())) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void setKeyHomeDown(Boolean homeDown){
        bKeyDownHome = homeDown;
    }

    public Boolean getKeyHomeDown(){
        return bKeyDownHome;
    }

    /**
     * Sorts by status in descending order, e.g. status 2 comes before status 1.
     */
    public class RousterStatusComparator implements Comparator<StudyRouster> {

        @Override
        public int compare (StudyRouster arg0, StudyRouster arg1) {
            int status1 = arg0.getStatus();
            int status2 = arg1.getStatus();
            if (status2 < status1)
                return -1;//降序
            else if (status2 == status1)
                return 0;
            else
                return 1;
        }
    }

    /**
     * Returns the shared list itself, so changes made by callers alter this object's state.
     */
    public List<StudyRouster> getUpdateList(){
        return mUpdateRosterList;
    }

    public void clear() {
        bLoadRouster = false;
        mChatFromJid ="";
        mYaJid = "";
        bKeyDownHome = false;
        myInfo = null;
        // Later instance() calls get a new object; code still holding the old reference keeps the
        // reset one.
        instance = null;
        bPubsubUi = false;
        mActivityList.clear();
        mUpdateRosterList.clear();
    }
}
