/*
 * Keeps the app's local Realm store for the signed-in account, camera entries, contact groups with
 * their children, and per-user messages. One Realm instance, opened in the constructor, serves
 * every method. Writes go inside a begin/commit transaction, and reads return detached copies made
 * by copyFromRealm, so callers get plain objects that do not change when the database changes and
 * can be used outside a transaction.
 */
package com.kt360.safe.anew.model.db;

import android.content.Context;

import com.kt360.safe.anew.model.bean.Account;
import com.kt360.safe.anew.model.bean.AddressChildBean;
import com.kt360.safe.anew.model.bean.AddressParentBean;
import com.kt360.safe.anew.model.bean.CameraBean;
import com.kt360.safe.anew.model.bean.MessageBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

public class RealmHelper {

    private static final String DB_NAME = "kt360.realm";
    private Realm mRealm;
    private Context context;

    /**
     * Realm.init runs before getInstance, because Realm needs it before a Realm can be opened.
     * Because of deleteRealmIfMigrationNeeded, a schema change wipes the stored data instead of
     * migrating it.
     */
    public RealmHelper(Context context) {
        this.context = context;
        Realm.init(this.context);
        mRealm = Realm.getInstance(
                new RealmConfiguration.Builder()
                        .name(DB_NAME)
                        .deleteRealmIfMigrationNeeded()
                        .build());
    }

    /**
     * copyToRealmOrUpdate overwrites a stored object with the same primary key instead of adding a
     * second one.
     */
    public void saveAccountBean(Account account) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(account);
        mRealm.commitTransaction();
    }

    public void emptyAccount(){
        mRealm.beginTransaction();
        mRealm.where(Account.class).findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    /**
     * findFirst gives null when no account is stored, and that null is passed back as is, since
     * copyFromRealm cannot take null.
     */
    public Account getCurrentAccount() {
        Account account = mRealm.where(Account.class).findFirst();
        return account == null ? null : mRealm.copyFromRealm(account);
    }

    public void updateCameraBeanList(List<CameraBean> list) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(list);
        mRealm.commitTransaction();
    }

    public void saveCameraBean(CameraBean cameraBean) {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(cameraBean);

        mRealm.commitTransaction();
    }

    public List<CameraBean> getCameraBeanList() {
        RealmResults<CameraBean> cameraBeanRealmResults = mRealm.where(CameraBean.class).findAll();
        return mRealm.copyFromRealm(cameraBeanRealmResults);
    }

    /**
     * The lookup matches only on id, so the argument does not need to be a managed object. When no
     * row has that id, the transaction commits without changes.
     */
    public void deleteCameraBean(CameraBean cameraBean) {
        CameraBean bean = mRealm.where(CameraBean.class).equalTo("id", cameraBean.getId()).findFirst();
        mRealm.beginTransaction();
        if (bean != null) {
            bean.deleteFromRealm();
        }
        mRealm.commitTransaction();
    }

    public void emptyCameraBean(){
        mRealm.beginTransaction();
        mRealm.where(CameraBean.class).findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    public void saveContractList(List<AddressParentBean> list){
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(list);
        mRealm.commitTransaction();
    }

    public List<AddressParentBean> getContracts(){
        RealmResults<AddressParentBean> addressParentBeanRealmResults = mRealm.where(AddressParentBean.class).findAll();
        return mRealm.copyFromRealm(addressParentBeanRealmResults);
    }

    /**
     * A link query on the children list, so a group qualifies when at least one of its children
     * has a non-empty lastLoginTime; the group is returned with all of its children.
     */
    public List<AddressParentBean> getUnContracts(){
        RealmResults<AddressParentBean> addressParentBeanRealmResults = mRealm.where(AddressParentBean.class).isNotEmpty("children.lastLoginTime").findAll();
        return mRealm.copyFromRealm(addressParentBeanRealmResults);
    }

    /**
     * Both tables are cleared in one transaction, because deleting the parent groups does not
     * remove the child rows they link to.
     */
    public void emptyContractList(){
        mRealm.beginTransaction();
        mRealm.where(AddressParentBean.class).findAll().deleteAllFromRealm();
        mRealm.where(AddressChildBean.class).findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
    }

    /**
     * Matches child entries whose userName holds the given text anywhere in it. Realm's default
     * comparison is case-sensitive.
     */
    public List<AddressChildBean> getContractByName(String name){
        RealmResults<AddressChildBean> addressChildBeanRealmResults = mRealm.where(AddressChildBean.class).contains("userName",name).findAll();
        return mRealm.copyFromRealm(addressChildBeanRealmResults);
    }

    public void saveMessageBean(List<MessageBean> messageBeans){
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(messageBeans);
        mRealm.commitTransaction();
    }

    /**
     * Only messages whose userCode equals the argument are returned, so each user's messages are
     * kept apart in one table.
     */
    public List<MessageBean> getMessageBeanList(String userCode){
        RealmResults<MessageBean> messageBeans = mRealm.where(MessageBean.class).equalTo("userCode",userCode).findAll();
        return mRealm.copyFromRealm(messageBeans);
    }

    public void emptyMessageBeans(String userCode){
        mRealm.beginTransaction();
        mRealm.where(MessageBean.class).equalTo("userCode",userCode).findAll().deleteAllFromRealm();
        mRealm.commitTransaction();
    }
}
