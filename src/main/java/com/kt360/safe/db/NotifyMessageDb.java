/*
 * Keeps notification messages in one SQLite table, notify_message_info, and maps its rows to and
 * from StudyMessage objects. The constructor calls createChatMessage, which creates the table with
 * only an id key when it is absent and then adds each column from param that the table lacks, so
 * the schema grows in place on existing installs. Most public methods first check the database
 * handle and the table's existence, then return false, null, zero or an empty list on failure
 * instead of throwing. Writes build their values in initInsertSQL and reads fill objects through
 * initStudyNotifyMessage. Several list reads pair a full-row cursor with an id-only cursor so that
 * dealSmallBitmaptooLong can recover a row whose data is too long to read.
 */
package com.kt360.safe.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.utils.Tools;
import com.kt360.safe.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：通知消息保存DB
 */
public class NotifyMessageDb {

    /**
     * Column list for the table, one entry per column as name, SQL type, declared length.
     * createChatMessage walks it in order and adds whatever is missing. SQLite does not enforce
     * VARCHAR lengths, and INTEGER lengths are not used at all. The "id" entry is already the
     * primary key from table creation, so the loop finds it and skips it. Names here must match
     * the keys in initInsertSQL and initStudyNotifyMessage, including the spelling "meaasgeTitle",
     * or inserts and reads will miss the column.
     */
    private String[][] param = { { "id", "VARCHAR", "32" },
            { "toJid", "VARCHAR", "80" }, { "toName", "VARCHAR", "80" },
            { "toImageURL", "VARCHAR", "80" }, { "fromJID", "VARCHAR", "80" },
            { "fromName", "VARCHAR", "80" },{ "fromImageURL", "VARCHAR", "80" },
            {"senderJID","VARCHAR","80"},{"senderName","VARCHAR","80"},{"senderImageURL","VARCHAR","80"},
            {"role","INTEGER","1"},
            { "status", "INTEGER", "1" },{"notifyStatus", "INTEGER", "1" },
            { "meaasgeTitle", "VARCHAR", "80" },
            { "textContent", "VARCHAR", "300" },
            { "imgContent", "VARCHAR", "80" },
            { "audioLong", "INTEGER", "1" },
            { "audioContent", "VARCHAR", "80" },
            { "note", "VARCHAR", "20" },
            {"notifyUrl","VARCHAR","80"},{"date","VARCHAR","80"},
            { "level", "INTEGER", "1" },{"messageType", "INTEGER", "1" },
            { "smallBitmap","VARCHAR", "1024" },
            { "accountType","INTEGER", "2" },
            { "notifyClassify","VARCHAR", "20" },
            { "statisticMark","INTEGER","2"},
            { "statisticSumCount","INTEGER","10"},
            {"messageid","VARCHAR","80"},{"unconfirmedCount", "INTEGER", "10" },
            { "showType","INTEGER","1" },{ "appointJids","VARCHAR","100"}};//所点名群成员

    /**
     * Set once in the constructor and shared by every query. When it is null, the guarded methods
     * return their failure value at once.
     */
    private SQLiteDatabase mSQLiteDatabase;
    /**
     * Page size used by the three-argument queryChatMessageListByOtherJid.
     */
    public final int normalCount = 50;

    /**
     * Each construction re-runs the create-and-add-columns step. Its boolean result is discarded,
     * so a failed schema step shows up only later, as failures in the other methods.
     */
    public NotifyMessageDb(SQLiteDatabase sqlitedatabase) {
        mSQLiteDatabase = sqlitedatabase;
        createChatMessage();
    }

