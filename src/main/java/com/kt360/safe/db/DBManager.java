/*
 * Owns two SQLite files in the app's data folder: a shared account database and a per-user
 * database named after the account_username preference. Instance builds one process-wide object
 * and opens both files. OpenDatabase then builds one table helper per table, whose constructors
 * create their tables, and callers reach the helpers through the getters. A version string kept in
 * preferences under the username decides whether the friend, setting and notify-message tables are
 * dropped and recreated. closeDatabase closes both files and clears the singleton, so the next
 * Instance call opens them again.
 */
package com.kt360.safe.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.kt360.safe.utils.PreferencesUtils;

public class DBManager {
	private SQLiteDatabase accountDatabase;
	private SQLiteDatabase mSQLiteDatabase;
	private LoginAccountTable accountTable; // 用户名与数据库表
	private RousterDb mRousterDb; // 好友表
	private AddRousterDb mAddRousterDb; // 添加好友表
	private MySettingDb mMySettingDb;
	private NotifyMessageDb mNotifyMessageDb;
	private ClusterDb mClusterDb;
	private String dbVersion = "1.0.0.1";
	private final int BUFFER_SIZE = 400000;

	private ModelBusinessTable menuPowerTB;
	private static DBManager instance;

	/**
	 * The instance is stored before OpenDatabase runs, so the Instance calls inside OpenDatabase
	 * return this same object instead of recursing. If opening fails, the object is kept with null
	 * helpers.
	 */
	public static DBManager Instance(Context context) {
		if (instance == null) {
			instance = new DBManager();
			instance.OpenDatabase(context);
		}
		return instance;
	}

	/**
	 * 关闭数据库
	 */
	public synchronized void closeDatabase() 
	{
		try {
			// Both handles are closed but the fields still point to them; clearing instance makes
			// the next Instance call build a new manager rather than reuse these closed handles.
			if (mSQLiteDatabase != null) {
				mSQLiteDatabase.close();
			}
			if (accountDatabase != null) {
				accountDatabase.close();
			}
			instance = null;
		} catch (Exception e) {
		}
	}

	/**
	 * 打开数据库
	 */
	public synchronized boolean OpenDatabase(Context context) 
	{
		try 
		{
			// The app's data folder, "/data/data/com.kt360.safe/" on a device.
			String path = context.getApplicationInfo().dataDir + "/";
			// A username that is empty or fails to load stops the method before any file is
			// opened, and every helper stays null.
			String databaseFilename = PreferencesUtils.getSharePreStr(context, "account_username").trim();
			if (databaseFilename == null || databaseFilename.length() == 0) {
				return false;
			}
			String accountDatabaseFileName = path + "account";
			String userDatabaseFileName = path + databaseFilename;
			Log.i("OpenDatabase", userDatabaseFileName);
			// Handles are opened only when null, so a second OpenDatabase call reuses the open
			// files but rebuilds every helper.
			if (mSQLiteDatabase == null) {
				mSQLiteDatabase = SQLiteDatabase.openDatabase(
						userDatabaseFileName, null,
						SQLiteDatabase.CREATE_IF_NECESSARY);
			}
			if (accountDatabase == null) {
				accountDatabase = SQLiteDatabase.openDatabase(
						accountDatabaseFileName, null,
						SQLiteDatabase.CREATE_IF_NECESSARY);
			}
			accountTable = new LoginAccountTable(accountDatabase);
			mRousterDb = new RousterDb(mSQLiteDatabase);
			mAddRousterDb = new AddRousterDb(mSQLiteDatabase);
			mMySettingDb = new MySettingDb(mSQLiteDatabase);
			mNotifyMessageDb = new NotifyMessageDb(mSQLiteDatabase);
			// The username also serves as the login account that ClusterDb uses to put the user's
			// own groups first.
			mClusterDb = new ClusterDb(mSQLiteDatabase, databaseFilename);
			menuPowerTB = new ModelBusinessTable(mSQLiteDatabase);
			// 判断数据库版本升级
			String dbver = PreferencesUtils.getSharePreStr(context,
					databaseFilename);
			if (dbver != null && dbver.length() > 0) {
				if (!dbver.equals(dbVersion)) {

					DBManager.Instance(context).dorpTable();
					PreferencesUtils.putSharePre(context, databaseFilename,
							dbVersion);
				}
			} else {
				DBManager.Instance(context).dorpTable();
				PreferencesUtils.putSharePre(context, databaseFilename,
						dbVersion);
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 用户名与数据库表
	 */
	public LoginAccountTable getAccountTable() 
	{
		return accountTable;
	}


	/**
	 * 好友表
	 */

	public RousterDb getRousterDb()
	{
		return mRousterDb;
	}

	/**
	 * 添加好友表
	 */
	public AddRousterDb getAddRousterDb()
	{
		return mAddRousterDb;
	}

	public MySettingDb getMySettingDb()
	{
		return mMySettingDb;
	}


	public NotifyMessageDb getNotifyMessageDb()
	{
		return mNotifyMessageDb;
	}

	public ClusterDb getClusterDb()
	{
		return mClusterDb;
	}


	public ModelBusinessTable getMenuItemPowerTable() {
		return menuPowerTB;
	}

	/**
	 * Only three tables are reset; the add-friend, cluster, account and menu-power data are kept.
	 * Each reset drops the table and then recreates it, so the table exists again afterwards.
	 */
	public void dorpTable() {
		if (mRousterDb != null) {
			mRousterDb.dropTable();
			mRousterDb.createRousterTable();
		}
		if (mMySettingDb != null) {
			mMySettingDb.dropTable();
			mMySettingDb.createMySettingTable();
		}
		if (mNotifyMessageDb != null) {
			mNotifyMessageDb.dropTable();
			mNotifyMessageDb.createChatMessage();
		}
	}
}
