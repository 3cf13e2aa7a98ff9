/*
 * Holds helpers built from a StudyService and exposes the most recently constructed adapter
 * through the static instance(). loginout tears down session state that other classes share.
 */
package com.kt360.safe.kernel;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.kt360.safe.Presenter.RousterAbility;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.service.StudyService;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;
import com.welvelix.mode.LoginEvent;

import de.greenrobot.event.EventBus;

public class StudyConnectionAdapter {
    private StudyService mService;
    private SharedPreferences mSettings;
    private RousterAbility mRosterAbility;
    private static StudyConnectionAdapter instance;


    static {
        // Class.forName loads and initializes Smack's ReconnectionManager as soon as this class is
        // initialized; a failure is only printed.
        try {
            Class.forName("org.jivesoftware.smack.ReconnectionManager");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StudyConnectionAdapter(StudyService studyService) {
        mService = studyService;
        mSettings = PreferenceManager.getDefaultSharedPreferences(mService
                .getApplicationContext());
        mRosterAbility = new RousterAbility(mService);
        // Each construction replaces the static instance, which stays null until the first one.
        instance = this;
    }

    public static StudyConnectionAdapter instance() {
        return instance;
    }

    /**
     * Order: the init flag drops and a logout event carrying what is posted, then the databases
     * close, KernerHouse is reset and the campus_business preference is blanked.
     */
    public void loginout(int what){
        UrlConstant.mInitSuccessful = false;
        EventBus.getDefault().post(new LoginEvent(LoginEvent.eConnect.on_login_out,what));
        DBManager.Instance(mService).closeDatabase(); //退出了，关闭所有的db
        KernerHouse.instance().clear();
        PreferencesUtils.putSharePre(mService, "campus_business","");

    }
}
