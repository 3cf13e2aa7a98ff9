/*
 * Keeps pending friend-add entries in one SQLite table on a database handle that the caller
 * supplies. The constructor creates the table when it is missing. Every write or query first
 * checks that the handle is non-null and that the table exists, and returns false or null instead
 * of throwing. Rows are found, updated and deleted by jid, and getResult maps the first row of any
 * query into a StudyRouster. insertRouster also loads the head image bytes into the passed object,
 * but only the URL is written to the table.
 */
package com.kt360.safe.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.ImageTools;

public class AddRousterDb {
	private SQLiteDatabase mSQLiteDatabase;
	private final String tb_AddRouster= "tb_AddRouster";
	public AddRousterDb(SQLiteDatabase dataBase)
	{
		mSQLiteDatabase = dataBase;
		// Creating the table here lets later methods find it unless dropTable runs; the existence
		// check makes repeated construction harmless.
		createRousterTable();
	}
	public boolean tabbleIsExist(String tableName) {
		if (tableName == null) {
			return false;
		}
		Cursor cursor = null;
		boolean result = false;
		try {
			// Counts sqlite_master entries of type table with the trimmed name, so any positive
			// count means the table exists; on an error the method reports false.
			String sql = "select count(*) as c from Sqlite_master  where type ='table' and name ='"
					+ tableName.trim() + "' ";
			cursor = mSQLiteDatabase.rawQuery(sql, null);
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}

		} catch (Exception e) {
			e.getMessage();
		}finally
		{
		    if(cursor!=null)
		    {
			cursor.close();
		    }
		}
		return result;
	}
	
	public boolean createRousterTable()
	{
		if(mSQLiteDatabase == null)
		{
			return false;
		}
		
		try {
		    // The table is only created when absent, so existing rows survive construction.
		    if (!tabbleIsExist(tb_AddRouster)) 
		    {
		    	StringBuffer buffer = new StringBuffer();
		    	buffer.append("create table "+tb_AddRouster+" (");
		    	buffer.append("id integer primary key autoincrement,");
		    	buffer.append("jid VARCHAR(20),");
		    	buffer.append("groupid VARCHAR(20),");
		    	buffer.append("NICKNAME VARCHAR(20),");
		    	buffer.append("headUrl VARCHAR(20),");
		    	buffer.append("status integer");
		    	buffer.append(")");
		    	mSQLiteDatabase.execSQL(buffer.toString());
		    }
		    return true;
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return false;
	}
	
	public boolean dropTable()
	{
		try {
			if(mSQLiteDatabase == null)
			{
				return false;
			}
			if(tabbleIsExist(tb_AddRouster))
			{
				// Returns false both when the table is already gone and when the statement fails,
				// so the caller cannot tell these apart.
				mSQLiteDatabase.execSQL("DROP TABLE "+tb_AddRouster);
				return true;
			}    
		} catch (Exception e) {
		}
		return false;
	}
	
	public boolean deleteRousterTable()
	{
		try {
			if(mSQLiteDatabase == null)
			{
				return false;
			}
			if(tabbleIsExist(tb_AddRouster))
			{
				// Removes every row but keeps the table, unlike dropTable.
				mSQLiteDatabase.execSQL("delete from "+tb_AddRouster);
				return true;
			}    
		} catch (Exception e) {
		}
		return false;
	}
	
	public boolean deleteRouster(String jid)
	{
		// single quotes are doubled so the value stays inside the SQL literal
		String sql = String.format("delete from %s where jid='%s'", tb_AddRouster,
				jid == null ? null : jid.replace("'", "''"));
		try {
			if(mSQLiteDatabase == null)
			{
				return false;
			}
			if(tabbleIsExist(tb_AddRouster))
			{
				mSQLiteDatabase.execSQL(sql);
				return true;
			}    
		} catch (Exception e) {

		}
		return false;
	}
	
	public boolean insertRouster(StudyRouster info) {
		try {
			if (mSQLiteDatabase==null) {
				return false;
			}
			if (!tabbleIsExist(tb_AddRouster)) {
				return false;
			}
			// The image download runs before the insert, and its failure is only logged, so a bad
			// URL does not stop the row being stored; the bytes go to the caller's object, not to
			// the table.
			String headUrl = info.getHeadUrl();
			if(headUrl!=null && headUrl.length()>0)
			{
				try {
					byte[] head = ImageTools.getImage(headUrl);
					info.setHeadImage(head);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ContentValues values = new ContentValues();
			values.put("jid", info.getJid());
			values.put("groupid", info.getGroupId());
			values.put("NICKNAME", info.getNickName());
			values.put("headUrl", info.getHeadUrl());
			values.put("status", info.getStatus());
			// insert signals failure by returning -1 rather than throwing, and that value is not
			// read, so true here means only that no exception occurred.
			mSQLiteDatabase.insert(tb_AddRouster, null, values);
			return true;
		} catch (Exception e) {
			Log.i("添加好友插入失败", e.getMessage());
		}
		return false;
	} 
	
	public boolean updateRouster(StudyRouster info)
	{
		try {
			if (mSQLiteDatabase==null) {
				return false;
			}
			if (!tabbleIsExist(tb_AddRouster)) {
				return false;
			}
			
			ContentValues values = new ContentValues();
			values.put("groupid", info.getGroupId());
			values.put("NICKNAME", info.getNickName());
			values.put("headUrl", info.getHeadUrl());
			values.put("status", info.getStatus());
			// Every row whose jid matches is updated, and the jid itself is not changed; matching
			// no row still returns true.
			mSQLiteDatabase.update(tb_AddRouster,values, "jid=?", new String[]{info.getJid()});
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	public StudyRouster queryByJid(String jid)
	{
		StudyRouster info=null; 
		try {
			if (mSQLiteDatabase==null) {
				return info;
			}
			if (!tabbleIsExist(tb_AddRouster)) {
				return info;
			}
			// A null jid is formatted as the text null, so it matches only a row whose jid holds
			// that literal string.
			String sql = String.format("select * from %s where  jid ='%s'",tb_AddRouster,
					jid == null ? null : jid.replace("'", "''"));
			info = getResult(sql);
		} catch (Exception e) {
			Log.i("select my info error", e.getMessage());
		} 
		return info;
	}
	
	public StudyRouster getResult(String sql) {
		StudyRouster info = null;
		Cursor cursor = null;
		try {
			cursor = mSQLiteDatabase.rawQuery(sql, null);
			// Only the first row is read, so with duplicate jids the rest are ignored; with no
			// rows the result stays null.
			if (cursor.moveToNext()) {
				String tempJid = cursor.getString(cursor
						.getColumnIndex("jid"));
				String groupId = cursor.getString(cursor
						.getColumnIndex("groupid"));
				String nickName = cursor.getString(cursor
						.getColumnIndex("NICKNAME"));
				String headUrl = cursor.getString(cursor
						.getColumnIndex("headUrl"));
				int status = cursor.getInt(cursor
						.getColumnIndex("status"));

				info = new StudyRouster();
				info.setGroupId(groupId);
				info.setJid(tempJid);
				info.setNickName(nickName);
				info.setHeadUrl(headUrl);
				info.setStatus(status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally
		{
		    if(cursor!=null)
		    {
			cursor.close();
		    }
		}
		return info;
	}
}
