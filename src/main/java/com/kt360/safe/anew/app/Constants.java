/*
 * Gathers app-wide constants: cache paths, paging and upload limits, upload category names, a
 * fixed date range, keys prefixed SP_ for stored settings, bundle and broadcast keys, and integer
 * codes for tabs, edit kinds and view types. Only the two path values need the running
 * application, because PATH_DATA reads its cache directory when this class first loads.
 */
package com.kt360.safe.anew.app;

import com.kt360.safe.MyApplication;

import java.io.File;

public class Constants {

    //Application path
    public static final String PATH_DATA = MyApplication.getInstance().getCacheDir().getAbsolutePath()+ File.separator+"data";
    /**
     * PATH_DATA is computed when the class is first loaded, so MyApplication.getInstance() must
     * already return the application by then; PATH_CACHE appends /NetCache to that data folder.
     */
    public static final String PATH_CACHE = PATH_DATA + "/NetCache";

    /**
     * Fixed count of 10 items per page.
     */
    public static final int PAGE_SIZE = 10;

    public static final String DEF_CITY = "上海市";

    public static final String DEF = "1";
    public static final float MIN_ACCURACY = 3.0f;

    public static final String UPLOAD_IMAGE_FILE_NAME = "image.png";
    /**
     * 500 * 1024 evaluates to 512000.
     */
    public static final int UPLOAD_IMAGE_MAX_SIZE = 500 * 1024;

    /**
     * Upload category names are kept exactly as written, including the mixed case of WeeklyCheck,
     * since they are compared or sent as plain strings.
     */
    public static final String UPLOAD_DUTY = "duty";
    public static final String UPLOAD_COMMON = "common";
    public static final String UPLOAD_SPECIAL_CHECK = "specialcheck";
    public static final String UPLOAD_WEEKLY_CHECK = "WeeklyCheck";
    public static final String UPLOAD_NEWS = "news";
    public static final String UPLOAD_RISK = "risk";

    /**
     * Date bounds written as yyyy-MM-dd text, from START_DATE through END_DATE.
     */
    public static final String START_DATE = "2015-01-01";
    public static final String END_DATE = "2030-12-31";

    public static final String SP_AUTO_CACHE = "auto_cache";
    public static final String SP_NO_IMAGE = "no_image";
    public static final String SP_NIGHT_MODE = "night_mode";
    public static final String SP_VERSION_POINT = "version_point";
    public static final String SP_MANAGER_POINT = "manager_point";
    public static final String SP_PATROL_MODE = "patrol_mode";
    public static final String SP_LIKE_POINT = "like_point";
    public static final String SP_CURRENT_ITEM = "current_item";
    /**
     * 是否登录了
     */
    public static final String SP_HAS_TOKEN = "has_token";
    public static final String MESSAGE_PROGRESS = "message_progress";
    public static final String SP_HAS_VERIFYCODE = "sp_has_app_verifycode";
    public static final String SP_HAS_SYSTOKEN = "sp_has_systoken";
    public static final String SP_HAS_LOGONTYPE = "sp_has_logontype";
    /**
     * Flags 1 to 3 are distinct ints, so one bundle value can say which of the three cases
     * applies.
     */
    public static final int FLAG_LOGIN_OTHER = 1;
    public static final int FLAG_TOKEN_INVALID = 2;
    public static final int FLAG_FROM_ADD_ACCOUNT = 3;



    //SP存储的logo_url
    public static final String SP_LOGO_URL = "logo_url";

    public static final String BUNDLE_EXTRA = "bundle_extra";
    public static final String BUNDLE_EXTRA_1 = "bundle_extra_1";
    public static final String BUNDLE_CATEGORY ="bundle_category";
    public static final String BUNDLE_KEYWORD = "bundle_keyword";
    public static final String BUNDLE_DATE = "bundle_date";
    public static final String BUNDLE_FROM = "bundle_from";
    public static final String BUNDLE_FLAG = "bundle_flag";
    public static final String BUNDLE_ID = "bundle_id";
    public static final String BUNDLE_TITLE = "bundle_title";

    /**
     * Action strings; BaseFragment registers its receiver for BROADCAST_SWITCH_COMPLETE and
     * BROADCAST_LOGIN_OUT.
     */
    public static final String BROADCAST_LOGIN_OUT = "broadcast_login_out";
    public static final String BROADCAST_SWITCH_COMPLETE = "broadcast_switch_complete";
    public static final String BROADCAST_LOGIN_IN_OTHER = "broadcast_login_in_other";
    public static final String BROADCAST_FENQU = "broadcast_fenqu";

    /**
     * These codes start at 101, so they never equal the viewType ids 1 to 10 below.
     */
    public static final int TYPE_HOME = 101;
    public static final int TYPE_BROADCAST = 102;
    public static final int TYPE_MESSAGE = 103;
    public static final int TYPE_MINE = 104;
    public static final int TYPE_TODAY = 106;
    public static final int TYPE_HISTORY =107;
    public static final int EDIT_DATE = 110;
    public static final int EDIT_TEXT = 111;
    public static final int EDIT_BOOL = 112;


    public static final String SETTING_VERSION_QX = "quanxiao";
    //滨江模具
    public static final String SETTING_VERSION_BJ = "binjiang";

    /**
     * View type ids, each distinct, running from 1 to 10.
     */
    public interface viewType {
        int typeBanner = 1;
        int typeGv = 2;
        int typeTitle = 3;
        int typeList = 4;
        int typeNews = 5;
        int typeMarquee = 6;
        int typePlus = 7;
        int typeSticky = 8;
        int typeFooter = 9;
        int typeGvSecond = 10;
    }

}
