/*
 * Stores address-book groups and their roster entries in two SQLite tables, tb_AddressBookGroup
 * and tb_Rouster, on an SQLiteDatabase handed in by the caller. Construction creates any missing
 * table and adds any column listed in groupColumns or rousterColumns, so those two arrays act as
 * the schema. Writes turn StudyGroup and StudyRouster objects into bound SQL arguments, and
 * several roster text fields pass through Utils.encryptBASE64. Reads rebuild the objects from
 * cursors and decode the same fields with Utils.decryptBASE64. Batch updates wrap the single-row
 * methods in one transaction on the shared handle, and most methods catch exceptions and report
 * failure as false, null or -1.
 */
package com.kt360.safe.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.Utils;

import java.util.List;

import org.jivesoftware.smack.util.StringUtils;

/**
 * Holds no state beyond the database handle and the two schema arrays. insertFriend is the only
 * method that takes a lock, and it locks this instance.
 */
public class RousterDb {
	/**
	 * Owned by the caller: this class never opens or closes it, and a null handle makes most
	 * methods return false, null or -1 at once.
	 */
	private SQLiteDatabase mSQLiteDatabase;
	/**
	 * A few methods spell these table names as literals, including the SQL text in
	 * queryAddressBookGroup, queryGroupByGroupId and queryRousterBySearch. Renaming a table
	 * therefore means changing both the constants and those strings.
	 */
	private final String tb_addressBookGroup = "tb_AddressBookGroup";
	private final String tb_Rouster = "tb_Rouster";
	/**
	 * Each row is {column name, SQL type, length}, and addColumn adds any row missing from
	 * tb_AddressBookGroup. Appending a row here extends existing databases on the next
	 * construction, while removing or renaming one never drops the old column. The length is used
	 * only for VARCHAR.
	 */
	private String[][] groupColumns = {
			// column_name, column_type, col_length
			{ "groupId", "VARCHAR", "20" }, { "name", "VARCHAR", "56" },
			{ "code", "VARCHAR", "56" }, { "ver", "VARCHAR", "56" },
			{ "toType", "INTEGER", "3" }, { "flagLevel", "INTEGER", "2" },
			{ "total", "INTEGER", "3" }, { "type", "INTEGER", "3" },
			{ "searchType", "VARCHAR", "56" } };

	/**
	 * Column list for tb_Rouster, used the same way. The insert statements and rousterValues list
	 * these columns in their own order, not this array's, so a new column also needs the SQL text
	 * and value arrays changed before it is written. SQLite gives VARCHAR text affinity and does
	 * not enforce the declared lengths.
	 */
	private String[][] rousterColumns = {
			// column_name, column_type, col_length
			{ "jid", "VARCHAR", "20" }, { "groupid", "VARCHAR", "20" },
			{ "name", "VARCHAR", "20" }, { "sex", "VARCHAR", "20" },
			{ "BDAY", "VARCHAR", "20" }, { "local", "VARCHAR", "20" },
			{ "signature", "VARCHAR", "200" }, { "NICKNAME", "VARCHAR", "20" },
			{ "FN", "VARCHAR", "20" }, { "NOTE", "VARCHAR", "20" },
			{ "phone", "VARCHAR", "20" }, { "headUrl", "VARCHAR", "20" },
			{ "ROLE", "VARCHAR", "20" }, { "DESC", "VARCHAR", "200" },
			{ "ORGNAME", "VARCHAR", "20" }, { "LOCALITY", "VARCHAR", "20" },

			{ "totype", "INTEGER", "3" }, { "level", "INTEGER", "2" },
			{ "pTotype", "INTEGER", "3" }, { "namepinyin", "VARCHAR", "40" },
			{ "namejianpin", "VARCHAR", "10" }, { "HIMG", "BLOB", "100" },
			{ "firstlogin", "VARCHAR", "20" } };

	/**
	 * Ensures both tables and all listed columns exist. createRousterTable swallows failures and
	 * its result is not checked here, so a later call can still find a table missing and return
	 * false.
	 */
	public RousterDb(SQLiteDatabase db) {
		mSQLiteDatabase = db;
		createRousterTable();
	}

	/**
	 * Creates the table with only an autoincrement _Id key when Utils.tabbleIsExist reports it
	 * missing, then always runs addColumn, so an existing table also gains any newly listed
	 * columns. Because _Id is the only key, nothing prevents several rows with the same jid or
	 * groupId.
	 */
	private void createTable(String sbtName, int table) {
		if (!Utils.tabbleIsExist(mSQLiteDatabase, sbtName)) {
			String sql = String.format(
					"create table %s (_Id INTEGER primary key autoincrement)",
					sbtName);
			mSQLiteDatabase.execSQL(sql);
		}
		addColumn(sbtName, table);
	}

	/**
	 * A table value of 1 picks groupColumns, and any other value picks rousterColumns. Columns
	 * that Utils.checkColumnExists already finds are skipped, so running this again adds nothing.
	 * Example: {"total","INTEGER","3"} gives ALTER TABLE 'tb_AddressBookGroup' ADD 'total'
	 * INTEGER, and {"name","VARCHAR","56"} gives ADD 'name' VARCHAR( 56 ).
	 */
	private void addColumn(String tName, int table) {
		String[][] col = null;
		if (table == 1)
			col = groupColumns;
		else
			col = rousterColumns;
		for (int i = 0; i < col.length; i++) {
			String col_name = col[i][0];
			String col_type = col[i][1];
			String col_length = col[i][2];
			if (Utils.checkColumnExists(mSQLiteDatabase, tName, col_name))
				continue;
			String sql = "";
			if (col_type.equals("VARCHAR")) {
				sql = String.format(
						"ALTER TABLE '%s' ADD '%s' VARCHAR( %s )", tName,
						col_name, col_length);
			} else if (col_type.equals("INTEGER")) {
				sql = String.format("ALTER TABLE '%s' ADD '%s' INTEGER", tName,
						col_name);
			} else if (col_type.equals("BLOB")) {
				sql = String.format("ALTER TABLE '%s' ADD '%s' BLOB", tName,
						col_name);
			}
			// An exception here ends the loop, so columns listed after a failing one are added
			// only on a later construction.
			mSQLiteDatabase.execSQL(sql);
		}
	}

