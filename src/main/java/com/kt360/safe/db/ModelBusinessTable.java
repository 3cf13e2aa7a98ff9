/*
 * Stores menu items per owner in the tb_MenuPower SQLite table, each row linked to its parent by a
 * pbusicode naming the parent's busicode. updateMenuPower replaces one owner's rows inside a
 * transaction. The three menu queries read rows back in busisort order, each with a childCount
 * computed by a correlated subquery. queryBusiPower checks whether an owner has a row with a given
 * busicode, and results are appended to caller-supplied lists, with failures reported as false.
 */
package com.kt360.safe.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.kt360.safe.entity.ModelBusinessItem;
import com.kt360.safe.utils.Utils;

import java.util.List;

import org.jivesoftware.smack.util.StringUtils;

public class ModelBusinessTable {
    private final String tableName = "tb_MenuPower";
    private String TAG = tableName;
    private SQLiteDatabase mSQLiteDatabase;

    public ModelBusinessTable(SQLiteDatabase mSQLiteDatabase) {
        this.mSQLiteDatabase = mSQLiteDatabase;
        createTable(tableName);
    }

    /**
     * Unlike the account table, addColumn runs only when the table is first created, so entries
     * added to param later do not reach a table that already exists.
     */
    private boolean createTable(String tableName) {
        if (mSQLiteDatabase == null)
            return false;
        try {
            if (!Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                String strCmd = String.format("create table %s (_Id INTEGER primary key autoincrement)",
                        tableName);
                mSQLiteDatabase.execSQL(strCmd);
                addColumn();
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Rows are {column name, SQL type, length}; the length applies only to VARCHAR, so the "2" on
     * INTEGER columns is not used.
     */
    private String param[][] = new String[][]{
            {"busilevel", "INTEGER", "2"},
            {"busicode", "VARCHAR", "100"},
            {"busidesc", "VARCHAR", "200"},
            {"area", "VARCHAR", "50"},
            {"busisort", "INTEGER", "2"},
            {"businame", "VARCHAR", "50"},
            {"pbusicode", "VARCHAR", "100"},
            {"shortcut", "INTEGER", "2"},
            {"menu_owner", "VARCHAR", "50"}
    };

    /**
     * Issues one ALTER TABLE ADD per param entry missing from the table; on a new table that means
     * all nine. For example, {"busisort","INTEGER","2"} becomes ALTER TABLE 'tb_MenuPower' ADD
     * 'busisort' INTEGER.
     */
    private void addColumn() {
        for (int nloop = 0; nloop < param.length; nloop ++) {
            String columnName = param[nloop][0];
            String columnType = param[nloop][1];
            String columnLength = param[nloop][2];
            if (Utils.checkColumnExists(mSQLiteDatabase, tableName, columnName) == false) {
                String strCmd = "";
                if (columnType.equals("VARCHAR")) {
                    strCmd = String.format("ALTER TABLE '%s' ADD '%s' VARCHAR( %s )",
                            tableName, columnName, columnLength);
                }
                else if (columnType.equals("INTEGER"))
                {
                    strCmd = String.format("ALTER TABLE '%s' ADD '%s' INTEGER",
                            tableName, columnName);
                }
                mSQLiteDatabase.execSQL(strCmd);
            }
        }
    }

    /**
     * Maps each item field to its column; menu_owner comes from the item itself, not from any
     * owner argument.
     */
    private ContentValues insertCmd(ModelBusinessItem mItem) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("busilevel", mItem.getBusilevel());
        initialValues.put("busicode", mItem.getBusicode());
        initialValues.put("busidesc", mItem.getBusidesc());
        initialValues.put("area", mItem.getArea());
        initialValues.put("busisort", mItem.getBusisort());
        initialValues.put("businame", mItem.getBusiname());
        initialValues.put("pbusicode", mItem.getPbusicode());
        initialValues.put("shortcut", mItem.getShortcut());
        initialValues.put("menu_owner", mItem.getMenuItemOwner());
        return initialValues;
    }

    /**
     * Fills the given item from the current row. The cursor must contain the computed childCount
     * column, which only the three menu queries supply through their subquery; a plain select * on
     * this table lacks it.
     */
    private void queryCmd(Cursor mCursor, ModelBusinessItem mItem) {
        mItem.setBusilevel(mCursor.getInt(mCursor
                .getColumnIndex("busilevel")));
        mItem.setBusicode(mCursor.getString(mCursor
                .getColumnIndex("busicode")));
        mItem.setBusidesc(mCursor.getString(mCursor
                .getColumnIndex("busidesc")));
        mItem.setArea(mCursor.getString(mCursor
                .getColumnIndex("area")));
        mItem.setBusisort(mCursor.getInt(mCursor
                .getColumnIndex("busisort")));
        mItem.setBusiname(mCursor.getString(mCursor
                .getColumnIndex("businame")));
        mItem.setPbusicode(mCursor.getString(mCursor
                .getColumnIndex("pbusicode")));
        mItem.setShortcut(mCursor.getInt(mCursor
                .getColumnIndex("shortcut")));
        mItem.setMenuItemOwner(mCursor.getString(mCursor
                .getColumnIndex("menu_owner")));
        int childCount = mCursor.getInt(mCursor.getColumnIndex("childCount"));
        mItem.setChildCount(childCount);
    }


    /**
     * An exception while building or inserting the row is printed and turned into false, so it
     * never reaches updateMenuPower's catch block.
     */
    private boolean insertOneMenuItem(ModelBusinessItem mItem) {
        try {
            ContentValues mCV = insertCmd(mItem);
            mSQLiteDatabase.insert(tableName, null, mCV);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean updateMenuPower(String menuOwner,List<ModelBusinessItem> mItems) {
        boolean began = false;
        try {
            if (mSQLiteDatabase == null
                    || mItems == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }
            mSQLiteDatabase.beginTransaction();
            began = true;

            // Runs inside the same transaction as the inserts, so the delete and the inserts
            // commit together. Its false result is not checked: with a null menuOwner nothing is
            // deleted and the inserts still go ahead.
            delMenuItemData(menuOwner);

            // Each item keeps its own menu_owner, so the new rows land under menuOwner only when
            // the items carry that same owner. An insert that fails makes insertOneMenuItem return
            // false, that item is skipped, and the transaction still commits.
            for (int i = 0; i < mItems.size(); i++) {
                ModelBusinessItem mItem = mItems.get(i);
                insertOneMenuItem(mItem);
            }
            // Marks the delete and inserts for commit when endTransaction runs in the finally
            // block; an exception thrown before this line rolls both back.
            mSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (began) {
                mSQLiteDatabase.endTransaction();
            }
        }
        return true;
    }

    public boolean delMenuItemData(String menuOwner) {
        try {
            // Only null is rejected; an empty owner is still used and deletes just the rows whose
            // menu_owner is empty.
            if (menuOwner == null) {
                return false;
            }
            if (mSQLiteDatabase == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }

            String strCmd = "delete from " + tableName + " where menu_owner=?";
            mSQLiteDatabase.execSQL(strCmd, new Object[]{menuOwner});

        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Appends the owner's items at one level to mItems, sorted by busisort ascending, without
     * clearing the list. If reading fails part way, the rows already appended remain and false is
     * returned.
     */
    public boolean queryMenuItemByLevel(int busilevel,String menuOwner, List<ModelBusinessItem> mItems) {
        if (mSQLiteDatabase == null
                || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
            return false;
        }
        Cursor mCursor = null;
        try {
            // For row b with busicode "A", the subquery counts every row whose pbusicode is "A",
            // across all owners because it has no menu_owner filter; two such rows give childCount
            // 2. busilevel is an int formatted into the SQL with %d, while menuOwner is bound.
            String strCmd =
                    String.format("select *,(select count(*) from %s as a where a.pbusicode =b.busicode) as childCount from %s as b " +
                                    "where menu_owner=? and busilevel=%d order by busisort asc",
                            tableName,tableName, busilevel);
            mCursor = mSQLiteDatabase.rawQuery(strCmd, new String[]{String.valueOf(menuOwner)});
            while (mCursor.moveToNext()) {
                ModelBusinessItem mItem = new ModelBusinessItem();
                queryCmd(mCursor, mItem);
                mItems.add(mItem);
            }
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        } finally {
            // Closes the cursor on every path, including after an exception.
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return true;
    }

    /**
     * Lists the owner's direct children of the item whose busicode equals pbusicode, with the same
     * ordering and childCount as queryMenuItemByLevel. The bind values follow the placeholder
     * order: owner first, then pbusicode.
     */
    public boolean querySubMenuItemByPbusicode(String pbusicode, String menuOwner, List<ModelBusinessItem> mItems) {
        if (mSQLiteDatabase == null
                || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
            return false;
        }
        Cursor mCursor = null;
        try {
            String strCmd =
                    String.format("select *,(select count(*) from %s as a where a.pbusicode =b.busicode) as childCount from %s as b " +
                                    "where menu_owner=? and pbusicode=? order by busisort asc",
                            tableName,tableName);
            mCursor = mSQLiteDatabase.rawQuery(strCmd,
                    new String[]{String.valueOf(menuOwner), String.valueOf(pbusicode)});
            while (mCursor.moveToNext()) {
                ModelBusinessItem mItem = new ModelBusinessItem();
                queryCmd(mCursor, mItem);
                mItems.add(mItem);
            }
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return true;
    }

    /**
     * Returns the owner's items whose shortcut is 1, sorted by busisort. Unlike the level and
     * child queries, a null or empty owner is rejected before any query runs.
     */
    public boolean queryShotcutMenu(String menuOwner, List<ModelBusinessItem> mItems) {
        if (mSQLiteDatabase == null
                || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)
                || StringUtils.isNullOrEmpty(menuOwner)) {
            return false;
        }
        Cursor mCursor = null;
        try {
            String strCmd =
                    String.format("select *,(select count(*) from %s as a where a.pbusicode =b.busicode) as childCount from %s as b " +
                                    "where menu_owner=? and shortcut=1 order by busisort asc",
                            tableName,tableName);

            mCursor = mSQLiteDatabase.rawQuery(strCmd, new String[]{menuOwner});
            while (mCursor.moveToNext()) {
                ModelBusinessItem mItem = new ModelBusinessItem();
                queryCmd(mCursor, mItem);
                mItems.add(mItem);
            }
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return true;
    }

    /**
     * True only when the owner has at least one row with this busicode. An empty owner, a missing
     * table and a query error also yield false, so a false result does not distinguish "no row"
     * from a failure.
     */
    public boolean queryBusiPower(String menuOwner,String busicode){
        if (mSQLiteDatabase == null
                || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)
                || StringUtils.isNullOrEmpty(menuOwner)) {
            return false;
        }
        Cursor mCursor = null;
        try {
            String strCmd = String.format("select * from %s where menu_owner=? and busicode=? ",
                    tableName);
            mCursor = mSQLiteDatabase.rawQuery(strCmd,
                    new String[]{menuOwner, String.valueOf(busicode)});
            // One row is enough, and the finally block still closes the cursor after the return
            // value is chosen.
            if (mCursor.moveToNext()) {
                return true;
            }else
                return false;
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
    }
}
