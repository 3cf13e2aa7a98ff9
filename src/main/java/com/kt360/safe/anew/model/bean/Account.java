/*
 * Stores an account record as a Realm object keyed by userCode. It holds text fields for user,
 * device, area, organisation and role details, one nested AccountConfigInfo, and Realm lists of
 * menus, classes, electricity configs, check-in settings and ledger education types. No public
 * accessor touches a field directly: each getter and setter forwards to its realmGet$ or realmSet$
 * method, and those plain methods read or assign the field. Nothing converts or validates values,
 * so flags and codes stay raw strings, and any field that was never set reads back as null.
 */
package com.kt360.safe.anew.model.bean;

import io.realm.AccountRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Account extends RealmObject implements AccountRealmProxyInterface {
    /**
     * Realm treats userCode as the primary key, keeping at most one stored Account per value; a
     * null code counts as one such value.
     */
    @PrimaryKey
    private String userCode;
    /**
     * Type, role and result codes are kept as raw text. Callers must compare exact strings, and an
     * unset value is null rather than an empty string.
     */
    private String usertype;
    private String userName;
    private String resultFlag;
    private String deviceCode;
    private String deviceId;
    private String resultInfo;
    private String headPhoto;
    private String token;
    private String areaCode;
    private String phone;
    private String areaName;
    private String orgCode;
    private String roleName;
    private String roletype;
    /**
     * Once the object is managed, the menu list and the other Realm lists can only be changed
     * inside a write transaction. On an unmanaged instance this field is simply the list object
     * last passed to the setter, or null.
     */
    private RealmList<AccountMenu> menuList;
    private String secretCode;
    private String deviceType;
    private String deviceIp;
    private String orgName;
    private String devicePhone;
    private String areaType;
    /**
     * A single nested object, not a list. setConfigInfo swaps the whole reference, so edits made
     * to the previous object do not carry over to the new one.
     */
    private AccountConfigInfo configInfo;
    private RealmList<AccountClass> classList;
    private RealmList<AccountElecConfig> elecConfig;
    private RealmList<AccountCheckingInSetting> checkingInSettingList;

    /**
     * Held as String rather than boolean, so a test must compare text and allow for null, for
     * example "1".equals(getIsSchoolManager()).
     */
    private String isSchoolManager;

    private String isBroadcastSpeak;

    /**
     * A list of AccountledgerSafetyEduTypeArr entries, stored and read through the same
     * realmGet$/realmSet$ path as the other lists.
     */
    private RealmList<AccountledgerSafetyEduTypeArr> ledgerSafetyEduTypeArr;

    /**
     * Each public getter and setter from here down delegates to its realmGet$/realmSet$
     * counterpart. A subclass that overrides those methods therefore decides what these accessors
     * actually read and write.
     */
    public RealmList<AccountledgerSafetyEduTypeArr> getLedgerSafetyEduTypeArr() {
        return realmGet$ledgerSafetyEduTypeArr();
    }

    /**
     * The list reference is stored as passed, with no copy. On an unmanaged instance, later
     * changes to the caller's list show through getLedgerSafetyEduTypeArr, and passing null clears
     * it.
     */
    public void setLedgerSafetyEduTypeArr(RealmList<AccountledgerSafetyEduTypeArr> ledgerSafetyEduTypeArr) {
        realmSet$ledgerSafetyEduTypeArr(ledgerSafetyEduTypeArr);
    }

    public RealmList<AccountElecConfig> getElecConfig() {
        return realmGet$elecConfig();
    }

    public void setElecConfig(RealmList<AccountElecConfig> elecConfig) {
        realmSet$elecConfig(elecConfig);
    }

    public String getAreaType() {
        return realmGet$areaType();
    }

    public void setAreaType(String areaType) {
        realmSet$areaType(areaType);
    }

    /**
     * May be null on an unmanaged instance that never had a list set, so iterate only after a null
     * check.
     */
    public RealmList<AccountCheckingInSetting> getCheckingInSettingList() {
        return realmGet$checkingInSettingList();
    }

    public void setCheckingInSettingList(RealmList<AccountCheckingInSetting> checkingInSettingList) {
        realmSet$checkingInSettingList(checkingInSettingList);
    }

    public RealmList<AccountClass> getClassList() {
        return realmGet$classList();
    }

    public void setClassList(RealmList<AccountClass> classList) {
        realmSet$classList(classList);
    }

    /**
     * Returns the same nested object that was set, not a copy, so changing it changes what this
     * account holds.
     */
    public AccountConfigInfo getConfigInfo() {
        return realmGet$configInfo();
    }

    public void setConfigInfo(AccountConfigInfo configInfo) {
        realmSet$configInfo(configInfo);
    }

    public String getIsBroadcastSpeak() {
        return realmGet$isBroadcastSpeak();
    }

    public void setIsBroadcastSpeak(String isBroadcastSpeak) {
        realmSet$isBroadcastSpeak(isBroadcastSpeak);
    }

    public String getIsSchoolManager() {
        return realmGet$isSchoolManager();
    }

    public void setIsSchoolManager(String isSchoolManager) {
        realmSet$isSchoolManager(isSchoolManager);
    }

    /**
     * Returned exactly as stored, with no masking or encoding applied in this class.
     */
    public String getSecretCode() {
        return realmGet$secretCode();
    }

    public void setSecretCode(String secretCode) {
        realmSet$secretCode(secretCode);
    }

    public String getDeviceType() {
        return realmGet$deviceType();
    }

    public void setDeviceType(String deviceType) {
        realmSet$deviceType(deviceType);
    }

    public String getDeviceIp() {
        return realmGet$deviceIp();
    }

    public void setDeviceIp(String deviceIp) {
        realmSet$deviceIp(deviceIp);
    }

    public String getOrgName() {
        return realmGet$orgName();
    }

    public void setOrgName(String orgName) {
        realmSet$orgName(orgName);
    }

    public String getDevicePhone() {
        return realmGet$devicePhone();
    }

    public void setDevicePhone(String devicePhone) {
        realmSet$devicePhone(devicePhone);
    }

    /**
     * Note the casing: getUsertype pairs with the usertype field, separate from getRoletype and
     * getRoleName further down.
     */
    public String getUsertype() {
        return realmGet$usertype();
    }

    public void setUsertype(String usertype) {
        realmSet$usertype(usertype);
    }

    public String getResultFlag() {
        return realmGet$resultFlag();
    }

    public void setResultFlag(String resultFlag) {
        realmSet$resultFlag(resultFlag);
    }

    public String getDeviceCode() {
        return realmGet$deviceCode();
    }

    public void setDeviceCode(String deviceCode) {
        realmSet$deviceCode(deviceCode);
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    /**
     * Returns the primary key value that identifies this account's stored row.
     */
    public String getUserCode() {
        return realmGet$userCode();
    }

    /**
     * Realm does not let the primary key change on an already managed object, so set userCode
     * before the object is first copied into Realm.
     */
    public void setUserCode(String userCode) {
        realmSet$userCode(userCode);
    }

    public String getResultInfo() {
        return realmGet$resultInfo();
    }

    public void setResultInfo(String resultInfo) {
        realmSet$resultInfo(resultInfo);
    }

    public String getHeadPhoto() {
        return realmGet$headPhoto();
    }

    public void setHeadPhoto(String headPhoto) {
        realmSet$headPhoto(headPhoto);
    }

    /**
     * Returned as stored; this class does not tell apart a null token and an empty one.
     */
    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getAreaCode() {
        return realmGet$areaCode();
    }

    public void setAreaCode(String areaCode) {
        realmSet$areaCode(areaCode);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getAreaName() {
        return realmGet$areaName();
    }

    public void setAreaName(String areaName) {
        realmSet$areaName(areaName);
    }

    public String getOrgCode() {
        return realmGet$orgCode();
    }

    public void setOrgCode(String orgCode) {
        realmSet$orgCode(orgCode);
    }

    public String getRoleName() {
        return realmGet$roleName();
    }

    public void setRoleName(String roleName) {
        realmSet$roleName(roleName);
    }

    public String getRoletype() {
        return realmGet$roletype();
    }

    public void setRoletype(String roletype) {
        realmSet$roletype(roletype);
    }

    /**
     * Can return null on an unmanaged instance that never received a menu list, so callers looping
     * over menus should check first.
     */
    public RealmList<AccountMenu> getMenuList() {
        return realmGet$menuList();
    }

    public void setMenuList(RealmList<AccountMenu> menuList) {
        realmSet$menuList(menuList);
    }

    /**
     * The realmGet$ methods below satisfy AccountRealmProxyInterface by returning the fields
     * directly. The public getters above call them, and a Realm proxy subclass overrides them for
     * managed objects.
     */
    @Override
    public String realmGet$areaCode() {
        return areaCode;
    }

    @Override
    public String realmGet$areaName() {
        return areaName;
    }

    @Override
    public String realmGet$areaType() {
        return areaType;
    }

    @Override
    public RealmList<AccountCheckingInSetting> realmGet$checkingInSettingList() {
        return checkingInSettingList;
    }

    @Override
    public RealmList<AccountClass> realmGet$classList() {
        return classList;
    }

    /**
     * Returns the nested config reference itself; a null here means no AccountConfigInfo was ever
     * attached.
     */
    @Override
    public AccountConfigInfo realmGet$configInfo() {
        return configInfo;
    }

    @Override
    public String realmGet$deviceCode() {
        return deviceCode;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public String realmGet$deviceIp() {
        return deviceIp;
    }

    @Override
    public String realmGet$devicePhone() {
        return devicePhone;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public RealmList<AccountElecConfig> realmGet$elecConfig() {
        return elecConfig;
    }

    @Override
    public String realmGet$headPhoto() {
        return headPhoto;
    }

    @Override
    public String realmGet$isBroadcastSpeak() {
        return isBroadcastSpeak;
    }

    @Override
    public String realmGet$isSchoolManager() {
        return isSchoolManager;
    }

    /**
     * Plain field read backing getLedgerSafetyEduTypeArr; like every list getter here it can
     * return null.
     */
    @Override
    public RealmList<AccountledgerSafetyEduTypeArr> realmGet$ledgerSafetyEduTypeArr() {
        return ledgerSafetyEduTypeArr;
    }

    @Override
    public RealmList<AccountMenu> realmGet$menuList() {
        return menuList;
    }

    @Override
    public String realmGet$orgCode() {
        return orgCode;
    }

    @Override
    public String realmGet$orgName() {
        return orgName;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$resultFlag() {
        return resultFlag;
    }

    @Override
    public String realmGet$resultInfo() {
        return resultInfo;
    }

    @Override
    public String realmGet$roleName() {
        return roleName;
    }

    @Override
    public String realmGet$roletype() {
        return roletype;
    }

    @Override
    public String realmGet$secretCode() {
        return secretCode;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    /**
     * Backs getUserCode; the value returned is the primary key Realm uses to find this row.
     */
    @Override
    public String realmGet$userCode() {
        return userCode;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$usertype() {
        return usertype;
    }

    /**
     * The realmSet$ methods assign the argument straight to the field, with no null check, copy or
     * validation. On an unmanaged instance, whatever a public setter receives is exactly what is
     * stored.
     */
    @Override
    public void realmSet$areaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public void realmSet$areaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public void realmSet$areaType(String areaType) {
        this.areaType = areaType;
    }

    @Override
    public void realmSet$checkingInSettingList(RealmList<AccountCheckingInSetting> checkingInSettingList) {
        this.checkingInSettingList = checkingInSettingList;
    }

    @Override
    public void realmSet$classList(RealmList<AccountClass> classList) {
        this.classList = classList;
    }

    /**
     * Replaces the whole nested object reference; the previously held AccountConfigInfo is not
     * modified.
     */
    @Override
    public void realmSet$configInfo(AccountConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

    @Override
    public void realmSet$deviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$deviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    @Override
    public void realmSet$devicePhone(String devicePhone) {
        this.devicePhone = devicePhone;
    }

    @Override
    public void realmSet$deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Stores the caller's list object itself, so both sides share one list on an unmanaged
     * instance.
     */
    @Override
    public void realmSet$elecConfig(RealmList<AccountElecConfig> elecConfig) {
        this.elecConfig = elecConfig;
    }

    @Override
    public void realmSet$headPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    @Override
    public void realmSet$isBroadcastSpeak(String isBroadcastSpeak) {
        this.isBroadcastSpeak = isBroadcastSpeak;
    }

    @Override
    public void realmSet$isSchoolManager(String isSchoolManager) {
        this.isSchoolManager = isSchoolManager;
    }

    @Override
    public void realmSet$ledgerSafetyEduTypeArr(RealmList<AccountledgerSafetyEduTypeArr> ledgerSafetyEduTypeArr) {
        this.ledgerSafetyEduTypeArr = ledgerSafetyEduTypeArr;
    }

    /**
     * Same shared-reference rule as the other list setters: no copy is taken of the menu list.
     */
    @Override
    public void realmSet$menuList(RealmList<AccountMenu> menuList) {
        this.menuList = menuList;
    }

    @Override
    public void realmSet$orgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public void realmSet$orgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$resultFlag(String resultFlag) {
        this.resultFlag = resultFlag;
    }

    @Override
    public void realmSet$resultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    @Override
    public void realmSet$roleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public void realmSet$roletype(String roletype) {
        this.roletype = roletype;
    }

    @Override
    public void realmSet$secretCode(String secretCode) {
        this.secretCode = secretCode;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    /**
     * Backs setUserCode and so writes the primary key field directly.
     */
    @Override
    public void realmSet$userCode(String userCode) {
        this.userCode = userCode;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    /**
     * Backs setUsertype, the last of the plain field writes in this class.
     */
    @Override
    public void realmSet$usertype(String usertype) {
        this.usertype = usertype;
    }
}
