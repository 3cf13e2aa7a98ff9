/*
 * Keeps app settings in a one-row SQLite table called my_setting. The constructor creates the
 * table with one default row when it is missing. It also adds three later columns when the stored
 * schema text does not mention them, so reads and writes can use the full column set. Each public
 * method checks the database and the table first and returns false or null instead of throwing.
 * The update rewrites every row, and the query reads only the first.
 */
package com.kt360.safe.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kt360.safe.entity.StudySetting;

/**
 * my_setting 表操作类
 */
public class MySettingDb {

	private SQLiteDatabase mSQLiteDatabase;

	/**
	 * The table is created here, so the database must already be open when this object is built; a
	 * null database leaves every later call returning false or null.
	 */
	public MySettingDb(SQLiteDatabase mSQLiteDatabase) {
		this.mSQLiteDatabase = mSQLiteDatabase;
		createMySettingTable();
	}

	public boolean tabbleIsExist(String tabName) {
		boolean result = false;
		if (tabName == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			// Counts the sqlite_master entries of type table that carry the trimmed name, and a
			// count above zero means present; a failed query is swallowed and reads as absent.
			String sql = "select count(*) as c from Sqlite_master  where type ='table' and name = ? ";
			cursor = mSQLiteDatabase.rawQuery(sql, new String[] { tabName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}
	
	private boolean checkColumnExists(SQLiteDatabase db, String tableName,
			String columnName) {
		boolean result = false;
		Cursor cursor = null;

		try {
			// 在建表语句中查找列名
			cursor = db
					.rawQuery(
							"select * from sqlite_master where name = ? and sql like ?",
							new String[] { tableName, "%" + columnName + "%" });

			if(cursor==null){
				return result;
			}
			if(cursor.moveToFirst()){
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
	
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return result;
	}
	
	/**
	 * 创建my_setting表
	 */
	public boolean createMySettingTable() {
		if (mSQLiteDatabase == null) {
			return false;
		}
		try {
			// The default row (local_db 0, empty rousterVer and wall, voice 1, shake 1) goes in
			// only when the table is new, so existing values are kept.
			if (!tabbleIsExist("my_setting")) {
				mSQLiteDatabase.execSQL("create table my_setting(local_db INTEGER,rousterVer VARCHAR(20),wall VARCHAR(20),voice INTEGER,shake INTEGER)");
				String sql = String.format("insert into my_setting (local_db,rousterVer,wall,voice,shake)VALUES (%d,'%s','%s',%d,%d)", 0, "", "",
						1, 1);
				mSQLiteDatabase.execSQL(sql);
			}
			
			// Each added column has a DEFAULT, so the existing row gets 1 for the two alarm flags
			// and 0 for patrolUploadSet.
			boolean alarmVoice = checkColumnExists(mSQLiteDatabase, 
					"my_setting" , "alarmVoice");
			if (!alarmVoice) {
				String sql = String.format("ALTER TABLE '%s' ADD '%s' INTEGER DEFAULT 1" , 
						"my_setting" , "alarmVoice");
				mSQLiteDatabase.execSQL(sql);
			}
			
			boolean alarmVibrate = checkColumnExists(mSQLiteDatabase, 
					"my_setting" , "alarmVibrate");
			if (!alarmVibrate) {
				String sql = String.format("ALTER TABLE '%s' ADD '%s' INTEGER DEFAULT 1" , 
						"my_setting" , "alarmVibrate");
				mSQLiteDatabase.execSQL(sql);
			}
			
			boolean patrolUploadSet = checkColumnExists(mSQLiteDatabase, 
					"my_setting" , "patrolUploadSet");
			if (!patrolUploadSet) {
				String sql = String.format("ALTER TABLE '%s' ADD '%s' INTEGER DEFAULT 0" , 
						"my_setting" , "patrolUploadSet");
				mSQLiteDatabase.execSQL(sql);
			}
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean dropTable() {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist("my_setting")) {
				return false;
			}
			mSQLiteDatabase.execSQL("DROP TABLE my_setting");
			return true;
		} catch (Exception e) {
			return false;
		}

	}

	public boolean updateMySetting(StudySetting studySetting) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist("my_setting")) {
				return false;
			}
			// There is no WHERE clause, so every row is overwritten; with the single row from
			// creation, this replaces the whole setting set.
			String sql = "update my_setting set local_db=?,rousterVer=?,wall=?,voice=?,shake=?,alarmVoice=?,alarmVibrate=?,patrolUploadSet=?";
			mSQLiteDatabase.execSQL(sql, new Object[] { studySetting.getLocalDb(), String.valueOf(studySetting.getRousterVer()), String.valueOf(studySetting.getWall()) , 
					studySetting.getVoice(), studySetting.getShake(), 
					studySetting.getAlarmVoice(), studySetting.getAlarmVibrate(),studySetting.getPatrolUploadSet() });
			return true;
		} catch (Exception e) {
			return false;
		}

	}
	public StudySetting queryIsLocalDb(){
		
		try {
			if (mSQLiteDatabase == null) {
				return null;
			}
			if (!tabbleIsExist("my_setting")) {
				return null;
			}
			// If a column added in createMySettingTable were absent, getColumnIndex would give -1
			// and the read would throw, which the catch turns into null; an empty table also ends
			// in null after the cursor is closed.
			Cursor cursor = mSQLiteDatabase.rawQuery("select *from my_setting", null);
			 if (cursor.moveToNext()) {
				 StudySetting studySetting = new StudySetting();
				 int isLocalDb = cursor.getInt(cursor.getColumnIndex("local_db"));
				 String rousterVer = cursor.getString(cursor.getColumnIndex("rousterVer"));
				 String wallPath = cursor.getString(cursor.getColumnIndex("wall"));
				 int isVoice = cursor.getInt(cursor.getColumnIndex("voice"));
				 int isShake = cursor.getInt(cursor.getColumnIndex("shake"));
				 int voice = cursor.getInt(cursor.getColumnIndex("alarmVoice"));
				 int shake = cursor.getInt(cursor.getColumnIndex("alarmVibrate"));
				 int patrolUploadSet = cursor.getInt(cursor.getColumnIndex("patrolUploadSet"));
				 studySetting.setWall(wallPath);
				 studySetting.setLocalDb(isLocalDb);
				 studySetting.setRousterVer(rousterVer);
				 studySetting.setVoice(isVoice);
				 studySetting.setShake(isShake);
				 studySetting.setAlarmVoice(voice);
				 studySetting.setAlarmVibrate(shake);
				 studySetting.setPatrolUploadSet(patrolUploadSet);
				 cursor.close();
				 return studySetting;
			}
			  cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
		
	}
	
}