	/**
	 * Counts sqlite_master entries of type 'table' whose name equals the trimmed argument, and
	 * returns true only for a count above zero. A null name, an empty result or any exception all
	 * give false, so callers cannot tell a missing table from a failed query.
	 */
	public boolean tabbleIsExist(String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		Cursor cursor = null;
		try {
			String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
			cursor = mSQLiteDatabase.rawQuery(sql, new String[] { tableName.trim() });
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

	// Group DB +++++++++++++++++++++++++

	public boolean createRousterTable() {
		// Creates the group table before the roster table. An exception in the first stops the
		// second, and either failure gives false.
		try {
			if (mSQLiteDatabase == null)
				return false;
			createTable("tb_AddressBookGroup", 1);
			createTable("tb_Rouster", 2);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Drops tb_AddressBookGroup first, then tb_Rouster. If the roster table is missing, false
	 * comes back after the group table is already gone, so false does not mean nothing was
	 * dropped. Only a new RousterDb or a call to createRousterTable builds the tables again.
	 */
	public boolean dropTable() {
		try {
			if (mSQLiteDatabase == null)
				return false;
			if (!tabbleIsExist("tb_AddressBookGroup"))
				return false;
			String sql = "DROP TABLE tb_AddressBookGroup";
			mSQLiteDatabase.execSQL(sql);
			if (!tabbleIsExist("tb_Rouster"))
				return false;
			sql = "DROP TABLE tb_Rouster";
			mSQLiteDatabase.execSQL(sql);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Binds nine values in the order of the column list: the four text fields and searchType go
	 * through String.valueOf, the four ints are bound as numbers, and getFlag fills flagLevel. No
	 * check for an existing groupId is made, so callers that want one row per group delete first,
	 * as updateAddressBookRouster does.
	 */
	public boolean insertAddressBookGroup(StudyGroup item) {
		try {
			if (mSQLiteDatabase == null)
				return false;
			if (!tabbleIsExist(tb_addressBookGroup))
				return false;
			// format方法：相当于c语言的printf方法，将然字符串进行拼接赋值到String
			String insertSql = String
					.format("insert into %s (groupId,name,code,ver,toType,flagLevel,total,type,searchType) "
							+ "VALUES (?,?,?,?,?,?,?,?,?)",
							tb_addressBookGroup);

			mSQLiteDatabase.execSQL(insertSql, new Object[] {
					String.valueOf(item.getGroupId()),
					String.valueOf(item.getName()), String.valueOf(item.getCode()),
					String.valueOf(item.getVer()),
					item.getToType(), item.getFlag(), item.getTotal(),
					item.getType(), String.valueOf(item.getSearchType()) });
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Picks one of two delete modes. A non-empty groupId removes just that group, bound as a
	 * parameter. Otherwise flagLevel 1 is used when flag equals 1 and flagLevel 0 for any other
	 * value, and a non-zero totype adds a toType filter formatted in with %d. Example: groupId "",
	 * flag 1, totype 2 gives delete from tb_AddressBookGroup where flagLevel=1 and toType= 2. Rows
	 * in tb_Rouster are left untouched.
	 */
	public boolean delAddressBookGroup(String groupId, int flag, int totype) {
		try {
			if (mSQLiteDatabase == null)
				return false;
			if (!tabbleIsExist(tb_addressBookGroup))
				return false;
			String delSql = "";
			// Starts as an empty array because the flag branches bind nothing, and execSQL
			// receives this array in every mode.
			Object[] delArgs = new Object[0];
			if (groupId != null && !"".equals(groupId)) {
				delSql = String.format("delete from %s where  groupId=?",
						tb_addressBookGroup);
				delArgs = new Object[] { groupId };
			} else {
				if (flag == 1) {
					if (totype == 0)
						delSql = String.format(
								"delete from %s where flagLevel=1 ",
								tb_addressBookGroup);
					else
						delSql = String
								.format("delete from %s where flagLevel=1 and toType= %d",
										tb_addressBookGroup, totype);
				} else {
					if (totype == 0)
						delSql = String.format(
								"delete from %s where flagLevel=0 ",
								tb_addressBookGroup);
					else
						delSql = String
								.format("delete from %s where flagLevel=0 and toType= %d",
										tb_addressBookGroup, totype);
				}

			}
			mSQLiteDatabase.execSQL(delSql, delArgs);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Replaces a set of groups by running the delete chosen by groupId, flag and totype and then
	 * inserting every item, all in one transaction. The existence check looks at tb_Rouster,
	 * although the rows written are in tb_AddressBookGroup. An empty list only deletes.
	 */
	public boolean updateAddressBookGroup(List<StudyGroup> items,
			String groupId, int flag, int totype) {
		if (mSQLiteDatabase == null)
			return false;
		if (!tabbleIsExist(tb_Rouster))
			return false;
		if (items == null)
			return false;
		try {
			mSQLiteDatabase.beginTransaction();
			// delAddressBookGroup and insertAddressBookGroup catch their own exceptions and return
			// false, and those results are not checked. A failed row therefore does not stop the
			// loop, and the transaction is still marked successful.
			delAddressBookGroup(groupId, flag, totype);
			for (int i = 0; i < items.size(); i++) {
				insertAddressBookGroup(items.get(i));
			}
			mSQLiteDatabase.setTransactionSuccessful();
		} catch (Exception e) {
			Log.i("好友插入失败", e.getMessage());
			return false;
		} finally {
			// endTransaction commits only if setTransactionSuccessful ran. When an exception
			// reaches the catch above, it rolls back the whole batch.
			mSQLiteDatabase.endTransaction();
		}
		return true;
	}

	// 增加好友
	public boolean updateAddressBookRouster(List<StudyGroup> items,
			Context context) {
		// For each group, deleteGroup first removes the group row and every roster row with its
		// groupId, and then the group and its getRousterList entries are inserted again. Groups
		// not in the list keep their rows. When a groupId appears twice in the list, only the last
		// entry's rows remain, because each pass deletes before it inserts.
		if (mSQLiteDatabase == null)
			return false;
		if (!tabbleIsExist(tb_Rouster))
			return false;
		if (items == null)
			return false;
		try {
			// One transaction covers all groups, so the many single-row inserts are committed
			// together.
			mSQLiteDatabase.beginTransaction();
			for (int i = 0; i < items.size(); i++) {
				deleteGroup(items.get(i).getGroupId());
				insertAddressBookGroup(items.get(i));
				insertRousterList(items.get(i).getRousterList());
			}

			mSQLiteDatabase.setTransactionSuccessful();
		} catch (Exception e) {
			Log.i("好友插入失败", e.getMessage());
			return false;
		} finally {
			mSQLiteDatabase.endTransaction();
		}
		return true;
	}

	/**
	 * Removes the group row first and then the roster rows carrying that groupid. A null groupId
	 * throws inside the try and returns false, and an empty one returns false before anything is
	 * deleted. If tb_Rouster is missing, the group row is already gone when false is returned.
	 */
	public boolean deleteGroup(String groupId) {
		try {
			if (groupId.length() == 0 || mSQLiteDatabase == null) {
				return false;
			} else if (!tabbleIsExist(tb_addressBookGroup)) {
				return false;
			}
			String delSql = String
					.format("delete from %s where  groupId=?",
							tb_addressBookGroup);
			mSQLiteDatabase.execSQL(delSql, new Object[] { groupId });
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			delSql = String.format("delete from %s  where  groupid=?",
					tb_Rouster);
			mSQLiteDatabase.execSQL(delSql, new Object[] { groupId });
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Removes only the roster rows of one group and keeps its tb_AddressBookGroup row. Null and
	 * empty groupId are handled as in deleteGroup.
	 */
	public boolean deleteAllRouster(String groupId) {
		try {
			if (groupId.length() == 0 || mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			String sql = String.format(
					"delete from %s  where  groupid=? ", tb_Rouster);
			mSQLiteDatabase.execSQL(sql, new Object[] { groupId });
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * With isShow true, deletes the rows whose totype equals type. With isShow false, deletes
	 * every row whose totype differs. Example: type 3 with isShow false leaves only the rows with
	 * totype 3. The int is formatted into the SQL, so nothing is bound.
	 */
	public boolean delAllRouster(int type, boolean isShow) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			} else if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			Log.e("database", "clear");
			String sql = String.format(
					isShow ? "delete from %s  where  totype=%d "
							: "delete from %s  where  totype<>%d ", tb_Rouster,
					type);
			mSQLiteDatabase.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 顺序查询顺序为code升序
	public boolean queryAddressBookGroup(List<StudyGroup> group, String searchType, int studyGroupTYPE_STUDY) {
		// Appends the groups whose toType is 2 to the caller's list without clearing it, so
		// calling twice doubles the entries. code is a VARCHAR column, so the sort is by text:
		// "10" comes before "9".
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist(tb_addressBookGroup)) {
				return false;
			}
			if (group == null) {
				return false;
			}
			String sql = "select * from tb_AddressBookGroup where toType='2' order by code";
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				StudyGroup rouster = parseCursor2Entity(cursor);
				group.add(rouster);
			}
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Returns the first group row with the given groupId. It returns null for a null or empty id,
	 * a missing table, no matching row or a failed query, and the null alone does not tell these
	 * cases apart.
	 */
	public StudyGroup queryGroupByGroupId(String groupID) {
		StudyGroup group = null;
		try {
			if (mSQLiteDatabase == null) {
				return null;
			}
			if (!tabbleIsExist(tb_addressBookGroup)) {
				return null;
			}
			if (StringUtils.isNullOrEmpty(groupID)) {
				return null;
			}
			String sql = "select * from tb_AddressBookGroup where groupId=?";
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, new String[] { groupID });
			if (cursor.moveToNext()) {
				group = parseCursor2Entity(cursor);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return group;
	}

	/**
	 * 将游标的数据封装在实体中
	 */
	private StudyGroup parseCursor2Entity(Cursor cursor) {
		// 取出字段的值
		String groupId = cursor.getString(cursor.getColumnIndex("groupId"));
		// Each column is found by name, so the order in which addColumn appended them does not
		// matter. The cursor must come from a select * on tb_AddressBookGroup so that every name
		// read here is present.
		String name = cursor.getString(cursor.getColumnIndex("name"));
		String code = cursor.getString(cursor.getColumnIndex("code"));
		String ver = cursor.getString(cursor.getColumnIndex("ver"));
		int toType = cursor.getInt(cursor.getColumnIndex("toType"));
		int flagLevel = cursor.getInt(cursor.getColumnIndex("flagLevel"));
		int total = cursor.getInt(cursor.getColumnIndex("total"));
		int type = cursor.getInt(cursor.getColumnIndex("type"));
		String searchType = cursor.getString(cursor.getColumnIndex("searchType"));

		// 将数据封装在实体中
		StudyGroup group = new StudyGroup();
		group.setGroupId(groupId);
		group.setName(name);
		group.setCode(code);
		group.setVer(ver);
		group.setToType(toType);
		// flagLevel maps back onto the entity's flag, mirroring insertAddressBookGroup, which
		// writes getFlag into that column.
		group.setFlag(flagLevel);
		group.setTotal(total);
		group.setType(type);
		group.setSearchType(searchType);
		return group;
	}

	/**
	 * Deletes every roster row but keeps the table and all group rows, unlike dropTable.
	 */
	public boolean deleteRousterTable() {
		try {
			if (mSQLiteDatabase == null)
				return false;
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			String sql = "delete from tb_Rouster";
			mSQLiteDatabase.execSQL(sql);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Deletes the entry for one jid in one group, and rows for the same jid in other groups stay.
	 * Both strings go through String.valueOf before binding, so a null jid or groupId becomes the
	 * text "null" rather than SQL NULL.
	 */
	public boolean deleteRouster(String groupId, String jid) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			} else if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			String sql = String.format(
					"delete from %s where jid=? and groupid=?",
					tb_Rouster);
			mSQLiteDatabase.execSQL(sql, new Object[] { String.valueOf(jid),
					String.valueOf(groupId) });
		} catch (Exception e) {
			return false;
		}
		return true;

	}

	/**
	 * Deletes every roster row with the given totype across all groups. The int is formatted into
	 * the SQL instead of being bound.
	 */
	public boolean delRouster(int toType) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			} else if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			String sql = String.format("delete from %s where totype=%d ",
					tb_Rouster, toType);
			mSQLiteDatabase.execSQL(sql);
		} catch (Exception e) {
			return false;
		}
		return true;

	}

	/**
	 * Builds 23 bind values in the exact order of the insert column lists: jid, groupid, the
	 * personal text fields, ROLE, ORGNAME, LOCALITY, DESC, totype, pTotype, level, namepinyin,
	 * namejianpin, firstlogin and the HIMG bytes. name, sex, BDAY, local, signature, FN, NOTE,
	 * phone, headUrl and DESC pass through Utils.encryptBASE64, and the rest are stored as given.
	 * Reordering here without changing all three insert statements puts values into the wrong
	 * columns.
	 */
	private Object[] rousterValues(StudyRouster item) {
		return new Object[] { String.valueOf(item.getJid()), String.valueOf(item.getGroupId()),
				String.valueOf(Utils.encryptBASE64(item.getName())), String.valueOf(Utils.encryptBASE64(item.getSex())),
				String.valueOf(Utils.encryptBASE64(item.getBDAY())), String.valueOf(Utils.encryptBASE64(item.getLocal())),
				String.valueOf(Utils.encryptBASE64(item.getSignature())), String.valueOf(item.getNickName()),
				String.valueOf(Utils.encryptBASE64(item.getFn())), String.valueOf(Utils.encryptBASE64(item.getNote())),
				String.valueOf(Utils.encryptBASE64(item.getPhone())), String.valueOf(Utils.encryptBASE64(item.getHeadUrl())),
				String.valueOf(item.getROLE()), String.valueOf(item.getORGNAME()), String.valueOf(item.getLOCALITY()),
				String.valueOf(Utils.encryptBASE64(item.getDESC())),
				item.getToType(), item.getpToType(), item.getLevel(),
				String.valueOf(item.getNamepinyin()), String.valueOf(item.getNamejianpin()),
				String.valueOf(item.getFirstLogin()), item.getHeadImage() };
	}

	// 插入好友
	public boolean insertRouster(StudyRouster item) {
		// Inserts one roster row with no check for an existing jid, so repeated calls add repeated
		// rows.
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}

			// When headUrl is non-empty, the bytes from ImageTools.getImage are set on the
			// caller's item before the values are built, so both the item and HIMG hold them. A
			// failed fetch is only logged, and the row is inserted with whatever image the item
			// already had.
			String url = item.getHeadUrl();
			if (url != null && url.length() > 0)
				try {
					byte[] image = ImageTools.getImage(url);
					item.setHeadImage(image);
				} catch (Exception e) {
					e.printStackTrace();
				}

			String insertSql = String
					.format("insert into %s (jid,groupid,name,sex,BDAY,local,signature,NICKNAME,FN,NOTE"
							+ ",phone,headUrl,ROLE,ORGNAME,LOCALITY,DESC,totype,pTotype,level,namepinyin,namejianpin,firstlogin,HIMG)"
							+ "VALUES (?,?,?,?,?,?,?,?,?,?"
							+ ",?,?,?,?,?,?,?,?,?,?,?,?,?)",
							tb_Rouster);

			Object[] values = rousterValues(item);

			mSQLiteDatabase.execSQL(insertSql, values);
		} catch (Exception e) {
			Log.i("好友插入失败", e.getMessage());
			Log.i(item.getGroupId(), item.getJid());

			return false;
		}
		return true;
	}

	// 插入好友
	public boolean insertFriend(StudyRouster item) {
		// Works like insertRouster but refuses the insert, returning false, when queryUserIsFriend
		// reports 1 for this jid. A result of 0 or -1 both lead to an insert. The image is fetched
		// before the lock, so it is fetched even when the insert is then refused.
		String insertSql = "";
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}

			String url = item.getHeadUrl();
			if (url != null && url.length() > 0)
				try {
					byte[] image = ImageTools.getImage(url);
					item.setHeadImage(image);
				} catch (Exception e) {
					e.printStackTrace();
				}

			insertSql = String
					.format("insert into %s (jid,groupid,name,sex,BDAY,local,signature,NICKNAME,FN,NOTE"
							+ ",phone,headUrl,ROLE,ORGNAME,LOCALITY,DESC,totype,pTotype,level,namepinyin,namejianpin,firstlogin,HIMG)"
							+ "VALUES (?,?,?,?,?,?,?,?,?,?"
							+ ",?,?,?,?,?,?,?,?,?,?,?,?,?)",
							tb_Rouster);

			Object[] values = rousterValues(item);
			// check and insert atomically so the same friend is not added twice
			synchronized (this) {
				if (queryUserIsFriend(item.getJid()) == 1) {
					return false;
				} else {
					mSQLiteDatabase.execSQL(insertSql, values);
					return true;
				}
			}

		} catch (Exception e) {
			Log.i("好友插入失败", e.getMessage());
			Log.i(item.getGroupId(), item.getJid());

			return false;
		}
	}

	/**
	 * Inserts each roster in turn using the shared column list and rousterValues. A row that fails
	 * is logged with its jid and groupId and skipped, the rest still go in, and the result stays
	 * true. No images are fetched, so HIMG gets whatever bytes each item carries. A null list
	 * throws into the outer catch and returns false.
	 */
	public boolean insertRousterList(List<StudyRouster> items) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			} else if (!tabbleIsExist("tb_Rouster"))
				return false;
			else
				for (int i = 0; i < items.size(); i++) {
					StudyRouster rouster = items.get(i);
					try {
						String insertSql = String
								.format("insert into %s (jid,groupid,name,sex,BDAY,local,signature,"
										+ "NICKNAME,FN,NOTE,phone,headUrl,ROLE,ORGNAME,LOCALITY,DESC,totype,pTotype,"
										+ "level,namepinyin,namejianpin,firstlogin,HIMG)VALUES (?,?,?,?,?"
										+ ",?,?,?,?,?,?,?,?,?"
										+ ",?,?,?,?,?,?,?,?,?)",
										tb_Rouster);

						Object[] values = rousterValues(rouster);
						mSQLiteDatabase.execSQL(insertSql, values);

					} catch (Exception e) {
						Log.i("好友插入失败", e.getMessage() + ":::::::::::Jid=="
								+ rouster.getJid() + ";groupId=="
								+ rouster.getGroupId());
						e.printStackTrace();
					}

				}
		} catch (Exception e) {
			Log.i("好友插入失败", e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Appends every roster row whose groupid equals groupId to groupList without clearing it
	 * first. A null or empty groupId returns false before any query runs.
	 */
	public boolean queryRousterByGroupId(String groupId, List<StudyRouster> groupList,
			int type) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			if (groupId == null || groupId.length() == 0)
				return false;
			String sql = "";
			String[] args = null;
			if (groupId == null || groupId.length() == 0) {
				sql = String.format("select *from %s where totype=%d ",
						tb_Rouster, 0);
			} else {
				sql = String.format("select *from %s where groupid=?",
						tb_Rouster);
				args = new String[] { groupId };
			}
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, args);
			while (cursor.moveToNext()) {
				String jid = cursor.getString(cursor.getColumnIndex("jid"));
				String groupId1 = cursor.getString(cursor.getColumnIndex("groupid"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String sex = cursor.getString(cursor.getColumnIndex("sex"));
				String birthday = cursor.getString(cursor.getColumnIndex("BDAY"));
				String local = cursor.getString(cursor.getColumnIndex("local"));
				String signature = cursor.getString(cursor.getColumnIndex("signature"));
				String nickname = cursor.getString(cursor.getColumnIndex("NICKNAME"));
				String fn = cursor.getString(cursor.getColumnIndex("FN"));
				String phone = cursor.getString(cursor.getColumnIndex("phone"));
				String role = cursor.getString(cursor.getColumnIndex("ROLE"));
				String orgname = cursor.getString(cursor.getColumnIndex("ORGNAME"));
				String locality = cursor.getString(cursor.getColumnIndex("LOCALITY"));
				String desc = cursor.getString(cursor.getColumnIndex("DESC"));
				String headurl = cursor.getString(cursor.getColumnIndex("headUrl"));
				int toType = cursor.getInt(cursor.getColumnIndex("totype"));
				int pToType = cursor.getInt(cursor.getColumnIndex("pTotype"));
				int level = cursor.getInt(cursor.getColumnIndex("level"));

				byte[] image = cursor.getBlob(cursor.getColumnIndex("HIMG")); // 头像转换

				String notename = cursor.getString(cursor.getColumnIndex("NOTE"));
				String namepinyin = cursor.getString(cursor.getColumnIndex("namepinyin"));
				String namejianpin = cursor.getString(cursor.getColumnIndex("namejianpin"));
				String firstlogin = cursor.getString(cursor.getColumnIndex("firstlogin"));

				StudyRouster rouster = new StudyRouster();
				rouster.setJid(jid);
				rouster.setGroupId(groupId1);
				// decryptBASE64 is applied to exactly the columns that rousterValues encodes.
				// NICKNAME, ROLE, ORGNAME, LOCALITY, the two spelling fields and firstlogin are
				// copied as stored, matching how they were written.
				rouster.setName(Utils.decryptBASE64(name));
				rouster.setSex(Utils.decryptBASE64(sex));
				rouster.setBDAY(Utils.decryptBASE64(birthday));
				rouster.setLocal(Utils.decryptBASE64(local));
				rouster.setSignature(Utils.decryptBASE64(signature));
				rouster.setNickName(nickname);
				rouster.setFn(Utils.decryptBASE64(fn));
				rouster.setPhone(Utils.decryptBASE64(phone));
				rouster.setROLE(role);
				rouster.setDESC(Utils.decryptBASE64(desc));
				rouster.setHeadImage(image);
				rouster.setNote(Utils.decryptBASE64(notename));
				rouster.setORGNAME(orgname);
				rouster.setLOCALITY(locality);
				rouster.setHeadUrl(Utils.decryptBASE64(headurl));
				rouster.setToType(toType);
				rouster.setpToType(pToType);
				rouster.setLevel(level);
				rouster.setNamepinyin(namepinyin);
				rouster.setNamejianpin(namejianpin);
				rouster.setFirstLogin(firstlogin);
				groupList.add(rouster);
				rouster = null;
			}
			cursor.close();
		} catch (Exception e) {
			// A failure part way through returns false, while the entries already appended stay in
			// groupList.
			return false;
		}
		return true;
	}

	/**
	 * With an empty groupId the lookup uses jid alone, and because the query has no ORDER BY,
	 * which of several rows for that jid is returned is not fixed. A null groupId throws on
	 * length() and is caught, giving null.
	 */
	public StudyRouster queryByJid(String groupId, String jid) {
		try {
			if (mSQLiteDatabase == null) {
				return null;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return null;
			}
			String sql = "";
			String[] args;
			if (groupId.length() == 0) {
				sql = String.format("select * from %s where  jid =?",
						tb_Rouster);
				args = new String[] { String.valueOf(jid) };
			} else {
				sql = String.format(
						"select * from %s where groupid=? and jid =?",
						tb_Rouster);
				args = new String[] { groupId, String.valueOf(jid) };
			}
			return getResult(sql, args);
		} catch (Exception e) {
			Log.i("select my info error", e.getMessage());
			return null;
		}
	}

	/**
	 * type carries the search text and name carries the jid to leave out of the results. The text
	 * is wrapped in % so it matches anywhere in jid, NICKNAME, namepinyin or namejianpin. Rows are
	 * joined to their group row, so a roster row whose groupid has no tb_AddressBookGroup entry
	 * never appears.
	 */
	public boolean queryRousterBySearch(String type, String name, List<StudyRouster> list) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			if (type == null || type.length() == 0)
				return false;
			String like = "%" + type + "%";
			// totype is tested with NOT LIKE on its text form, so any value containing the digit 3
			// or 4 is excluded: 13 and 40 are dropped as well as 3 and 4, while 5 stays. The
			// group's name is aliased as groupName so it does not clash with the roster's own name
			// column.
			String sql = "select tb_Rouster.*,tb_AddressBookGroup.name as groupName" +
					" from tb_Rouster,tb_AddressBookGroup where tb_Rouster.groupid=tb_AddressBookGroup.groupId" +
					" and tb_Rouster.totype NOT LIKE '%3%' and tb_Rouster.totype NOT LIKE '%4%'" +
					" and (jid like ? or NICKNAME like ? or namepinyin like ?" +
					" or namejianpin like ?) and jid <> ?";

			// String.valueOf(name) turns a null name into the text "null", and the last condition
			// then excludes only a jid spelled exactly that way.
			Cursor cursor = mSQLiteDatabase.rawQuery(sql,
					new String[] { like, like, like, like, String.valueOf(name) });
			while (cursor.moveToNext()) {
				String jid = cursor.getString(cursor.getColumnIndex("jid"));
				String groupId = cursor
						.getString(cursor.getColumnIndex("groupid"));
				String name1 = cursor.getString(cursor.getColumnIndex("name"));
				String sex = cursor.getString(cursor.getColumnIndex("sex"));
				String birthday = cursor.getString(cursor
						.getColumnIndex("BDAY"));
				String local = cursor.getString(cursor.getColumnIndex("local"));
				String signature = cursor.getString(cursor
						.getColumnIndex("signature"));
				String nickname = cursor.getString(cursor
						.getColumnIndex("NICKNAME"));
				String fn = cursor.getString(cursor.getColumnIndex("FN"));
				String phone = cursor.getString(cursor.getColumnIndex("phone"));
				String role = cursor.getString(cursor.getColumnIndex("ROLE"));
				String orgname = cursor.getString(cursor
						.getColumnIndex("ORGNAME"));
				String locality = cursor.getString(cursor
						.getColumnIndex("LOCALITY"));
				String desc = cursor.getString(cursor.getColumnIndex("DESC"));
				String headurl = cursor.getString(cursor
						.getColumnIndex("headUrl"));
				int toType = cursor.getInt(cursor.getColumnIndex("totype"));
				int pToType = cursor.getInt(cursor.getColumnIndex("pTotype"));
				int level = cursor.getInt(cursor.getColumnIndex("level"));
				byte[] image = cursor.getBlob(cursor.getColumnIndex("HIMG")); // 头像转换
				String notename = cursor.getString(cursor
						.getColumnIndex("NOTE"));
				// groupName is read through the alias in the select. It is the one field here that
				// the other roster mappers do not fill.
				String groupName = cursor.getString(cursor
						.getColumnIndex("groupName"));

				String namepinyin = cursor.getString(cursor
						.getColumnIndex("namepinyin"));
				String namejianpin = cursor.getString(cursor
						.getColumnIndex("namejianpin"));
				String firstlogin = cursor.getString(cursor
						.getColumnIndex("firstlogin"));
				StudyRouster rouster = new StudyRouster();
				rouster.setJid(jid);
				rouster.setGroupId(groupId);
				rouster.setName(Utils.decryptBASE64(name1));
				rouster.setSex(Utils.decryptBASE64(sex));
				rouster.setBDAY(Utils.decryptBASE64(birthday));
				rouster.setLocal(Utils.decryptBASE64(local));
				rouster.setSignature(Utils.decryptBASE64(signature));
				rouster.setNickName(nickname);
				rouster.setFn(Utils.decryptBASE64(fn));
				rouster.setPhone(Utils.decryptBASE64(phone));
				rouster.setROLE(role);
				rouster.setDESC(Utils.decryptBASE64(desc));
				rouster.setHeadImage(image);
				rouster.setNote(Utils.decryptBASE64(notename));
				rouster.setORGNAME(orgname);
				rouster.setLOCALITY(locality);
				rouster.setHeadUrl(Utils.decryptBASE64(headurl));
				rouster.setToType(toType);
				rouster.setpToType(pToType);
				rouster.setLevel(level);
				rouster.setGroupName(groupName);
				rouster.setNamepinyin(namepinyin);
				rouster.setNamejianpin(namejianpin);
				rouster.setFirstLogin(firstlogin);
				list.add(rouster);
				rouster = null;
			}
			cursor.close();
		} catch (Exception e) {
			// A failure part way through leaves the rows already added in list and returns false.
			return false;
		}
		return true;
	}

	/**
	 * Returns the first row with this totype and jid, or null when none matches or anything fails.
	 * The int goes into the SQL text and the jid is bound.
	 */
	public StudyRouster queryByTypeandJid(int type, String jid) {
		try {
			if (mSQLiteDatabase == null) {
				return null;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return null;
			}
			String sql = String.format(
					"select * from %s where totype=%d and jid =?",
					tb_Rouster, type);
			return getResult(sql, new String[] { String.valueOf(jid) });
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Works like queryByTypeandJid but filters on pTotype, the column that queryUserIsFriend
	 * compares with 5.
	 */
	public StudyRouster queryByPtotypeandJid(int ptype, String jid) {
		try {
			if (mSQLiteDatabase == null) {
				return null;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return null;
			}
			String sql = String.format(
					"select * from %s where pTotype=%d and jid =?",
					tb_Rouster, ptype);
			return getResult(sql, new String[] { String.valueOf(jid) });
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Runs SQL supplied by the caller with no arguments and maps its first row. The query must
	 * return every tb_Rouster column that the private overload reads, as a select * on tb_Rouster
	 * does.
	 */
	public StudyRouster getResult(String sql) {
		return getResult(sql, null);
	}

	/**
	 * Maps only the first row of the result and closes the cursor on both the found and not-found
	 * paths. A null result covers both "no row" and any exception. Decoding follows the same
	 * column split as queryRousterByGroupId.
	 */
	private StudyRouster getResult(String sql, String[] selectionArgs) {
		try {
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, selectionArgs);
			if (cursor.moveToNext()) {
				String jid = cursor.getString(cursor.getColumnIndex("jid"));
				String groupId = cursor
						.getString(cursor.getColumnIndex("groupid"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String sex = cursor.getString(cursor.getColumnIndex("sex"));
				String birthday = cursor.getString(cursor
						.getColumnIndex("BDAY"));
				String local = cursor.getString(cursor.getColumnIndex("local"));
				String signature = cursor.getString(cursor
						.getColumnIndex("signature"));
				String nickname = cursor.getString(cursor
						.getColumnIndex("NICKNAME"));
				String fn = cursor.getString(cursor.getColumnIndex("FN"));
				String phone = cursor.getString(cursor.getColumnIndex("phone"));
				String role = cursor.getString(cursor.getColumnIndex("ROLE"));
				String orgname = cursor.getString(cursor
						.getColumnIndex("ORGNAME"));
				String locality = cursor.getString(cursor
						.getColumnIndex("LOCALITY"));
				String desc = cursor.getString(cursor.getColumnIndex("DESC"));
				String headurl = cursor.getString(cursor
						.getColumnIndex("headUrl"));
				int toType = cursor.getInt(cursor.getColumnIndex("totype"));
				int pToType = cursor.getInt(cursor.getColumnIndex("pTotype"));
				int level = cursor.getInt(cursor.getColumnIndex("level"));
				byte[] image = cursor.getBlob(cursor.getColumnIndex("HIMG")); // 头像转换
				String notename = cursor.getString(cursor
						.getColumnIndex("NOTE"));
				String namepinyin = cursor.getString(cursor
						.getColumnIndex("namepinyin"));
				String namejianpin = cursor.getString(cursor
						.getColumnIndex("namejianpin"));
				String firstlogin = cursor.getString(cursor
						.getColumnIndex("firstlogin"));
				StudyRouster rouster = new StudyRouster();
				rouster.setJid(jid);
				rouster.setGroupId(groupId);
				rouster.setName(Utils.decryptBASE64(name));
				rouster.setSex(Utils.decryptBASE64(sex));
				rouster.setBDAY(Utils.decryptBASE64(birthday));
				rouster.setLocal(Utils.decryptBASE64(local));
				rouster.setSignature(Utils.decryptBASE64(signature));
				rouster.setNickName(nickname);
				rouster.setFn(Utils.decryptBASE64(fn));
				rouster.setPhone(Utils.decryptBASE64(phone));
				rouster.setROLE(role);
				rouster.setDESC(Utils.decryptBASE64(desc));
				rouster.setHeadImage(image);
				rouster.setNote(Utils.decryptBASE64(notename));
				rouster.setORGNAME(orgname);
				rouster.setLOCALITY(locality);
				rouster.setHeadUrl(Utils.decryptBASE64(headurl));
				rouster.setToType(toType);
				rouster.setpToType(pToType);
				rouster.setLevel(level);
				rouster.setNamepinyin(namepinyin);
				rouster.setNamejianpin(namejianpin);
				rouster.setFirstLogin(firstlogin);
				Log.e("database","yes");
				cursor.close();
				return rouster;
			}
			cursor.close();
			Log.e("database","no");
		} catch (Exception e) {
			Log.e("database",e.getMessage());
			Log.i("select my info error", e.getMessage());
			return null;
		}
		return null;

	}

	/**
	 * Returns 1 when at least one row has this jid and pTotype 5, and 0 when none does. It returns
	 * -1 when the database, the table or the jid is missing, or when the query throws.
	 * insertFriend treats only 1 as an existing friend.
	 */
	public int queryUserIsFriend(String jid) {
		try {
			if (mSQLiteDatabase == null) {
				return -1;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return -1;
			}
			if (jid == null || jid.length() == 0)
				return -1;
			String sql = String.format(
					"select * from %s where jid =? and pTotype=5 ",
					tb_Rouster);
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, new String[] { jid });
			// The body returns on its first pass, so the loop acts as a single check for any
			// matching row.
			while (cursor.moveToNext()) {
				cursor.close();
				return 1;
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	/**
	 * Rewrites 19 columns of the rows that match both jid and groupid, using the same encoding
	 * split as rousterValues. ORGNAME and LOCALITY are not in the set list and keep their stored
	 * values. The array holds the 19 set values followed by jid and groupId, 21 in all. No
	 * matching row means no change, but the result is still true.
	 */
	public boolean updateRouster(StudyRouster item) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			String sql = String
					.format("update %s set name=?, sex=?, BDAY=?, NICKNAME=?, local=?, signature=?,FN=?, NOTE=?,phone=?,headUrl=?,ROLE=?, DESC=?,totype=?,pTotype=?,level=?,namepinyin=?,namejianpin=?,firstlogin=?,HIMG=? where jid=? and  groupid=?",
							tb_Rouster);
			Object[] values = new Object[] {
					String.valueOf(Utils.encryptBASE64(item.getName())), String.valueOf(Utils.encryptBASE64(item.getSex())), String.valueOf(Utils.encryptBASE64(item.getBDAY())),
					String.valueOf(item.getNickName()), String.valueOf(Utils.encryptBASE64(item.getLocal())), String.valueOf(Utils.encryptBASE64(item.getSignature())), String.valueOf(Utils.encryptBASE64(item.getFn())),
					String.valueOf(Utils.encryptBASE64(item.getNote())), String.valueOf(Utils.encryptBASE64(item.getPhone())), String.valueOf(Utils.encryptBASE64(item.getHeadUrl())), String.valueOf(item.getROLE()),
					String.valueOf(Utils.encryptBASE64(item.getDESC())), item.getToType(), item.getpToType(), item.getLevel(),
					String.valueOf(item.getNamepinyin()), String.valueOf(item.getNamejianpin()), String.valueOf(item.getFirstLogin()),
					item.getHeadImage(), String.valueOf(item.getJid()), String.valueOf(item.getGroupId()) };
			mSQLiteDatabase.execSQL(sql, values);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	//更新相同jid的好友
	public boolean updateSameJidRouster(StudyRouster item) {
		// Updates every row with this jid in any group and leaves groupid, pTotype, ORGNAME and
		// LOCALITY as stored, so each row's pTotype 5 marker, read by queryUserIsFriend, survives.
		// Its array has 18 set values and then the jid, one fewer than updateRouster because
		// pTotype is left out.
		try {
			if (mSQLiteDatabase == null) {
				return false;
			}
			if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			String sql = String
					.format("update %s set name=?, sex=?, BDAY=?, NICKNAME=?, local=?, signature=?,FN=?, NOTE=?,phone=?,headUrl=?,ROLE=?, DESC=?,totype=?,level=?,namepinyin=?,namejianpin=?,firstlogin=?,HIMG=? " +
									"where jid=?",
							tb_Rouster);
			Object[] values = new Object[]{
					String.valueOf(Utils.encryptBASE64(item.getName())), String.valueOf(Utils.encryptBASE64(item.getSex())), String.valueOf(Utils.encryptBASE64(item.getBDAY())),
					String.valueOf(item.getNickName()), String.valueOf(Utils.encryptBASE64(item.getLocal())), String.valueOf(Utils.encryptBASE64(item.getSignature())), String.valueOf(Utils.encryptBASE64(item.getFn())),
					String.valueOf(Utils.encryptBASE64(item.getNote())), String.valueOf(Utils.encryptBASE64(item.getPhone())), String.valueOf(Utils.encryptBASE64(item.getHeadUrl())), String.valueOf(item.getROLE()),
					String.valueOf(Utils.encryptBASE64(item.getDESC())), item.getToType(), item.getLevel(),
					String.valueOf(item.getNamepinyin()), String.valueOf(item.getNamejianpin()), String.valueOf(item.getFirstLogin()),
					item.getHeadImage(), String.valueOf(item.getJid())};
			mSQLiteDatabase.execSQL(sql, values);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Applies updateRouster to each item inside one transaction. updateRouster catches its own
	 * errors and its false result is not checked, so a failed item does not roll back the others.
	 * A null list throws here, and the transaction ends without being marked successful.
	 */
	public boolean updateRousterList(List<StudyRouster> grouplist) {
		if (mSQLiteDatabase == null) {
			return false;
		} else if (!tabbleIsExist(tb_Rouster))
			return false;
		try {
			mSQLiteDatabase.beginTransaction();
			for (int i = 0; i < grouplist.size(); i++) {
				updateRouster(grouplist.get(i));
			}

			mSQLiteDatabase.setTransactionSuccessful();
		} catch (Exception e) {
			Log.i("好友插入失败", e.getMessage());
			return false;
		} finally {
			mSQLiteDatabase.endTransaction();
		}
		return true;
	}

	/**
	 * Updates head images one item at a time with no transaction, so images written before a
	 * failing item stay written. A null or empty list returns false; otherwise the result is true
	 * whatever each updateRousterImg returned.
	 */
	public boolean updateRousterImgList(List<StudyRouster> grouplist) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			} else if (!tabbleIsExist(tb_Rouster)
					|| grouplist == null
					|| grouplist.size() == 0)
				return false;
			for (int i = 0; i < grouplist.size(); i++) {
				try {
					updateRousterImg(grouplist.get(i));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Writes only HIMG for the row that matches both jid and groupid. The bytes come from the item
	 * as they are, with no fetch from headUrl as insertRouster does.
	 */
	public boolean updateRousterImg(StudyRouster item) {
		try {
			if (mSQLiteDatabase == null) {
				return false;
			} else if (!tabbleIsExist(tb_Rouster)) {
				return false;
			}
			String sql = String
					.format("update %s set HIMG=? where jid=? and  groupid=?",
							tb_Rouster);
			Object[] images = new Object[] { item.getHeadImage(),
					String.valueOf(item.getJid()), String.valueOf(item.getGroupId()) };
			mSQLiteDatabase.execSQL(sql, images);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

}
