/*
 * Keeps account rows keyed by jid in the tb_LoginAccount SQLite table and converts between those
 * rows and StudyRouster objects. The constructor creates the table if it is absent and adds any
 * column listed in param that the table lacks, so a table built with fewer columns gains the new
 * ones on the next construction. Writes pass phone, pwd, headurl and sex through
 * Utils.encryptBASE64 and store jid and nickname as given. Reads reverse this through
 * Utils.decryptBASE64, and phone lookups match by encoding the search phone the same way. The
 * public methods report a null database, a missing table or a failed call by returning false.
 */
package com.kt360.safe.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.Utils;

import java.util.List;

public class LoginAccountTable {
    private final String tableName = "tb_LoginAccount";
    /**
     * The table name doubles as the log tag for the exception messages below.
     */
    private String TAG = tableName;
    /**
     * The handle comes from the caller and is not opened or closed in this class; each public
     * method returns false when it is null.
     */
    private SQLiteDatabase mSQLiteDatabase;

    public LoginAccountTable(SQLiteDatabase mSQLiteDatabase) {
        this.mSQLiteDatabase = mSQLiteDatabase;
        createTable(tableName);
    }

    /**
     * Creates the table with only the autoincrement _Id key, then always runs addColumn, so an
     * existing table is also brought up to the column list in param. Any failure is swallowed and
     * reported as false, and the constructor ignores that result.
     */
    private boolean createTable(String tableName) {
        if (mSQLiteDatabase == null)
            return false;
        try {
            if (!Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                String strCmd = String.format("create table %s (_Id INTEGER primary key autoincrement)", tableName);
                mSQLiteDatabase.execSQL(strCmd);
            }
            addColumn();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Each row is {column name, SQL type, VARCHAR length}; addColumn adds any entry the table
     * lacks, so a new column is added by appending a row here. The length is used only for VARCHAR
     * columns.
     */
    private String param[][] = new String[][]{
            {"jid", "VARCHAR", "20"},//注意这张表，用jid来区分用户
            {"phone", "VARCHAR", "20"},
            {"pwd", "VARCHAR", "60"},
            {"nickname", "VARCHAR", "60"},
            {"headurl", "VARCHAR", "60"},
            {"sex", "VARCHAR", "20"}
    };

    /**
     * Checks each param entry against the live table and issues one ALTER TABLE ADD per missing
     * column. For example, {"pwd","VARCHAR","60"} on a table without pwd yields ALTER TABLE
     * 'tb_LoginAccount' ADD 'pwd' VARCHAR( 60 ). Columns already present are left untouched, so
     * later type or length changes in param do not alter existing tables.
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
     * Builds the insert values for one account; the pwd column takes the value of getNote. Phone,
     * pwd, headurl and sex are stored as returned by Utils.encryptBASE64, while jid and nickname
     * go in unchanged, and queryCmd must mirror this mapping.
     */
    private ContentValues insertCmd(StudyRouster mAccount) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("jid", mAccount.getJid());
        initialValues.put("nickname", mAccount.getNickName());
        initialValues.put("phone", Utils.encryptBASE64(mAccount.getPhone()));
        initialValues.put("pwd", Utils.encryptBASE64(mAccount.getNote()));
        initialValues.put("headurl", Utils.encryptBASE64(mAccount.getHeadUrl()));
        initialValues.put("sex", Utils.encryptBASE64(mAccount.getSex()));
        return initialValues;
    }

    /**
     * Rebuilds a StudyRouster from the cursor's current row, reversing insertCmd: encoded columns
     * go through Utils.decryptBASE64 and pwd is read back into the note field. The cursor must
     * already sit on a row that has all six columns, as select * provides.
     */
    private StudyRouster queryCmd(Cursor mCursor) {
        StudyRouster mAccount = new StudyRouster();
        mAccount.setJid(mCursor.getString(mCursor
                .getColumnIndex("jid")));
        mAccount.setNickName(mCursor.getString(mCursor
                .getColumnIndex("nickname")));
        mAccount.setPhone(Utils.decryptBASE64(mCursor.getString(mCursor
                .getColumnIndex("phone"))));
        mAccount.setNote(Utils.decryptBASE64(mCursor.getString(mCursor
                .getColumnIndex("pwd"))));
        mAccount.setHeadUrl(Utils.decryptBASE64(mCursor.getString(mCursor
                .getColumnIndex("headurl"))));
        mAccount.setSex(Utils.decryptBASE64(mCursor.getString(mCursor
                .getColumnIndex("sex"))));
        return mAccount;
    }

    /**
     * 如果已存在,则更新除了密码以外的其他信息
     */
    public boolean insertOneAccount(StudyRouster mAccount) {
        // Records whether beginTransaction was reached, so the finally block ends only a
        // transaction that was actually started, including on the early returns below.
        boolean began = false;
        try {
            if (mSQLiteDatabase == null
                    || mAccount == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }
            // A null or empty jid is rejected because jid is the key for both the existence check
            // and the update.
            if(mAccount.getJid()==null||"".equals(mAccount.getJid())){return false;}
            mSQLiteDatabase.beginTransaction();
            began = true;
            // For a known jid, every field except pwd is overwritten, so the stored password
            // survives. For a new jid, a full row is inserted, pwd included.
            if(isAccountExist(mAccount.getJid())){
                updateAccountExceptPwd(mAccount);
            }else{
                ContentValues mCV = insertCmd(mAccount);
                mSQLiteDatabase.insert(tableName, null, mCV);
            }
            // Without this mark, endTransaction in the finally block rolls back the update or
            // insert. If an exception is thrown first, the mark is skipped and the change is
            // discarded.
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

        /**
         * Saves each account through insertOneAccount, one transaction per account, and ignores
         * each result. One failed account therefore neither stops the loop nor changes the
         * returned true, while a null list reaches the catch and gives false.
         */
        public boolean insertSamePhoneAccount(List<StudyRouster> mSamePhoneAccounts) {
        try {
            if (mSQLiteDatabase == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }
            for (int i = 0; i < mSamePhoneAccounts.size(); i++) {
                StudyRouster mAccount = mSamePhoneAccounts.get(i);
                insertOneAccount(mAccount);
            }

        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public boolean updateAccount(StudyRouster mAccount) {
        try {
            if (mSQLiteDatabase == null
                    || mAccount == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }

            String strCmd = null;
            Object[] bindArgs;
            // A null or empty head URL selects the shorter statement and leaves the stored headurl
            // as it was; for example, headurl "" updates only phone, pwd, nickname and sex. Both
            // forms overwrite pwd with the encoded note, unlike updateAccountExceptPwd.
            if (mAccount.getHeadUrl() != null
                    && mAccount.getHeadUrl().length() > 0) {
                strCmd = String
                        .format("update %s set phone=?,pwd=?,nickname=?,headurl=?,sex=? where jid=?",
                                tableName);
                bindArgs = new Object[]{
                        String.valueOf(Utils.encryptBASE64(mAccount.getPhone())),
                        String.valueOf(Utils.encryptBASE64(mAccount.getNote())),
                        String.valueOf(mAccount.getNickName()),
                        String.valueOf(Utils.encryptBASE64(mAccount.getHeadUrl())),
                        String.valueOf(Utils.encryptBASE64(mAccount.getSex())),
                        String.valueOf(mAccount.getJid())};
            } else {
                strCmd = String.format(
                        "update %s set phone=?,pwd=?,nickname=?,sex=? where jid=?",
                        tableName);
                bindArgs = new Object[]{
                        String.valueOf(Utils.encryptBASE64(mAccount.getPhone())),
                        String.valueOf(Utils.encryptBASE64(mAccount.getNote())),
                        String.valueOf(mAccount.getNickName()),
                        String.valueOf(Utils.encryptBASE64(mAccount.getSex())),
                        String.valueOf(mAccount.getJid())};
            }

            // When no row has this jid, zero rows change and the method still returns true.
            mSQLiteDatabase.execSQL(strCmd, bindArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Overwrites phone, nickname, headurl and sex for the jid but leaves pwd alone. Unlike
     * updateAccount, headurl is written even when it is empty, and insertOneAccount calls this
     * inside its own transaction.
     */
    public boolean updateAccountExceptPwd(StudyRouster mAccount) {
        try {
            if (mSQLiteDatabase == null
                    || mAccount == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }
            String strCmd = String
                    .format("update %s set phone=?,nickname=?,headurl=?,sex=? where jid=?",
                            tableName);
            mSQLiteDatabase.execSQL(strCmd, new Object[]{
                    String.valueOf(Utils.encryptBASE64(mAccount.getPhone())),
                    String.valueOf(mAccount.getNickName()),
                    String.valueOf(Utils.encryptBASE64(mAccount.getHeadUrl())),
                    String.valueOf(Utils.encryptBASE64(mAccount.getSex())),
                    String.valueOf(mAccount.getJid())});
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean deleteAccount(String mJid) {
        try {
            if (mJid == null || mJid.length() == 0) {
                return false;
            }
            if (mSQLiteDatabase == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }

            // The jid is bound as a parameter, and only the fixed table name is concatenated into
            // the SQL.
            String strCmd = "delete from " + tableName + " where jid=?";
            mSQLiteDatabase.execSQL(strCmd, new Object[]{mJid});

        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        }
        return true;
    }

    public boolean setPwdNull(String mJid) {
        try {
            if (mJid == null || mJid.length() == 0) {
                return false;
            }
            if (mSQLiteDatabase == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }
            // The pwd value is written into the SQL text directly rather than passed through
            // Utils.encryptBASE64, unlike how insert and update store pwd.
            String strCmd = String.format(
                    "update %s set pwd='%s' where jid=?",
                    tableName, "");
            mSQLiteDatabase.execSQL(strCmd, new Object[]{mJid});

        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Reports whether any row has this jid; an empty jid returns false without running a query.
     */
    public boolean isAccountExist(String jid) {
        try {
            if (jid.length() == 0) {
                return false;
            }
            if (mSQLiteDatabase == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }
            String strCmd = String.format(
                    "select * from %s where jid =? ", tableName);
            Cursor mCursor = mSQLiteDatabase.rawQuery(strCmd, new String[]{jid});
            // Only the first row is needed to decide existence, and the cursor is closed on both
            // the found and not-found paths.
            if (mCursor.moveToNext()) {
                mCursor.close();
                return true;
            }
            mCursor.close();
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        }
        return false;
    }

    /**
     * Appends to the caller's list, without clearing it, every account whose stored phone equals
     * the encoded search phone. A match depends on Utils.encryptBASE64 giving the same output for
     * the phone as when the row was written. Returns true even when nothing matches, and on an
     * exception the rows already added stay in the list.
     */
    public boolean querySamePhoneAccount(String phone,
                                         List<StudyRouster> mSamePhoneAccounts) {
        try {
            if (phone.length() == 0) {
                return false;
            }
            if (mSQLiteDatabase == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }
            String strCmd = String.format(
                    "select * from %s where phone =? ", tableName);
            Cursor mCursor = mSQLiteDatabase.rawQuery(strCmd,
                    new String[]{String.valueOf(Utils.encryptBASE64(phone))});
            while (mCursor.moveToNext()) {
                StudyRouster mAccount = queryCmd(mCursor);
                mSamePhoneAccounts.add(mAccount);
            }
            mCursor.close();
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        }
        return true;
    }


    /**
     * Deletes every account row with this phone, matched in its encoded form as in
     * querySamePhoneAccount; an empty phone returns false without deleting.
     */
    public boolean deleteSamePhoneAccount(String phone) {
        try {
            if (phone.length() == 0) {
                return false;
            }
            if (mSQLiteDatabase == null
                    || !Utils.tabbleIsExist(mSQLiteDatabase, tableName)) {
                return false;
            }
            String strCmd = String.format(
                    "delete from %s where phone =? ", tableName);
            mSQLiteDatabase.execSQL(strCmd,
                    new Object[]{String.valueOf(Utils.encryptBASE64(phone))});
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return false;
        }
        return true;
    }

}
