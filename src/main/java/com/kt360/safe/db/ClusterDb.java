/*
 * Keeps the current account's group list in one SQLite table whose columns are driven by the param
 * array. The constructor stores the account name and calls createTable. createTable creates the
 * table with only an id key if it is missing, then adds every column from param that the stored
 * table definition does not mention, so older tables gain new columns in place. Inserts and
 * updates share initValues, and most reads share parserData, but the search query maps its rows
 * inline. The public methods return false instead of throwing when the handle is null, the table
 * is absent or a statement fails.
 */
package com.kt360.safe.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kt360.safe.entity.StudyCluster;

import java.util.List;

public class ClusterDb {
	private SQLiteDatabase mSQLiteDatabase;
	private final String tb_Cluster = "tb_Cluster";
	/**
	 * Account name that queryClusterList compares with each row's manager to decide list order.
	 */
	private String login = "";
	/**
	 * Each entry is a column name, an SQL type and a length, and the length is used only for
	 * VARCHAR. A new entry is added as a column to existing tables at the next construction.
	 */
	private String param[][] = {         // 把param定义为多维数组
			{"manager","VARCHAR","40"},
			{"name","VARCHAR","40"},
			{"headphoto","VARCHAR","100"},
			{"remark","VARCHAR","200"},
			{"member_count","VARCHAR","20"},
			{"group_code", "VARCHAR", "50"},
			{"totype","INTEGER","1"}
	};

	public ClusterDb(SQLiteDatabase dataBase,String accountname) {
		this.login = accountname;
		mSQLiteDatabase = dataBase;
		createTable(tb_Cluster);
	}

