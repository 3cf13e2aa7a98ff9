/*
 * Declares the read and write methods for each field of an account record kept with the Realm
 * object database. The fields cover identity and session strings, organisation and area codes,
 * device details, four RealmList collections of related objects and one linked AccountConfigInfo
 * object. Each field has exactly one realmGet$ method and one realmSet$ method of the same type.
 * The interface holds no state; an implementing class supplies the storage behind every pair.
 */
package io.realm;

import com.kt360.safe.anew.model.bean.AccountCheckingInSetting;
import com.kt360.safe.anew.model.bean.AccountClass;
import com.kt360.safe.anew.model.bean.AccountConfigInfo;
import com.kt360.safe.anew.model.bean.AccountElecConfig;
import com.kt360.safe.anew.model.bean.AccountMenu;
import com.kt360.safe.anew.model.bean.AccountledgerSafetyEduTypeArr;

/**
 * The realmGet$ and realmSet$ prefixes are part of each method name, so an implementing class must
 * use these exact names.
 */
public interface AccountRealmProxyInterface {
    /**
     * List-valued fields use RealmList rather than java.util.List, so callers work with the
     * library's own collection type, and each setter takes a whole RealmList.
     */
    public RealmList<AccountClass> realmGet$classList();
    public void realmSet$classList(RealmList<AccountClass> classList);
    public RealmList<AccountMenu> realmGet$menuList();
    public void realmSet$menuList(RealmList<AccountMenu> menuList);
    public String realmGet$token();
    public void realmSet$token(String token);
    public String realmGet$userName();
    public void realmSet$userName(String userName);
    public String realmGet$secretCode();
    public void realmSet$secretCode(String secretCode);
    public String realmGet$headPhoto();
    public void realmSet$headPhoto(String headPhoto);
    public String realmGet$phone();
    public void realmSet$phone(String phone);
    public String realmGet$userCode();
    public void realmSet$userCode(String userCode);
    public String realmGet$roleName();
    public void realmSet$roleName(String roleName);
    public String realmGet$roletype();
    public void realmSet$roletype(String roletype);
    /**
     * configInfo is the only field that holds a single related model object rather than a string
     * or a list.
     */
    public AccountConfigInfo realmGet$configInfo();
    public void realmSet$configInfo(AccountConfigInfo configInfo);
    public RealmList<AccountCheckingInSetting> realmGet$checkingInSettingList();
    public void realmSet$checkingInSettingList(RealmList<AccountCheckingInSetting> checkingInSettingList);
    public String realmGet$usertype();
    public void realmSet$usertype(String usertype);
    public String realmGet$areaName();
    public void realmSet$areaName(String areaName);
    public String realmGet$areaCode();
    public void realmSet$areaCode(String areaCode);
    public String realmGet$resultFlag();
    public void realmSet$resultFlag(String resultFlag);
    public String realmGet$resultInfo();
    public void realmSet$resultInfo(String resultInfo);
    /**
     * Flags such as isBroadcastSpeak and isSchoolManager are declared as strings, not booleans, so
     * callers compare text values.
     */
    public String realmGet$isBroadcastSpeak();
    public void realmSet$isBroadcastSpeak(String isBroadcastSpeak);
    public String realmGet$isSchoolManager();
    public void realmSet$isSchoolManager(String isSchoolManager);
    public String realmGet$orgName();
    public void realmSet$orgName(String orgName);
    public String realmGet$orgCode();
    public void realmSet$orgCode(String orgCode);
    public String realmGet$areaType();
    public void realmSet$areaType(String areaType);
    public RealmList<AccountElecConfig> realmGet$elecConfig();
    public void realmSet$elecConfig(RealmList<AccountElecConfig> elecConfig);
    public RealmList<AccountledgerSafetyEduTypeArr> realmGet$ledgerSafetyEduTypeArr();
    public void realmSet$ledgerSafetyEduTypeArr(RealmList<AccountledgerSafetyEduTypeArr> ledgerSafetyEduTypeArr);
    /**
     * The five device fields are all plain strings with separate accessors, so each can be read or
     * set on its own.
     */
    public String realmGet$deviceId();
    public void realmSet$deviceId(String deviceId);
    public String realmGet$deviceIp();
    public void realmSet$deviceIp(String deviceIp);
    public String realmGet$deviceType();
    public void realmSet$deviceType(String deviceType);
    public String realmGet$devicePhone();
    public void realmSet$devicePhone(String devicePhone);
    public String realmGet$deviceCode();
    public void realmSet$deviceCode(String deviceCode);
}