    /**
     * Counts the sqlite_master rows of type table that carry the trimmed name, and treats a count
     * above zero as present. A null name returns false without a query. Any exception is swallowed
     * and also yields false, including the one thrown when the handle is null.
     */
    public boolean tabbleIsExist(String tabbleName) {
        if (tabbleName == null) {
            return false;
        }
        boolean result = false;
        Cursor cursor = null;
        try {
            String sqlStr = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
            cursor = mSQLiteDatabase.rawQuery(sqlStr, new String[] { tabbleName.trim() });
            // count(*) always produces exactly one row, so a single move onto it is enough.
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Creates the table if needed, then issues one ALTER TABLE ADD for each param column that is
     * not yet present. It returns false when the handle is null or any statement throws. Columns
     * added before the failing one remain, and each column is checked again on the next call, so a
     * later call resumes where this one stopped.
     */
    public boolean createChatMessage() {
        if (mSQLiteDatabase == null) {
            return false;
        }
        try {
            if (!tabbleIsExist("notify_message_info")) {

                // The table starts with only the id key. Every other column, on a fresh install or
                // an old one, arrives through the loop below, so both paths end with the same
                // schema.
                String sqlCreateTb = String
                        .format("create table %s (id VARCHAR(40) primary key)",
                                "notify_message_info");
                mSQLiteDatabase.execSQL(sqlCreateTb);
            }

            for (int i = 0; i < param.length; i++) {

                String columnName = param[i][0];
                String colunmType = param[i][1];
                String colunmlong = param[i][2];

                // Columns already present are skipped, which lets this loop run on every
                // construction without adding duplicates.
                boolean b = this.checkColumnExists(mSQLiteDatabase, "notify_message_info", columnName);
                if (b)
                    continue;
                String sqlAddColumn = "";
                // There are four shapes of statement. appointJids is added as VARCHAR with no
                // length. Other VARCHAR columns carry their declared length, for example "VARCHAR(
                // 80 )". showType is INTEGER with default 0, so existing rows get 0 and pass the
                // "showType<>1" and "showType=0" filters; a NULL would fail both comparisons.
                // Other INTEGER columns are added plain.
                if (colunmType.equals("VARCHAR")) {
                    if (columnName.equals("appointJids")) {
                        sqlAddColumn = String.format(
                                "ALTER TABLE '%s' ADD '%s' VARCHAR",
                                "notify_message_info", columnName);
                    } else {
                        sqlAddColumn = String.format(
                                "ALTER TABLE '%s' ADD '%s' VARCHAR( %s )",
                                "notify_message_info", columnName, colunmlong);
                    }
                } else if (colunmType.equals("INTEGER")) {
                    if ("showType".equals(columnName)) {
                        sqlAddColumn = String.format(
                                "ALTER TABLE '%s' ADD '%s' INTEGER default 0",
                                "notify_message_info", columnName);
                    } else {
                        sqlAddColumn = String.format(
                                "ALTER TABLE '%s' ADD '%s' INTEGER",
                                "notify_message_info", columnName);
                    }
                }
                // One statement runs per missing column. An exception here aborts the rest of the
                // loop and makes the method return false.
                mSQLiteDatabase.execSQL(sqlAddColumn);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 判断某张表中是否存在某个字段
     */
    private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?",
                    new String[] {tableName, "%" + columnName + "%"});
            if (null == cursor) {
                return result;
            }
            // Any matching row means the name occurs in the table definition.
            if (cursor.moveToFirst()) {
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
     * Returns true only when a DROP actually ran. Afterwards every method that checks
     * tabbleIsExist returns its failure value until createChatMessage runs again and rebuilds the
     * table.
     */
    public boolean dropTable() {
        try {
            if (mSQLiteDatabase != null
                    && tabbleIsExist("notify_message_info")) {
                String sql = "DROP TABLE notify_message_info";
                mSQLiteDatabase.execSQL(sql);
                return true;
            }
            return false;

        } catch (Exception e) {
            return false;

        }
     }

    /**
     * 功能：批量插入数据
     * param：
     * */
    public boolean insertListNotifyMessage(List<StudyMessage> studyMessageList) {
        // An empty list returns false before the database is touched. A null list throws here,
        // because size() is called before any guard.
        if (studyMessageList.size() == 0) {
            return false;
        }
        if (mSQLiteDatabase == null) {
            return false;
        }

        if (!tabbleIsExist("notify_message_info")) {
            return false;
        }
        // All rows go in one transaction. setTransactionSuccessful is reached only if every insert
        // returns without throwing; otherwise endTransaction rolls the whole batch back and the
        // method returns false. Unlike insertOneNotifyMessage, this path does not filter by
        // messageType.
        mSQLiteDatabase.beginTransaction();
        try{
            for (int i = 0; i < studyMessageList.size(); i++) {
                ContentValues values = initInsertSQL(studyMessageList.get(i));
                // SQLiteDatabase.insert reports a conflict, such as an id already in the table, by
                // returning -1 rather than throwing. That value is not checked, so such a row is
                // skipped while the batch still commits and the method returns true.
                mSQLiteDatabase.insert("notify_message_info", null, values);
            }
            mSQLiteDatabase.setTransactionSuccessful();
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }finally {
            mSQLiteDatabase.endTransaction();
        }
        return true;
    }

    /**
     * 功能：插入单条数据
     * param：
     * */
    public boolean insertOneNotifyMessage(StudyMessage studyMessage) {

        try {

            if (mSQLiteDatabase == null) {
                return false;
            }
            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }

            // Types 100 to 103 are never stored. They return false, the same value as a failure,
            // so callers cannot tell a rejected type from an error.
            if (studyMessage.getMessageType() == 100
                    || studyMessage.getMessageType() == 101
                    ||studyMessage.getMessageType()==102
                    ||studyMessage.getMessageType()==103) {//100-103类型不插入
                return false;
            }

            ContentValues values = initInsertSQL(studyMessage);
            // The insert result is not read, so a row with an id that already exists is left
            // unchanged while the method still returns true.
            mSQLiteDatabase.insert("notify_message_info", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 功能：插入SQL的初始化
     * param：
     * */
    private ContentValues initInsertSQL(StudyMessage studyMessage){
        // Builds one value per column from the message's getters. date is stored as decimal text
        // from String.valueOf, for example 1500L becomes "1500", and initStudyNotifyMessage parses
        // it back with Long.valueOf. The messageid column takes getUrlMessageId, not getId. A key
        // with no matching column makes the insert fail.
        ContentValues insertValues = new ContentValues();
        insertValues.put("id", studyMessage.getId());
        insertValues.put("toJid", studyMessage.getToJid());
        insertValues.put("toName", studyMessage.getToName());
        insertValues.put("toImageURL", studyMessage.getToImageURL());
        insertValues.put("fromJID", studyMessage.getFromJID());
        insertValues.put("fromName", studyMessage.getFromName());
        insertValues.put("fromImageURL", studyMessage.getFromImageURL());
        insertValues.put("senderJID", studyMessage.getSenderJID());
        insertValues.put("senderName", studyMessage.getSenderName());
        insertValues.put("senderImageURL", studyMessage.getSenderImageUrl());
        insertValues.put("messageType",studyMessage.getMessageType());
        insertValues.put("level",studyMessage.getLevel());
        insertValues.put("role",studyMessage.getRole());
        insertValues.put("notifyStatus",studyMessage.getNotifyStatus());
        insertValues.put("status", studyMessage.getSatus());
        insertValues.put("meaasgeTitle", studyMessage.getMessageTitle());
        insertValues.put("textContent", studyMessage.getTextContent());
        insertValues.put("imgContent", studyMessage.getImgContent());
        insertValues.put("audioLong", studyMessage.getAudioLong());
        insertValues.put("audioContent", studyMessage.getAudioContent());
        insertValues.put("note", studyMessage.getNote());
        insertValues.put("notifyUrl",studyMessage.getNotifyUrl());
        insertValues.put("date", String.valueOf(studyMessage.getDate()));
        insertValues.put("smallBitmap",studyMessage.getSmallBitmap());
        insertValues.put("notifyClassify",studyMessage.getNotifyClassify());
        insertValues.put("statisticMark",studyMessage.getStatisticMark());
        insertValues.put("statisticSumCount",studyMessage.getStatisticSumCount());
        insertValues.put("accountType", studyMessage.getAccountType());
        insertValues.put("messageid", studyMessage.getUrlMessageId());
        insertValues.put("unconfirmedCount",studyMessage.getUnconfirmedCount());
        insertValues.put("showType",studyMessage.getShowType());
        insertValues.put("appointJids",studyMessage.getAppointJids());
        return insertValues;
    }

    /**
     * 功能：更新接受的单条数据状态
     * param：status read 1:0
     * */
    public boolean updateOneNotifyMessage(StudyMessage studyMessage) {
        // Updates only status, date, notifyUrl and notifyStatus for the row with this id, leaving
        // every other column as stored. An id with no row changes nothing and still returns true,
        // because the row count from update is not read.
        try {

            if (mSQLiteDatabase == null) {
                return false;
            }

            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put("status", studyMessage.getSatus());
            values.put("date", String.valueOf(studyMessage.getDate()));
            values.put("notifyUrl",studyMessage.getNotifyUrl());
            values.put("notifyStatus",studyMessage.getNotifyStatus());
            mSQLiteDatabase.update("notify_message_info", values, "id=?",
                    new String[] { studyMessage.getId() });

        } catch (Exception e) {
            return false;
        }

        return true;

    }

    /**
     * 功能：更新单条数据的名称和头像
     * param：toName, toImageUrl
     * */
    public boolean updateOneGroupMessage(StudyMessage studyMessage) {
        try {

            if (mSQLiteDatabase == null) {
                return false;
            }

            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put("toName", studyMessage.getToName());
            // The key "toImageUrl" differs in case from the column "toImageURL". SQLite column
            // names are case-insensitive, so it writes the same column.
            values.put("toImageUrl", studyMessage.getToImageURL());
            mSQLiteDatabase.update("notify_message_info", values, "id=?", new String[] { studyMessage.getId() });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 功能：更新单个通知消息应答状态
     * param：messageId通知ＩＤ
     */
    public boolean updateNotifyMessagebyNotifyId(String messageid,int notifyStatus) {
        try {
            if (mSQLiteDatabase == null) {
                return false;
            }

            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put("notifyStatus", notifyStatus);
            mSQLiteDatabase.update("notify_message_info", values,
                    "messageid=?", new String[] { messageid });
        } catch (Exception e) {
            return false;
        }
        return true;
    }



    /**
     * 功能：更新单条数据的图片路径
     * param：imgContent
     * */
    public boolean setMessageImagePath(StudyMessage studyMessage) {
        try {

            if (mSQLiteDatabase == null) {
                return false;
            }

            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }
            ContentValues values = new ContentValues();
            // Only imgContent is written. The row is chosen by the message's id.
            values.put("imgContent", studyMessage.getImgContent());
            mSQLiteDatabase.update("notify_message_info", values, "id=?", new String[] { studyMessage.getId() });

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 从查询结果的当前行读取消息的全部属性
     */

    private void initStudyNotifyMessage(StudyMessage studyMessage,
                                        Cursor cursorMessageInfo) {

        // Reads every column by name from the cursor's current row, so the caller must already
        // have moved onto a row. The cursor must project all of these columns, as a select * on
        // this table does. Any getter exception propagates to the caller. In the paired-cursor
        // paths, that exception is caught by dealSmallBitmaptooLong.
        String id = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("id"));
        String toJid = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("toJid"));
        String toName = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("toName"));
        String toImageUrl = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("toImageURL"));

        String fromJID = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("fromJID"));
        String fromImageUrl = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("fromImageURL"));
        String fromName = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("fromName"));

        String senderJID = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("senderJID"));
        String senderImageUrl = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("senderImageURL"));
        String senderName = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("senderName"));
        int messageType = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("messageType"));
        int status = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("status"));
        int role = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("role"));
        int notifyStatus = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("notifyStatus"));
        int level = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("level"));
        String messageTitle = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("meaasgeTitle"));
        String textContent = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("textContent"));
        String imgContent = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("imgContent"));

        int audioLong = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("audioLong"));
        String audioContent = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("audioContent"));
        String note = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("note"));
        String notifyUrl = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("notifyUrl"));
        String date = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("date"));
        String smallBitmap = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("smallBitmap"));
        String notifyClassify = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("notifyClassify"));
        int statisticMark = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("statisticMark"));
        int statisticSumCount = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("statisticSumCount"));
        int accountType = cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("accountType"));
        String messageid = cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("messageid"));
        int unconfirmedCount= cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("unconfirmedCount"));
        int showType=cursorMessageInfo.getInt(cursorMessageInfo.getColumnIndex("showType"));
        String appointJids=cursorMessageInfo.getString(cursorMessageInfo.getColumnIndex("appointJids"));

        // The setters run in order, so an exception thrown later, at the date parse, leaves the
        // object partly filled.
        studyMessage.setId(id);
        studyMessage.setToJid(toJid);
        studyMessage.setToName(toName);
        studyMessage.setToImageURL(toImageUrl);
        studyMessage.setFromJID(fromJID);
        studyMessage.setFromName(fromName);
        studyMessage.setFromImageURL(fromImageUrl);
        studyMessage.setSenderJID(senderJID);
        studyMessage.setSenderName(senderName);
        studyMessage.setSenderImageUrl(senderImageUrl);
        studyMessage.setMessageType(messageType);
        studyMessage.setStatus(status);
        studyMessage.setNotifyStatus(notifyStatus);
        studyMessage.setRole(role);
        studyMessage.setMessageTitle(messageTitle);
        studyMessage.setTextContent(textContent);
        studyMessage.setImgContent(imgContent);
        studyMessage.setAudioLong(audioLong);
        studyMessage.setAudioContent(audioContent);
        studyMessage.setNote(note);
        studyMessage.setNotifyUrl(notifyUrl);
        studyMessage.setLevel(level);
        // Parses the stored decimal text back to a long. A null or non-numeric date throws
        // NumberFormatException, which reaches the caller's catch.
        studyMessage.setDate(Long.valueOf(date));
        studyMessage.setSmallBitmap(smallBitmap);
        studyMessage.setNotifyClassify(notifyClassify);
        studyMessage.setStatisticMark(statisticMark);
        studyMessage.setStatisticSumCount(statisticSumCount);
        studyMessage.setAccountType(accountType);
        studyMessage.setUnconfirmedCount(unconfirmedCount);
        studyMessage.setUrlMessageId(messageid);
        studyMessage.setShowType(showType);
        studyMessage.setAppointJids(appointJids);
    }
    /**
     * 功能：通过jid分页查询接收到的消息
     * param：jid jid号；
     * offset: 起始位置　pagingNum: 条数
     * */
    public boolean queryChatMessageListByOtherJid(List<StudyMessage> studyMessageList,
                                                  String jid, int offset,int pagingNum) {

        // Both queries use the same filter, order and limit, so the n-th row of each is the same
        // message. The id cursor lets the recovery path learn the id when the full row cannot be
        // read. LIMIT "offset,pagingNum" skips offset rows and returns at most pagingNum. For
        // example, offset 50 with pagingNum 50 gives messages 51 to 100, counting from the newest.
        // Types 300 and 301 are excluded.
        Cursor cursor = null,cursorId = null;
         try {
                if (mSQLiteDatabase == null) {
                    return false;
                }

                if (!tabbleIsExist("notify_message_info")) {
                    return false;
                }

                cursor = mSQLiteDatabase.query("notify_message_info", null, "toJid=? and messageType <>300 and messageType <>301",
                        new String[] {jid }, null, null, "date desc",offset+","+pagingNum);

                cursorId = mSQLiteDatabase.query("notify_message_info", new String[] { "id"}, "toJid=? and messageType <>300 and messageType <>301",
                        new String[] {jid }, null, null, "date desc",offset+","+pagingNum);

                // The loop stops when either cursor runs out. Rows are appended, and the caller's
                // list is not cleared first.
                while (cursor.moveToNext() && cursorId.moveToNext()) {
                    StudyMessage studyMessage = new StudyMessage();
                    dealSmallBitmaptooLong(cursor, cursorId, studyMessage);
                    studyMessageList.add(studyMessage);
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            finally {
                // Both cursors are closed here on every path, including the early return inside
                // the try.
                if (cursor != null && !cursor.isClosed())
                    cursor.close();
                if (cursorId != null && !cursorId.isClosed())
                    cursorId.close();
            }
            return false;
        }

    /**
     * Same query with the default page size of 50.
     */
    public boolean queryChatMessageListByOtherJid(List<StudyMessage> studyMessageList,
                                                  String jid, int offset){
        return queryChatMessageListByOtherJid(studyMessageList, jid, offset,normalCount);
    }

    /**
     * 功能：通过查询当前类型的消息
     * param：messageType 消息类型
     * */
    public boolean queryChatMessageListByMessageType(
            List<StudyMessage> studyMessageList, int messageType) {
        Cursor cursorMessageInfo = null;

        try {

            if (mSQLiteDatabase == null) {
                return false;
            }

            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }

            // messageType is formatted with %d, so it enters the SQL as an integer literal. Rows
            // are appended newest first. If an exception occurs midway, false is returned and the
            // rows already added stay in the list.
            String sqlQuery = String
                    .format("select *from notify_message_info where messageType=%d order by date desc",
                            messageType);
            cursorMessageInfo = mSQLiteDatabase.rawQuery(sqlQuery, null);

            while (cursorMessageInfo.moveToNext()) {

                StudyMessage studyMessage = new StudyMessage();
                initStudyNotifyMessage(studyMessage, cursorMessageInfo);
                studyMessageList.add(studyMessage);
            }

            cursorMessageInfo.close();
        } catch (Exception e) {
                return false;
        }

        return true;
    }

                /**
                 * 功能：通过查询当前类型最后一条以读或未读的消息
                 * param：messageType 消息类型; status 状态; showType
                 * */
    public StudyMessage queryLastestOneMsg(int messageType,int status,int showType){
        Cursor cursorMessageInfo = null;
        String sqlQuery;
        StudyMessage studyMessage=null;
        try {
            if (mSQLiteDatabase == null) {
                return null;
            }
            if (!tabbleIsExist("notify_message_info")) {
                return null;
            }

            // Takes the single newest row matching all three integers. The result is null when no
            // row matches, the handle or table is missing, or the read throws.
            sqlQuery = String.format("select * from notify_message_info where messageType=%d and status=%d and showType=%d order by date desc limit 1 offset 0 ",messageType,status,showType);
            cursorMessageInfo = mSQLiteDatabase.rawQuery(sqlQuery, null);
            if (cursorMessageInfo.moveToNext()){
                studyMessage = new StudyMessage();
                initStudyNotifyMessage(studyMessage, cursorMessageInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursorMessageInfo != null)
                cursorMessageInfo.close();
        }


            return studyMessage;
    }
    /**
     * 功能：查询未读消息条数
     * param：jid 群组jid号；classIsOpen 查询类型
     * classIsOpen = -1  查询该jid的未读消息条数（不含300、301类型）
     * classIsOpen = -2  查询所有未读消息条数（不含300、301类型）
     * classIsOpen = -3  查询所有未读消息条数
     * 其他值按level查询，jid传入""表示不限jid
     *
     * */
    public int queryNotifyMessageNotReadCount(String jid, int classIsOpen) {
        // Counts unread rows, meaning status 0 with showType not 1. Mode -1 is one jid, -2 is all
        // jids, and -3 also includes types 300 and 301. Any other value is taken as a level. For
        // example, 2 with jid "" counts level-2 rows across all jids, while 2 with "g1" limits the
        // count to toJid "g1". A null jid in the level modes throws at length() and the method
        // returns 0.
        int count = 0;
        Cursor cursor = null;

        try {
            if (mSQLiteDatabase == null){
                return count;
            }
            if (!tabbleIsExist("notify_message_info")){
                return count;
            }
            String sqlQuery = "";
            String[] args = null;

            // "ShowType" and "showType" name the same column, because SQLite column names are
            // case-insensitive.
            if (classIsOpen == -1) {
                sqlQuery = "select count(*) from notify_message_info where toJid=? and ShowType<>1 and status=0 and messageType <>300 and messageType <>301";
                args = new String[] { jid };
            } else if (classIsOpen == -2) {
                sqlQuery = "select count(*) from notify_message_info where ShowType<>1 and status=0 and messageType <>300 and messageType <>301";
            }else if (classIsOpen == -3) {
                sqlQuery = "select count(*) from notify_message_info where ShowType<>1 and status=0";
            }else if (jid.length()==0) {// 按level查询，不限jid
                sqlQuery = String
                        .format("select count(*) from notify_message_info where level=%d and  ShowType<>1 and status=0 and messageType <>300 and messageType <>301",
                                classIsOpen);
            } else {// 按jid和level查询
                sqlQuery = String
                        .format("select count(*) from notify_message_info where toJid=? and  ShowType<>1 and status=0 and level=%d and messageType <>300 and messageType <>301",
                                classIsOpen);
                args = new String[] { jid };
            }
            // args stays null for the modes whose SQL has no placeholder.
            cursor = mSQLiteDatabase.rawQuery(sqlQuery, args);
            if (cursor != null){
                // count(*) returns one row, so the loop assigns count exactly once.
                while (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
                cursor.close();
            }
      } catch (Exception e) {
            return 0;
        }
        return count;
    }

    /**
     * 功能：查询最早一条通知消息未读消息
     *
     * */
    public StudyMessage queryFirstNotReadMessage(String toJid){
        Cursor cursor = null;
        StudyMessage studyMessage=null;
            try {
                if (mSQLiteDatabase == null){
                    return null;
                }
                if (!tabbleIsExist("notify_message_info")){
                    return null;
                }
                String sqlQuery = "";
                // Ascending date order with limit 1 gives the oldest unread message for the jid.
                // The result is null if none exists.
                sqlQuery = "select * from notify_message_info where toJid=? and ShowType<>1 and status=0 and messageType <>300 and messageType <>301 order by date limit 1 offset 0";
             cursor = mSQLiteDatabase.rawQuery(sqlQuery, new String[] { toJid });

                while (cursor.moveToNext()) {
                    studyMessage = new StudyMessage();
                    initStudyNotifyMessage(studyMessage, cursor);
                }
                cursor.close();
        } catch (Exception e) {
            // On an exception the current reference is returned. It is null unless an object was
            // created before the failure, in which case it may be only partly filled.
            return studyMessage;
        }
        return studyMessage;
    }

    /**
     * 功能查询通知消息未读消息的所点名群成员
     */
    public ArrayList<String>queryClusterNotifyMessageNotReadAppointJids(String toJid){
        Cursor cursor = null;
        ArrayList<String>jidlist=new ArrayList<>();
        try {
            if (mSQLiteDatabase == null){
                return jidlist;
            }
            if (!tabbleIsExist("notify_message_info")){
                return jidlist;
            }
            String sqlQuery = "";
            // Returns one string per unread row for the jid, as stored. Each may be a
            // comma-separated list or null, and none is split into individual jids here.
            sqlQuery = "select appointJids from notify_message_info where toJid=? and ShowType<>1 and status=0 and messageType <>300 and messageType <>301";
            cursor = mSQLiteDatabase.rawQuery(sqlQuery, new String[] { toJid });

            while (cursor.moveToNext()) {
                jidlist.add(cursor.getString(0));
            }
            cursor.close();
        } catch (Exception e) {
            return jidlist;
        }
        return jidlist;
    }

    /**
     * 功能,查询最新或最早一条通知消息@我的未读消息
     * @param order 0：最早一条，其他：最新一条
     */
    public StudyMessage queryLatestOrFirstHasAppointjidsMessage(String jid,String myjid,int order){
        Cursor cursor = null;
        StudyMessage studyMessage=null;
        try {
            if (mSQLiteDatabase == null){
                return null;
            }
            if (!tabbleIsExist("notify_message_info")){
                return null;
            }
            String sqlQuery ="";
           // appointJids is matched as a comma-separated jid list with no spaces, using four
           // tests: the whole value equals myjid, it ends with ",myjid", it contains ",myjid,", or
           // it starts with "myjid,". For example, "a,b,c" with myjid "b" matches the third test,
           // while "ab,c" matches none. order 0 sorts ascending and returns the earliest message;
           // any other value returns the newest.
           if(order==0) {
               sqlQuery = "select * from notify_message_info where toJid=?" +
                       " and ShowType<>1 and status=0 and messageType <>300 and messageType <>301 " +
                       "and (appointJids=? or appointJids like ? " +
                       "or appointJids like ? or appointJids " +
                       "like ?) order by date limit 1 offset 0";

           }else {
               sqlQuery = "select * from notify_message_info where toJid=?" +
                       " and ShowType<>1 and status=0 and messageType <>300 and messageType <>301 " +
                       "and (appointJids=? or appointJids like ? " +
                       "or appointJids like ? or appointJids " +
                       "like ?) order by date desc limit 1 offset 0";
           }
            // Argument order must follow placeholder order: toJid first, then the exact value and
            // the three LIKE patterns.
            cursor = mSQLiteDatabase.rawQuery(sqlQuery,
                    new String[] { jid, myjid, "%," + myjid, "%," + myjid + ",%", myjid + ",%" });

            while (cursor.moveToNext()) {
                studyMessage = new StudyMessage();
                initStudyNotifyMessage(studyMessage, cursor);
            }
            cursor.close();
        } catch (Exception e) {
            return studyMessage;
        }
        return studyMessage;

    }

    /**
     * 功能，查询某通知消息中@我的未应答消息列表
     * @param date 为0时不限时间，否则只查询该时间之后的消息
     */
    public ArrayList<StudyMessage>queryNotReadAppointjidsMessages(String toJid,String myjid,long date){
        ArrayList<StudyMessage>studyMessages=new ArrayList<>();
        Cursor cursor = null;
        StudyMessage studyMessage=null;
        try {
            if (mSQLiteDatabase == null){
                return studyMessages;
            }
            if (!tabbleIsExist("notify_message_info")){
                return studyMessages;
            }
            String sqlQuery ="";
            // This query filters on notifyStatus=0, meaning not yet answered, rather than on
            // status. A date of 0 means no lower bound. Any other value is concatenated into the
            // SQL as "date >" followed by the number. Results are in ascending date order.
            if(date==0) {
                sqlQuery = "select * from notify_message_info where toJid=?" +
                        " and ShowType<>1 and notifyStatus=0 and messageType <>300 and messageType <>301 " +
                        "and (appointJids=? or appointJids like ? " +
                        "or appointJids like ? or appointJids " +
                        "like ?) order by date";

            }else {
                sqlQuery = "select * from notify_message_info where toJid=?" +
                        " and ShowType<>1 and notifyStatus=0 and messageType <>300 and messageType <>301 and date >"+date+
                        " and (appointJids=? or appointJids like ? " +
                        "or appointJids like ? or appointJids " +
                        "like ?) order by date";
            }
            cursor = mSQLiteDatabase.rawQuery(sqlQuery,
                    new String[] { toJid, myjid, "%," + myjid, "%," + myjid + ",%", myjid + ",%" });

            while (cursor.moveToNext()) {
                studyMessage = new StudyMessage();
                initStudyNotifyMessage(studyMessage, cursor);
                studyMessages.add(studyMessage);
            }
            cursor.close();
        } catch (Exception e) {
            return studyMessages;
        }
        return studyMessages;
    }

    /**
     * 根据时间段查询历史记录
     */

    public boolean queryChatMessageList2CertainTimeMessage(List<StudyMessage> studyMessageList, String jid, long minTime, long maxTime) {
        // BETWEEN includes both minTime and maxTime. The two queries match row for row, so the id
        // cursor stays aligned with the full one. Rows are visited newest first.
        Cursor cursor = null, cursorId = null;
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql = "select * from notify_message_info where toJid=? and messageType <>300 and messageType <>301 and date between " + minTime + " and " + maxTime + " order by date desc";
            cursor = mSQLiteDatabase.rawQuery(sql, new String[] { jid });

            String sqlId = "select id from notify_message_info where toJid=? and messageType <>300 and messageType <>301 and date between " + minTime + " and " + maxTime + " order by date desc";
            cursorId = mSQLiteDatabase.rawQuery(sqlId, new String[] { jid });
            while (cursor.moveToNext() && cursorId.moveToNext()) {
                StudyMessage studyMessage = new StudyMessage();
                dealSmallBitmaptooLong(cursor, cursorId, studyMessage);
                //已在列表中的消息不重复加入
                if (!Tools.isMessageInList(studyMessageList, studyMessage))
                    studyMessageList.add(studyMessage);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (cursorId != null && !cursorId.isClosed())
                cursorId.close();
        }
    }

    /**
     * Deletes by row id. A missing id deletes nothing and still returns true.
     */
    public boolean deleteOneNotifyMessage(StudyMessage studyMessage){
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql = "delete from notify_message_info  where id=?";
            mSQLiteDatabase.execSQL(sql, new Object[] { studyMessage.getId() });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 删除指定jid的所有数据
     * @param toJid 群组id
     */
    public boolean deleteNotifyMessage(String toJid){
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql = "delete from notify_message_info  where toJid=?";
            mSQLiteDatabase.execSQL(sql, new Object[] { toJid });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 删除所有消息
     */
    public boolean deleteAllMessage(){
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql = String.format("delete from notify_message_info");
            mSQLiteDatabase.execSQL(sql);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 删除某发送者某类型的消息
     * @param senderJid 发送者jid
     * @param messageType 消息类型
     */
    public boolean deleteNotifyMessageByMessageType(String senderJid,int messageType){
        // Matches on senderJID, not fromJID. messageType enters the SQL through %d.
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql = String.format("delete from notify_message_info  where senderJID=? and messageType=%d",messageType);
            mSQLiteDatabase.execSQL(sql, new Object[] { senderJid });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 更改该群所有消息的状态和showType
     * @param jid
     * @param showType
     * @param status
     */
    public boolean updateShowTypebyJid(String jid,int showType,int status){
        // Changes every row of the group except types 300 and 301, which keep their values.
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql =String.format("update notify_message_info set showType=%d,status=%d where toJid=? and messageType <>300 and messageType <>301",showType,status);
            mSQLiteDatabase.execSQL(sql, new Object[] { jid });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 更改所有消息的状态和showType
     * @param showType
     * @param status
     */
    public boolean updateShowType(int showType,int status){
        // Applies to every row in the table, whatever its jid or type.
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql =String.format("update notify_message_info set showType=%d,status=%d",showType,status);
            mSQLiteDatabase.execSQL(sql);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 根据消息id更新通知消息的应答状态
     * @param notifyStatus
     * @param infoId
     */
    public boolean updateNotifyStatusById(int notifyStatus,String infoId){
        // Selects by row id. updateNotifyMessagebyNotifyId selects by messageid instead.
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql =String.format("update notify_message_info set notifyStatus=%d where id=?",notifyStatus);
            mSQLiteDatabase.execSQL(sql, new Object[] { infoId });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 更新该群组所有未读消息状态
     * @param status 消息状态
     * @param toJid  群组jid
     */
    public boolean updateMessageStatusByGroupJid(int status,String toJid){
        // Only rows still at status 0 change. For example, status 1 with a group jid turns all of
        // that group's unread rows to 1 and leaves the others untouched.
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }
            String sql =String.format("update notify_message_info set status=%d where toJid=? and status=0",status);
            mSQLiteDatabase.execSQL(sql, new Object[] { toJid });
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 更改某时间之前、符合消息类型条件的消息状态和showType
     * @param status
     * @param showType
     * @param date 截止时间
     * @param messageType 拼接在messageType=之后的条件
     */
    public boolean setStatusAndShowType(int status,int showType,String date,String messageType){
        // messageType is spliced into the SQL unchanged, inside parentheses. For example, "301 or
        // messageType=400" yields "(messageType=301 or messageType=400)". date is bound as a
        // parameter for the "<=" test.
        try {
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }
            String sql =String.format("update notify_message_info set status=%d,showType=%d" +
                    " where date<=?"+" and (messageType=%s)",status,showType,messageType);
            mSQLiteDatabase.execSQL(sql, new Object[] { date });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 通知消息首页各群最近一条消息列表
     */
    public boolean queryMessageRecentlyMessageList(List<StudyMessage>studyMessageList,int offset){
        Cursor cursorClass = null,cursorId = null;
        try {
            if (mSQLiteDatabase == null) {
                return false;
            }

            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }
            // Produces one row per toJid among rows with showType not 1 and types other than 300
            // and 301, with groups ordered by date, newest first. The inner query sorts by
            // ascending date before grouping.
            String sql_msg = "select *from (select *from notify_message_info " +
                        "where showType <>1 and messageType <>300 and messageType <>301 order by date) AS T group by T.toJid order by T.date desc";
            // Same statement, projecting only id, so each row lines up with the matching row of
            // the full query.
            String sql_id = "select id from (select *from notify_message_info " +
                    "where showType <>1 and messageType <>300 and messageType <>301 order by date) AS T group by T.toJid order by T.date desc";
            cursorClass = mSQLiteDatabase.rawQuery(sql_msg,null);
            cursorId = mSQLiteDatabase.rawQuery(sql_id,null);
            while (cursorClass.moveToNext()&&cursorId.moveToNext()){
                StudyMessage studyMessage=new StudyMessage();
                dealSmallBitmaptooLong(cursorClass,cursorId,studyMessage);
                if (studyMessage.getMessageType() == 300) {
                    //300类型消息放到消息列表最上面
                    studyMessageList.add(0, studyMessage);
                }else {
                    studyMessageList.add(studyMessage);
                }
            }
            cursorClass.close();
            cursorId.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * 处理数据库中数据过长导致读取失败的问题：清空smallBitmap后按id重新读取
     * @param cursor
     * @param cursorId
     * @param studyMessage
     */
    public void dealSmallBitmaptooLong(Cursor cursor,Cursor cursorId,StudyMessage studyMessage){
        // Reads the current row into the object. If the exception message contains the
        // CursorWindow read error, the method blanks that row's smallBitmap in the database and
        // reads the row again by id. Any other exception is dropped, leaving the object empty or
        // partly filled, and the callers add it anyway.
        try{
            initStudyNotifyMessage(studyMessage, cursor);
        }catch (Exception e){
            if (e.getMessage().contains("Couldn't read row 0, col 0 from CursorWindow")){
              // The index comes from the full cursor but is used on the id-only cursor. Both carry
              // id first, because the table was created with id as its only column and all others
              // were added after it.
              String id =  cursorId.getString(cursor.getColumnIndex("id"));
                // Blanking must come before the reread. Otherwise queryOneMessageByid would meet
                // the same oversized value again.
                setSmallBitmapNull(id);
                queryOneMessageByid(studyMessage,id);
            }
        }
    }

    /**
     * 在某一条消息数据过长的情况下，清空数据库中这条消息的smallBitmap字段
     */
    public boolean setSmallBitmapNull(String id){
        try{
            if (mSQLiteDatabase == null){
                return false;
            }
            if (!tabbleIsExist("notify_message_info")){
                return false;
            }

            // Writes an empty string rather than NULL. True is returned only when the update
            // statement ran.
            String sql = "update notify_message_info set smallBitmap='' where id=?";
            mSQLiteDatabase.execSQL(sql, new Object[] { id });
            return true;
        }catch (Exception e){
            e.getMessage();
        }
        return false;
    }

    /**
     * 根据id重新读取一条消息
     */
    public StudyMessage queryOneMessageByid(StudyMessage studyMessage,String id){
        // Fills the object passed in from the row with this id and returns that same object,
        // unchanged if no row exists or the read fails. Null comes back only when the handle or
        // table is missing.
        Cursor cursor = null;
        try{
            if (mSQLiteDatabase == null){
                return null;
            }
            if (!tabbleIsExist("notify_message_info")){
                return null;
            }

            String sql = "select *from notify_message_info where id=?";
            cursor = mSQLiteDatabase.rawQuery(sql, new String[] { id });
            while (cursor.moveToNext()){
                initStudyNotifyMessage(studyMessage,cursor);
            }
            return studyMessage;
        }catch (Exception e){
            return studyMessage;
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    /**
     * 查询该jid最近一条note不为空的消息
     */
    public StudyMessage queryLastTrainMessage(StudyMessage studyMessage,String toJid){
        Cursor cursor = null;
        try{
            if (mSQLiteDatabase == null){
                return null;
            }
            if (!tabbleIsExist("notify_message_info")){
                return null;
            }

            // note<>'' excludes both empty and NULL notes, since a comparison with NULL is never
            // true. Of the rest, the newest row for the jid is taken. The object passed in comes
            // back unchanged if nothing matches.
            String sql = "select *from notify_message_info where toJid=? and note<>'' order by date desc limit 1 offset 0";
            cursor = mSQLiteDatabase.rawQuery(sql, new String[] { toJid });
            if (!cursor.moveToNext()){
                return studyMessage;
            }
            initStudyNotifyMessage(studyMessage,cursor);
            return studyMessage;
        }catch (Exception e){
            return studyMessage;
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    /**
     * 某时间之前最近一条通知消息
     */
    public StudyMessage getRecentTopMessage(String toJid,String date){
        Cursor cursor = null;
        Cursor cursorId = null;
        StudyMessage studyMessage = new StudyMessage();
        boolean isSuccess = false;
        try {
            if (mSQLiteDatabase == null) {
                return null;
            }
            if (!tabbleIsExist("notify_message_info")) {
                return null;
            }
            // Finds the newest message strictly before date, which is bound as a string parameter.
            // Both queries return the same single row, so the id cursor lines up for recovery.
            String sql = "select *from notify_message_info where toJid=? and date<? order by date desc limit 1 offset 0";
            String sqlId = "select id from notify_message_info where toJid=? and date<? order by date desc limit 1 offset 0";
            cursor = mSQLiteDatabase.rawQuery(sql, new String[] { toJid, date });
            cursorId = mSQLiteDatabase.rawQuery(sqlId, new String[] { toJid, date });
            while (cursor.moveToNext()&&cursorId.moveToNext()) {
                dealSmallBitmaptooLong(cursor, cursorId, studyMessage);
                isSuccess = true;
            }
            cursor.close();
            cursorId.close();

            // isSuccess is set only after a row was read, so null means no matching row.
            // Exceptions are swallowed and also yield null.
            if (isSuccess){
                return studyMessage;
            }
        }catch (Exception e){
        }
        return null;

    }

    /**
     * 最近一条role为1的通知消息
     */
    public StudyMessage getTopMessage(String toJid){
        if (mSQLiteDatabase == null) {
            return null;
        }
        if (!tabbleIsExist("notify_message_info")){
            return null;
        }
            Cursor cursor = null;
            Cursor cursorId = null;
            StudyMessage studyMessage = null;
        boolean isSuccess = false;
        try {
            // Takes the newest row for the jid whose role is 1. It returns null when none exists
            // or a read throws.
            String sql = "select *from notify_message_info where toJid=? and role=1 order by date desc limit 1 offset 0";
            cursor = mSQLiteDatabase.rawQuery(sql, new String[] { toJid });

            String sqlId = "select id from notify_message_info where toJid=? and role=1 order by date desc limit 1 offset 0";
            cursorId = mSQLiteDatabase.rawQuery(sqlId, new String[] { toJid });
            studyMessage = new StudyMessage();
            while (cursor.moveToNext()&&cursorId.moveToNext()) {
                dealSmallBitmaptooLong(cursor, cursorId, studyMessage);
                isSuccess = true;
            }
            cursor.close();
            cursorId.close();
            if (isSuccess){
                return studyMessage;
            }

        }catch (Exception e){
        }

        return null;

    }

    /***
     * 直接查询未读的301/400类型通知消息
     */
    public boolean queryNotReadSafeMessages(ArrayList<StudyMessage> nmsglist, String myJID) {

        Cursor cursor = null;
        try {

            if (mSQLiteDatabase == null) {
                return false;
            }
            if (!tabbleIsExist("notify_message_info")) {
                return false;
            }

            // 筛选出未读且不是自己发出的消息
            String sql = "select * from notify_message_info where (messageType=301 or messageType=400) and status=0 and showType=0 and fromJID<>? order by date desc";
            cursor = mSQLiteDatabase.rawQuery(sql, new String[] { myJID });

            while (cursor.moveToNext()) {
                StudyMessage nm = new StudyMessage();
                initStudyNotifyMessage(nm, cursor);
                // Messages for which Utils.selectIs400OutofDate returns true are not added. Rows
                // are appended newest first, and an exception returns false while keeping the rows
                // already added.
                if(! Utils.selectIs400OutofDate(nm)){//过期的消息不加入

                    nmsglist.add(nm);
                }
            }

            cursor.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * 判断该jid下是否存在403类型的消息
     */
    public boolean queryYaEndMsg(String beginJid) {

        Cursor cursor = null;
        try {
            if (mSQLiteDatabase == null)
                return false;

            if (!tabbleIsExist("notify_message_info"))
                return false;
            // Counts type-403 rows for the jid. Any count above zero returns true; no row, a zero
            // count or an error returns false.
            String sql = "select count(*) as endNumb " +
                    "from notify_message_info " +
                    "where messageType=403 and toJid=? ";
            cursor = mSQLiteDatabase.rawQuery(sql, new String[] { beginJid });
            if (cursor.moveToNext()) {
                int endNumb = cursor.getInt(cursor.getColumnIndex("endNumb"));
                if (endNumb > 0) {
                    //存在则返回true
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }
}