	private boolean tabbleIsExist(String tableName) {
		if (tableName == null) {
			return false;
		}
		Cursor cursor = null;
		boolean result = false;
		// 查询表是否存在
		try {
			// Counts sqlite_master entries of type table with the trimmed name, so any positive
			// count means present; on an error the method reports false.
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


	/**
	 * 判断表中某一列是否存在
	 * @param db
	 * @param tableName 表名
	 * @param columnName 列名
	 * @return
	 */
	private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) 
	{
		boolean result = false ;
		Cursor cursor = null ;
		try{
			//查询一行
			cursor = db.rawQuery( "select * from sqlite_master where name = ? and sql like ?"
					, new String[]{tableName , "%" + columnName + "%"} ) ;
			if(cursor == null) 
				return result;
			if(cursor.moveToFirst() )
			{
				result = true ;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}finally
		{
			if(cursor !=null && !cursor.isClosed())
			{
				cursor.close() ;
			}
		}
		return result ;
	}

	private boolean createTable(String tableName) {
		if (mSQLiteDatabase == null) {
			return false;
		}

		try {
			if (!tabbleIsExist(tableName)) {
				// A new table starts with only a text primary key id, and the loop below adds
				// every param column, so new and old tables end with the same columns.
				String createTableSql = String.format("create table %s (id VARCHAR(40) primary key)", tableName);
				mSQLiteDatabase.execSQL(createTableSql);
			}

			for (int i=0;i<param.length;i++)
			{
				String column =  param[i][0]; //列名
				String type = param[i][1];
				String length = param[i][2];

				if (!checkColumnExists(mSQLiteDatabase, tableName, column)) 
				{
					String addSql ="";
					// For VARCHAR the length goes into the type; for example, remark becomes
					// VARCHAR( 200 ). For INTEGER the length is ignored.
					if(type.equals("VARCHAR"))
					{
						addSql = String.format("ALTER TABLE '%s' ADD '%s' VARCHAR( %s )", tableName, column,length);
					}
					else if (type.equals("INTEGER"))
					{
						addSql = String.format("ALTER TABLE '%s' ADD '%s' INTEGER", tableName, column);
					}
					mSQLiteDatabase.execSQL(addSql);
				}
			}
			// Any failure while creating or altering the table exits the loop, so the remaining
			// columns stay missing until the next construction.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}


	}

	public boolean deleteCluster(StudyCluster cluster) {
		if (mSQLiteDatabase == null) {
			return false;
		}
		if (!tabbleIsExist(tb_Cluster)) {
			return false;
		}
		try {
			String clusterId = cluster.getId();
			// single quotes are doubled so the value stays inside the SQL literal
			String sql = String.format("delete from %s where id='%s' ",tb_Cluster ,
					clusterId == null ? null : clusterId.replace("'", "''"));
			// Deletes by id only; the other fields of the cluster are not used.
			mSQLiteDatabase.execSQL(sql);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean deleteAllCluster()
	{
		if (mSQLiteDatabase == null) {
			return false;
		}
		if (!tabbleIsExist(tb_Cluster)) {
			return false;
		}
		try {
			// Empties the table but keeps its columns.
			String sql = "delete from "+tb_Cluster;
			mSQLiteDatabase.execSQL(sql);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean updateCluster(StudyCluster cluster) {
		if (mSQLiteDatabase == null) {
			return false;
		}
		if (!tabbleIsExist(tb_Cluster)) {
			return false;
		}
		try {
			ContentValues values = new ContentValues();
			initValues(cluster, values);
			// Rewrites every param column for the row with the cluster's id; the count of changed
			// rows is not checked, so matching no row still returns true.
			mSQLiteDatabase.update(tb_Cluster, values, "id=?",
					new String[] { cluster.getId() });

			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	private void initValues(StudyCluster cluster, ContentValues values) {
		values.put("manager", cluster.getManager());
		values.put("name", cluster.getName());
		values.put("headphoto", cluster.getHeadPhoto());
		values.put("remark", cluster.getRemark());
		values.put("member_count", cluster.getGroupMemberCount());
		values.put("group_code", cluster.getGroupCode());
		// totype is always stored as 6, whatever the cluster object holds, so rows written here
		// read back with toType 6.
		values.put("totype", 6);
	}

	public boolean insertCluster(StudyCluster cluster) {
		if (mSQLiteDatabase == null) {
			return false;
		}
		if (!tabbleIsExist(tb_Cluster)) {
			return false;
		}
		try {
			ContentValues values = new ContentValues();
			// id is set only on insert; updateCluster finds the row by id and leaves the id
			// unchanged.
			values.put("id", cluster.getId());
			initValues(cluster, values);
			mSQLiteDatabase.insert(tb_Cluster, null, values);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	public boolean queryClusterList(List<StudyCluster> list) { // 自己管理的群排在前面
		if (mSQLiteDatabase == null) {
			return false;
		}
		if (!tabbleIsExist(tb_Cluster)) {
			return false;
		}
		
		try {
			String sql = "select *from " + tb_Cluster;
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
			// Rows whose manager equals the login account are inserted at index 0, so they come
			// first but in reverse cursor order. For example, own groups A then B end up as B, A,
			// followed by the other groups. The caller's list is appended to, not cleared.
			while (cursor.moveToNext()) {
				StudyCluster cluser = new StudyCluster();
				String manager = parserData(cursor, cluser);
				if (manager.equals(login)) {
					list.add(0, cluser);
				} else {
					list.add(cluser);
				}
			}
			cursor.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public boolean queryOneCluster(StudyCluster cluster, String id) {
		if (mSQLiteDatabase == null) {
			return false;
		}
		if (!tabbleIsExist(tb_Cluster)) {
			return false;
		}
		try {
			String groupId = id;
			// A leading * is stripped, so *123 and 123 look up the same row. With no match the
			// cluster object is left untouched and true is still returned.
			if (id.startsWith("*")) {
				groupId = id.substring(1);
			}
			String sql = String.format("select *from %s where id='%s'",
					tb_Cluster, groupId.replace("'", "''"));
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
			if (cursor.moveToNext()) {
				parserData(cursor, cluster);
			}
			cursor.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Fills cluster from the current cursor row and returns manager, so the caller can order the
	 * list without reading that column again.
	 */
	private String parserData(Cursor cursor, StudyCluster cluster) {
		String clusterId = cursor.getString(cursor.getColumnIndex("id"));
		String manager = cursor.getString(cursor.getColumnIndex("manager"));
		String name = cursor.getString(cursor.getColumnIndex("name"));
		String headPhoto = cursor.getString(cursor
				.getColumnIndex("headphoto"));
		String remark = cursor.getString(cursor.getColumnIndex("remark"));
		String groupMemberCount = cursor.getString(cursor
				.getColumnIndex("member_count"));
		String groupCode = cursor.getString(cursor
				.getColumnIndex("group_code"));
		int toType = cursor.getInt(cursor.getColumnIndex("totype"));

		cluster.setId(clusterId);
		cluster.setManager(manager);
		cluster.setName(name);
		cluster.setHeadPhoto(headPhoto);
		cluster.setRemark(remark);
		cluster.setGroupMemberCount(groupMemberCount);
		cluster.setGroupCode(groupCode);
		cluster.setToType(toType);
		return manager;
	}



	/**
	 * 按名称或群号搜索群
	 * @param accountName
	 * @param clusterName
	 * @return
	 */
	public boolean queryGroupBySearch(String accountName , String clusterName,List<StudyCluster> list)
	{
		if (mSQLiteDatabase == null) {
			return false;
		}
		if (!tabbleIsExist(tb_Cluster)) {
			return false;
		}
		// A null or empty keyword returns false without touching list.
		if(clusterName==null || clusterName.length()==0 )
		{
			return false;	
		}
		try {
			// single quotes are doubled so the value stays inside the SQL literal
			String keyword = clusterName.replace("'", "''");
			// With % on both sides, LIKE finds the keyword anywhere in the name or the group code;
			// any % or _ in the keyword still acts as a wildcard.
			String sql = "select * from "+tb_Cluster+" where name like '%"+keyword+"%' or group_code like '%"+keyword+"%'";
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
			// Rows are mapped with the same fields that parserData reads and are appended in
			// cursor order, without placing the manager's own groups first.
			while (cursor.moveToNext()) 
			{
				String clusterId = cursor.getString(cursor.getColumnIndex("id"));
				String manager = cursor.getString(cursor.getColumnIndex("manager"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String headPhoto = cursor.getString(cursor
						.getColumnIndex("headphoto"));
				String remark = cursor.getString(cursor.getColumnIndex("remark"));
				String groupMemberCount = cursor.getString(cursor
						.getColumnIndex("member_count"));
				String groupCode = cursor.getString(cursor
						.getColumnIndex("group_code"));
				int toType = cursor.getInt(cursor.getColumnIndex("totype"));
				
				StudyCluster cluster = new StudyCluster();
				cluster.setId(clusterId);
				cluster.setManager(manager);
				cluster.setName(name);
				cluster.setHeadPhoto(headPhoto);
				cluster.setRemark(remark);
				cluster.setGroupMemberCount(groupMemberCount);
				cluster.setGroupCode(groupCode);
				cluster.setToType(toType);
				list.add(cluster);
				
			}
			cursor.close();
			return true;
		} catch (Exception e) {
		}
		return false;
	}
}
