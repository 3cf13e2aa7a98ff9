/*
 * Maps the AddressChildBean model onto a Realm table named class_AddressChildBean, whose nine
 * nullable string columns mirror the bean's fields. createRealmObjectSchema and initTable set up
 * the schema and table, while validateTable checks an existing file and returns the column indices
 * for this model. Each proxy instance is bound to one table row through proxyState and columnInfo,
 * which injectObjectContext fills from BaseRealm's object context before any accessor runs.
 * Objects enter the table either through the JSON readers, copy and copyOrUpdate, which go through
 * the accessors, or through the insert methods, which write cells directly by native table
 * pointer. createDetachedCopy works the other way and reads a row back into a plain bean.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.kt360.safe.anew.model.bean.AddressChildBean;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces the bean's plain fields with row access. Every realmGet$/realmSet$ pair reads or writes
 * one cell of the row held in proxyState, found by the matching index in columnInfo, so the values
 * live in the table rather than in this object.
 */
public class AddressChildBeanRealmProxy extends AddressChildBean
        implements RealmObjectProxy, AddressChildBeanRealmProxyInterface {

    /**
     * Holds the column position of each of the nine fields in one table. The accessors and the
     * static insert methods pass these positions to Row and Table calls, so an instance only fits
     * the table it was built or copied from.
     */
    static final class AddressChildBeanColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each index starts as the value getValidColumnIndex finds for the field's name and can
         * later be replaced by copyColumnInfoFrom. Nothing else in this class assigns them.
         */
        public long userSexIndex;
        public long deptNameIndex;
        public long userPhoneIndex;
        public long postNameIndex;
        public long roleNameIndex;
        public long userHeadPhotoIndex;
        public long userNameIndex;
        public long userCodeIndex;
        public long lastLoginTimeIndex;

        /**
         * Resolves all nine indices by name in the given table. It passes path and the class name
         * so that a failed lookup can name the file and class it concerns, and it records each
         * name-to-index pair for setIndicesMap.
         */
        AddressChildBeanColumnInfo(String path, Table table) {
            // Sized for the nine entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.userSexIndex = getValidColumnIndex(path, table, "AddressChildBean", "userSex");
            indicesMap.put("userSex", userSexIndex);
            this.deptNameIndex = getValidColumnIndex(path, table, "AddressChildBean", "deptName");
            indicesMap.put("deptName", deptNameIndex);
            this.userPhoneIndex = getValidColumnIndex(path, table, "AddressChildBean", "userPhone");
            indicesMap.put("userPhone", userPhoneIndex);
            this.postNameIndex = getValidColumnIndex(path, table, "AddressChildBean", "postName");
            indicesMap.put("postName", postNameIndex);
            this.roleNameIndex = getValidColumnIndex(path, table, "AddressChildBean", "roleName");
            indicesMap.put("roleName", roleNameIndex);
            this.userHeadPhotoIndex = getValidColumnIndex(path, table, "AddressChildBean", "userHeadPhoto");
            indicesMap.put("userHeadPhoto", userHeadPhotoIndex);
            this.userNameIndex = getValidColumnIndex(path, table, "AddressChildBean", "userName");
            indicesMap.put("userName", userNameIndex);
            this.userCodeIndex = getValidColumnIndex(path, table, "AddressChildBean", "userCode");
            indicesMap.put("userCode", userCodeIndex);
            this.lastLoginTimeIndex = getValidColumnIndex(path, table, "AddressChildBean", "lastLoginTime");
            indicesMap.put("lastLoginTime", lastLoginTimeIndex);

            // Called only after all nine puts, so the map passed on always holds every field.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException when given any other ColumnInfo subclass, so
            // callers must pair infos for this same model.
            final AddressChildBeanColumnInfo otherInfo = (AddressChildBeanColumnInfo) other;
            this.userSexIndex = otherInfo.userSexIndex;
            this.deptNameIndex = otherInfo.deptNameIndex;
            this.userPhoneIndex = otherInfo.userPhoneIndex;
            this.postNameIndex = otherInfo.postNameIndex;
            this.roleNameIndex = otherInfo.roleNameIndex;
            this.userHeadPhotoIndex = otherInfo.userHeadPhotoIndex;
            this.userNameIndex = otherInfo.userNameIndex;
            this.userCodeIndex = otherInfo.userCodeIndex;
            this.lastLoginTimeIndex = otherInfo.lastLoginTimeIndex;

            // Takes over the other info's name-to-index map as well, so the map and the nine index
            // fields stay in agreement.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone to this type, so callers get the nine index fields without a
         * cast of their own.
         */
        @Override
        public final AddressChildBeanColumnInfo clone() {
            return (AddressChildBeanColumnInfo) super.clone();
        }

    }

    /**
     * Assigned only by injectObjectContext from the object context's column info. The accessors
     * dereference it without a null check and rely on it being set in the same call that creates
     * proxyState.
     */
    private AddressChildBeanColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs. Every accessor tests it first, so whichever method
     * touches the proxy first, the constructor or a setter, performs the injection, and later
     * calls skip it.
     */
    private ProxyState<AddressChildBean> proxyState;
    /**
     * Field names in the same order as the properties in createRealmObjectSchema and the columns
     * in initTable. getFieldNames hands out this list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userSex");
        fieldNames.add("deptName");
        fieldNames.add("userPhone");
        fieldNames.add("postName");
        fieldNames.add("roleName");
        fieldNames.add("userHeadPhoto");
        fieldNames.add("userName");
        fieldNames.add("userCode");
        fieldNames.add("lastLoginTime");
        // Wrapped read-only because getFieldNames returns this one shared list to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The null check covers the case where a setter already ran the injection before this body.
     * Injecting a second time would replace the row binding with a new ProxyState.
     */
    AddressChildBeanRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Marks construction finished on proxyState. The setters read this through
        // isUnderConstruction to choose between the construction-time write path and the checked
        // Row path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies this proxy's binding out of BaseRealm.objectContext: the column info, the Realm, the
     * row, the accept-default-value flag and the excluded field names. The context must already
     * describe this object's row when construction starts, since nothing here checks it.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context's column info was built for this model. Any other
        // ColumnInfo type throws ClassCastException here.
        this.columnInfo = (AddressChildBeanColumnInfo) context.getColumnInfo();
        // A fresh ProxyState tied to this instance. The lines after it configure the state, so
        // accessors see a complete binding only once this method returns.
        this.proxyState = new ProxyState<AddressChildBean>(AddressChildBean.class, this);
        // The Realm and the row decide where every accessor reads and writes. The
        // accept-default-value flag set below is what the setters consult while construction is
        // unfinished.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the userSex cell of the bound row at userSexIndex. checkIfValid on the Realm runs
     * before every read, so a Realm that is no longer usable is reported there rather than at the
     * row.
     */
    @SuppressWarnings("cast")
    public String realmGet$userSex() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The row is addressed with columnInfo's index, so a columnInfo built for another table
        // would read a different column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userSexIndex);
    }

    /**
     * Has two write paths. While the proxy is still under construction, it writes only if the
     * context allowed default values; it goes through the row's Table with a trailing true flag
     * and skips checkIfValid. After construction it checks the Realm and writes through the Row.
     * In both paths null becomes setNull, which the nullable column accepts.
     */
    public void realmSet$userSex(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // With the flag off, values assigned during construction are dropped, and the row's
            // cells keep what they held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes by column index and the row's own index on its table, with no validity check
            // on the Realm first.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userSexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userSexIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Only the finished-object path checks the Realm before writing.
        proxyState.getRealm$realm().checkIfValid();
        // Example: realmSet$userSex(null) on a finished proxy calls setNull on userSexIndex, while
        // realmSet$userSex("F") calls setString with "F".
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userSexIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userSexIndex, value);
        }
    }

    /**
     * Same read path as realmGet$userSex, on deptNameIndex. The cast to java.lang.String only
     * restates the declared return type.
     */
    @SuppressWarnings("cast")
    public String realmGet$deptName() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deptNameIndex);
    }

    /**
     * Same two-branch write as realmSet$userSex, on deptNameIndex. Example: during construction
     * with acceptDefaultValue false, realmSet$deptName("Sales") returns at once and the cell keeps
     * its current value.
     */
    public void realmSet$deptName(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deptNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deptNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deptNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deptNameIndex, value);
        }
    }

    /**
     * Reads the userPhone cell after the validity check. A stored value is passed back as the cell
     * gives it, with no defaulting here.
     */
    @SuppressWarnings("cast")
    public String realmGet$userPhone() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userPhoneIndex);
    }

    /**
     * Writes userPhone. On a finished proxy, realmSet$userPhone("123") validates the Realm and
     * then calls Row.setString on userPhoneIndex, while null takes the setNull branch instead.
     */
    public void realmSet$userPhone(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userPhoneIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userPhoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userPhoneIndex, value);
        }
    }

    /**
     * Reads postName through postNameIndex after the Realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$postName() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postNameIndex);
    }

    /**
     * Writes postName. Under construction with the flag on, null goes to Table.setNull and any
     * other value to Table.setString, both addressed by postNameIndex and the row's own index.
     */
    public void realmSet$postName(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.postNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.postNameIndex, value);
        }
    }

    /**
     * Reads roleName through roleNameIndex. The proxyState null check lets this getter run even if
     * it is the first method to touch the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$roleName() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roleNameIndex);
    }

    /**
     * Writes roleName with the same rules. The construction-time branch returns early in every
     * case, so it never reaches the checkIfValid call below.
     */
    public void realmSet$roleName(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roleNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.roleNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roleNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.roleNameIndex, value);
        }
    }

    /**
     * Reads userHeadPhoto as a plain string from its column. No conversion or lookup happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$userHeadPhoto() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userHeadPhotoIndex);
    }

    /**
     * Writes userHeadPhoto. Example: after construction, realmSet$userHeadPhoto(null) validates
     * the Realm and then clears the cell with Row.setNull on userHeadPhotoIndex.
     */
    public void realmSet$userHeadPhoto(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userHeadPhotoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userHeadPhotoIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userHeadPhotoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userHeadPhotoIndex, value);
        }
    }

    /**
     * Reads userName from userNameIndex. The getter injects the context itself if it runs before
     * the constructor body.
     */
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Writes userName. A call made while the proxy is under construction and default values are
     * refused leaves the cell unchanged and reports nothing to the caller.
     */
    public void realmSet$userName(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
        }
    }

    /**
     * Reads userCode through userCodeIndex, after checkIfValid on the bound Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$userCode() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userCodeIndex);
    }

    /**
     * Writes userCode. The null test picks setNull or setString in each branch, so a null argument
     * never reaches setString.
     */
    public void realmSet$userCode(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userCodeIndex, value);
        }
    }

    /**
     * Reads lastLoginTime. It is stored and returned as a string like the other eight fields, and
     * no date parsing happens in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastLoginTime() {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastLoginTimeIndex);
    }

    /**
     * Writes lastLoginTime with the same construction and finished-object branches as the other
     * setters, addressed by lastLoginTimeIndex.
     */
    public void realmSet$lastLoginTime(String value) {
        if (proxyState == null) {
            // Called from constructor when target is not available yet.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastLoginTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastLoginTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastLoginTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastLoginTimeIndex, value);
        }
    }

    /**
     * Registers the AddressChildBean class in the given schema with nine STRING properties, each
     * built with the same three false flags. When the class is already present it returns the
     * existing entry unchanged, so calling this twice neither duplicates nor alters properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("AddressChildBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AddressChildBean");
            realmObjectSchema.add(new Property("userSex", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("deptName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("userPhone", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("postName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("roleName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("userHeadPhoto", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("userName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("userCode", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("lastLoginTime", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("AddressChildBean");
    }

    /**
     * Creates class_AddressChildBean with nine STRING columns, each added with a trailing true so
     * that it accepts null. Both the setters' setNull branches and validateTable's nullability
     * checks depend on that. An existing table is returned as found, without checking its columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_AddressChildBean")) {
            Table table = sharedRealm.getTable("class_AddressChildBean");
            table.addColumn(RealmFieldType.STRING, "userSex", true);
            table.addColumn(RealmFieldType.STRING, "deptName", true);
            table.addColumn(RealmFieldType.STRING, "userPhone", true);
            table.addColumn(RealmFieldType.STRING, "postName", true);
            table.addColumn(RealmFieldType.STRING, "roleName", true);
            table.addColumn(RealmFieldType.STRING, "userHeadPhoto", true);
            table.addColumn(RealmFieldType.STRING, "userName", true);
            table.addColumn(RealmFieldType.STRING, "userCode", true);
            table.addColumn(RealmFieldType.STRING, "lastLoginTime", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_AddressChildBean");
    }

    /**
     * Checks an existing file against this model and, on success, returns the column indices to
     * use. Each failure throws RealmMigrationNeededException with the file path. The failures are:
     * a missing table, fewer than nine columns, or extra columns unless allowExtraColumns is set.
     * For each field they are also a missing name, a non-STRING type, or a column that does not
     * accept null.
     */
    public static AddressChildBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_AddressChildBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AddressChildBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AddressChildBean");
        final long columnCount = table.getColumnCount();
        // Example: 8 columns always fails. 10 columns only logs at debug level when
        // allowExtraColumns is true, and fails otherwise. Exactly 9 skips this block.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Keying by name lets the checks below ignore column order. Extra columns, when allowed,
        // are also recorded here but are never examined.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need its indices.
        final AddressChildBeanColumnInfo columnInfo = new AddressChildBeanColumnInfo(sharedRealm.getPath(), table);

        // Each field gets three checks in this order: present, STRING, nullable. The type lookup
        // cannot yield null because presence was checked first.
        if (!columnTypes.containsKey("userSex")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userSex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userSex") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userSex' in existing Realm file.");
        }
        // The column must accept null, since the setters and insertOrUpdate write null into it.
        if (!table.isColumnNullable(columnInfo.userSexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userSex' is required. Either set @Required to field 'userSex' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deptName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deptName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deptName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'deptName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deptNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deptName' is required. Either set @Required to field 'deptName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userPhone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userPhone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userPhone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userPhone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userPhoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userPhone' is required. Either set @Required to field 'userPhone' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("postName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'postName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'postName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.postNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'postName' is required. Either set @Required to field 'postName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roleName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roleName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roleName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'roleName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.roleNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'roleName' is required. Either set @Required to field 'roleName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userHeadPhoto")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userHeadPhoto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userHeadPhoto") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userHeadPhoto' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userHeadPhotoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userHeadPhoto' is required. Either set @Required to field 'userHeadPhoto' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userName' is required. Either set @Required to field 'userName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userCode' is required. Either set @Required to field 'userCode' or migrate using RealmObjectSchema.setNullable().");
        }
        // lastLoginTime goes through the same three checks as every other field, so a file that
        // stores it as another type fails here.
        if (!columnTypes.containsKey("lastLoginTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastLoginTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastLoginTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastLoginTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastLoginTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastLoginTime' is required. Either set @Required to field 'lastLoginTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all nine fields pass, so every index in columnInfo names a nullable
        // string column.
        return columnInfo;
    }

    /**
     * The same name that initTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_AddressChildBean";
    }

    /**
     * Returns the shared read-only list, which callers cannot change.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object first, then applies only the keys present in json. A key holding
     * JSON null sets the field to null, any other value goes through getString, and an absent key
     * leaves the field as creation left it. Example: {"userName":"A","deptName":null} sets
     * userName to A and deptName to null and touches none of the other seven fields.
     */
    @SuppressWarnings("cast")
    public static AddressChildBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The object exists in the table before any field is set, so a JSONException partway
        // through leaves it with only the earlier fields applied.
        final AddressChildBean obj = realm.createObjectInternal(AddressChildBean.class, true, Collections.<String>emptyList());
        // Testing has before isNull separates an absent key, which is ignored, from an explicit
        // null, which clears the field.
        if (json.has("userSex")) {
            if (json.isNull("userSex")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userSex(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userSex((String) json.getString("userSex"));
            }
        }
        if (json.has("deptName")) {
            if (json.isNull("deptName")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$deptName(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$deptName((String) json.getString("deptName"));
            }
        }
        if (json.has("userPhone")) {
            if (json.isNull("userPhone")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userPhone(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userPhone((String) json.getString("userPhone"));
            }
        }
        if (json.has("postName")) {
            if (json.isNull("postName")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$postName(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$postName((String) json.getString("postName"));
            }
        }
        if (json.has("roleName")) {
            if (json.isNull("roleName")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$roleName(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$roleName((String) json.getString("roleName"));
            }
        }
        if (json.has("userHeadPhoto")) {
            if (json.isNull("userHeadPhoto")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userHeadPhoto(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userHeadPhoto((String) json.getString("userHeadPhoto"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("userCode")) {
            if (json.isNull("userCode")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userCode(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$userCode((String) json.getString("userCode"));
            }
        }
        if (json.has("lastLoginTime")) {
            if (json.isNull("lastLoginTime")) {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$lastLoginTime(null);
            } else {
                ((AddressChildBeanRealmProxyInterface) obj).realmSet$lastLoginTime((String) json.getString("lastLoginTime"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain AddressChildBean, then copies it into realm in one step,
     * so nothing reaches the Realm if the stream fails partway. Keys may arrive in any order,
     * unknown keys are skipped, and a repeated key overwrites the earlier value.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static AddressChildBean createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // An unmanaged bean, so the setters here act on the bean itself. The managed object
        // returned comes from copyToRealm below.
        final AddressChildBean obj = new AddressChildBean();
        // beginObject and endObject bracket exactly one object, so the reader must be positioned
        // at its opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userSex")) {
                // A null token must still be consumed with skipValue, or the next nextName would
                // meet the null instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userSex(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userSex((String) reader.nextString());
                }
            } else if (name.equals("deptName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$deptName(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$deptName((String) reader.nextString());
                }
            } else if (name.equals("userPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userPhone(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userPhone((String) reader.nextString());
                }
            } else if (name.equals("postName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$postName(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$postName((String) reader.nextString());
                }
            } else if (name.equals("roleName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$roleName(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$roleName((String) reader.nextString());
                }
            } else if (name.equals("userHeadPhoto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userHeadPhoto(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userHeadPhoto((String) reader.nextString());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userName(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("userCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userCode(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$userCode((String) reader.nextString());
                }
            } else if (name.equals("lastLoginTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$lastLoginTime(null);
                } else {
                    ((AddressChildBeanRealmProxyInterface) obj).realmSet$lastLoginTime((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown key, nested objects and arrays included,
                // which keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides whether object needs copying. A managed object from another thread's Realm is
     * rejected, and one already managed by a Realm at the same path comes back unchanged. An
     * object already in cache returns its earlier copy, and anything else goes to copy.
     */
    public static AddressChildBean copyOrUpdate(Realm realm, AddressChildBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            // An object from a Realm on another thread fails here with IllegalArgumentException
            // before any of its cells are read.
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The same path means the same file, so the object is returned as it is and no new row
            // is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to copies made earlier in the same operation, so a source
        // reached twice yields one copy.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AddressChildBean) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new managed row and copies the nine fields into it, reading from the source's
     * getters and writing through the new proxy's setters. A cache hit returns the earlier copy
     * without touching it.
     */
    public static AddressChildBean copy(Realm realm, AddressChildBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (AddressChildBean) realmObject;
        } else {
            AddressChildBean realmObject2 =
                realm.createObjectInternal(AddressChildBean.class, false, Collections.<String>emptyList());
            // Recorded before the fields are copied, so any lookup of newObject during the copy
            // finds this object rather than starting another.
            cache.put(newObject, (RealmObjectProxy) realmObject2);
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$userSex(((AddressChildBeanRealmProxyInterface) newObject).realmGet$userSex());
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$deptName(((AddressChildBeanRealmProxyInterface) newObject).realmGet$deptName());
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$userPhone(((AddressChildBeanRealmProxyInterface) newObject).realmGet$userPhone());
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$postName(((AddressChildBeanRealmProxyInterface) newObject).realmGet$postName());
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$roleName(((AddressChildBeanRealmProxyInterface) newObject).realmGet$roleName());
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$userHeadPhoto(((AddressChildBeanRealmProxyInterface) newObject).realmGet$userHeadPhoto());
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$userName(((AddressChildBeanRealmProxyInterface) newObject).realmGet$userName());
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$userCode(((AddressChildBeanRealmProxyInterface) newObject).realmGet$userCode());
            ((AddressChildBeanRealmProxyInterface) realmObject2).realmSet$lastLoginTime(((AddressChildBeanRealmProxyInterface) newObject).realmGet$lastLoginTime());
            return realmObject2;
        }
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index. An
     * object already managed by a Realm at the same path adds no row and returns its current
     * index. Otherwise one empty row is appended and only the non-null fields are set, so a null
     * field keeps the new row's initial cell value.
     */
    public static long insert(Realm realm, AddressChildBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AddressChildBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Column positions come from realm's schema here rather than from a proxy, since object
        // may be a plain bean with no columnInfo of its own.
        AddressChildBeanColumnInfo columnInfo = (AddressChildBeanColumnInfo) realm.schema.getColumnInfo(AddressChildBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the fields are written, mapping object to its new row index.
        cache.put(object, rowIndex);
        String realmGet$userSex = ((AddressChildBeanRealmProxyInterface)object).realmGet$userSex();
        if (realmGet$userSex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSexIndex, rowIndex, realmGet$userSex, false);
        }
        String realmGet$deptName = ((AddressChildBeanRealmProxyInterface)object).realmGet$deptName();
        if (realmGet$deptName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deptNameIndex, rowIndex, realmGet$deptName, false);
        }
        String realmGet$userPhone = ((AddressChildBeanRealmProxyInterface)object).realmGet$userPhone();
        if (realmGet$userPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, realmGet$userPhone, false);
        }
        String realmGet$postName = ((AddressChildBeanRealmProxyInterface)object).realmGet$postName();
        if (realmGet$postName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postNameIndex, rowIndex, realmGet$postName, false);
        }
        String realmGet$roleName = ((AddressChildBeanRealmProxyInterface)object).realmGet$roleName();
        if (realmGet$roleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleNameIndex, rowIndex, realmGet$roleName, false);
        }
        String realmGet$userHeadPhoto = ((AddressChildBeanRealmProxyInterface)object).realmGet$userHeadPhoto();
        if (realmGet$userHeadPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHeadPhotoIndex, rowIndex, realmGet$userHeadPhoto, false);
        }
        String realmGet$userName = ((AddressChildBeanRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$userCode = ((AddressChildBeanRealmProxyInterface)object).realmGet$userCode();
        if (realmGet$userCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCodeIndex, rowIndex, realmGet$userCode, false);
        }
        String realmGet$lastLoginTime = ((AddressChildBeanRealmProxyInterface)object).realmGet$lastLoginTime();
        if (realmGet$lastLoginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, realmGet$lastLoginTime, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert, with the table pointer and column info looked up once for the whole
     * iterator. Objects already in cache are skipped, so an object that appears twice gets one
     * row. Managed objects from the same Realm record their existing index and add nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AddressChildBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        AddressChildBeanColumnInfo columnInfo = (AddressChildBeanColumnInfo) realm.schema.getColumnInfo(AddressChildBean.class);
        AddressChildBean object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (AddressChildBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // continue skips the field writes, since that row already holds this object's
                    // values.
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$userSex = ((AddressChildBeanRealmProxyInterface)object).realmGet$userSex();
                if (realmGet$userSex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userSexIndex, rowIndex, realmGet$userSex, false);
                }
                String realmGet$deptName = ((AddressChildBeanRealmProxyInterface)object).realmGet$deptName();
                if (realmGet$deptName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deptNameIndex, rowIndex, realmGet$deptName, false);
                }
                String realmGet$userPhone = ((AddressChildBeanRealmProxyInterface)object).realmGet$userPhone();
                if (realmGet$userPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, realmGet$userPhone, false);
                }
                String realmGet$postName = ((AddressChildBeanRealmProxyInterface)object).realmGet$postName();
                if (realmGet$postName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postNameIndex, rowIndex, realmGet$postName, false);
                }
                String realmGet$roleName = ((AddressChildBeanRealmProxyInterface)object).realmGet$roleName();
                if (realmGet$roleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleNameIndex, rowIndex, realmGet$roleName, false);
                }
                String realmGet$userHeadPhoto = ((AddressChildBeanRealmProxyInterface)object).realmGet$userHeadPhoto();
                if (realmGet$userHeadPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userHeadPhotoIndex, rowIndex, realmGet$userHeadPhoto, false);
                }
                String realmGet$userName = ((AddressChildBeanRealmProxyInterface)object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$userCode = ((AddressChildBeanRealmProxyInterface)object).realmGet$userCode();
                if (realmGet$userCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCodeIndex, rowIndex, realmGet$userCode, false);
                }
                String realmGet$lastLoginTime = ((AddressChildBeanRealmProxyInterface)object).realmGet$lastLoginTime();
                if (realmGet$lastLoginTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, realmGet$lastLoginTime, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, but every field is written, with nativeSetNull for nulls, so
     * each cell of the new row reflects the object. A row is appended for each object that is not
     * already managed by this Realm's file, and no existing row is searched for.
     */
    public static long insertOrUpdate(Realm realm, AddressChildBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AddressChildBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        AddressChildBeanColumnInfo columnInfo = (AddressChildBeanColumnInfo) realm.schema.getColumnInfo(AddressChildBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$userSex = ((AddressChildBeanRealmProxyInterface)object).realmGet$userSex();
        if (realmGet$userSex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSexIndex, rowIndex, realmGet$userSex, false);
        } else {
            // An explicit null write, where insert would leave the cell untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.userSexIndex, rowIndex, false);
        }
        String realmGet$deptName = ((AddressChildBeanRealmProxyInterface)object).realmGet$deptName();
        if (realmGet$deptName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deptNameIndex, rowIndex, realmGet$deptName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deptNameIndex, rowIndex, false);
        }
        String realmGet$userPhone = ((AddressChildBeanRealmProxyInterface)object).realmGet$userPhone();
        if (realmGet$userPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, realmGet$userPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, false);
        }
        String realmGet$postName = ((AddressChildBeanRealmProxyInterface)object).realmGet$postName();
        if (realmGet$postName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postNameIndex, rowIndex, realmGet$postName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postNameIndex, rowIndex, false);
        }
        String realmGet$roleName = ((AddressChildBeanRealmProxyInterface)object).realmGet$roleName();
        if (realmGet$roleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleNameIndex, rowIndex, realmGet$roleName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleNameIndex, rowIndex, false);
        }
        String realmGet$userHeadPhoto = ((AddressChildBeanRealmProxyInterface)object).realmGet$userHeadPhoto();
        if (realmGet$userHeadPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHeadPhotoIndex, rowIndex, realmGet$userHeadPhoto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userHeadPhotoIndex, rowIndex, false);
        }
        String realmGet$userName = ((AddressChildBeanRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$userCode = ((AddressChildBeanRealmProxyInterface)object).realmGet$userCode();
        if (realmGet$userCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCodeIndex, rowIndex, realmGet$userCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userCodeIndex, rowIndex, false);
        }
        String realmGet$lastLoginTime = ((AddressChildBeanRealmProxyInterface)object).realmGet$lastLoginTime();
        if (realmGet$lastLoginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, realmGet$lastLoginTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-Realm rules as the batch insert.
     * Each new row gets all nine cells written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AddressChildBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        AddressChildBeanColumnInfo columnInfo = (AddressChildBeanColumnInfo) realm.schema.getColumnInfo(AddressChildBean.class);
        AddressChildBean object = null;
        while (objects.hasNext()) {
            object = (AddressChildBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each object not yet in cache gets its own appended row, whose index is recorded
                // before any cell is written.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$userSex = ((AddressChildBeanRealmProxyInterface)object).realmGet$userSex();
                if (realmGet$userSex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userSexIndex, rowIndex, realmGet$userSex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userSexIndex, rowIndex, false);
                }
                String realmGet$deptName = ((AddressChildBeanRealmProxyInterface)object).realmGet$deptName();
                if (realmGet$deptName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deptNameIndex, rowIndex, realmGet$deptName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deptNameIndex, rowIndex, false);
                }
                String realmGet$userPhone = ((AddressChildBeanRealmProxyInterface)object).realmGet$userPhone();
                if (realmGet$userPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, realmGet$userPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userPhoneIndex, rowIndex, false);
                }
                String realmGet$postName = ((AddressChildBeanRealmProxyInterface)object).realmGet$postName();
                if (realmGet$postName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postNameIndex, rowIndex, realmGet$postName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postNameIndex, rowIndex, false);
                }
                String realmGet$roleName = ((AddressChildBeanRealmProxyInterface)object).realmGet$roleName();
                if (realmGet$roleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleNameIndex, rowIndex, realmGet$roleName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleNameIndex, rowIndex, false);
                }
                String realmGet$userHeadPhoto = ((AddressChildBeanRealmProxyInterface)object).realmGet$userHeadPhoto();
                if (realmGet$userHeadPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userHeadPhotoIndex, rowIndex, realmGet$userHeadPhoto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userHeadPhotoIndex, rowIndex, false);
                }
                String realmGet$userName = ((AddressChildBeanRealmProxyInterface)object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$userCode = ((AddressChildBeanRealmProxyInterface)object).realmGet$userCode();
                if (realmGet$userCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCodeIndex, rowIndex, realmGet$userCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userCodeIndex, rowIndex, false);
                }
                String realmGet$lastLoginTime = ((AddressChildBeanRealmProxyInterface)object).realmGet$lastLoginTime();
                if (realmGet$lastLoginTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, realmGet$lastLoginTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastLoginTimeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged AddressChildBean holding the row's nine values. For each source object,
     * cache records the copy and the smallest depth at which it was reached. A later visit at the
     * same or greater depth returns that copy untouched, while a shallower visit refills the same
     * copy and lowers minDepth. Example: an object first reached at depth 2 and then at depth 1
     * has the second call rewrite its copy's fields and store minDepth 1.
     */
    public static AddressChildBean createDetachedCopy(AddressChildBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 allows only currentDepth 0, so currentDepth 1 returns null. A null
        // realmObject also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AddressChildBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AddressChildBean)cachedObject.object;
            } else {
                unmanagedObject = (AddressChildBean)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A source object not yet seen gets a plain bean, cached with the current depth before
            // its fields are set.
            unmanagedObject = new AddressChildBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$userSex(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$userSex());
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$deptName(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$deptName());
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$userPhone(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$userPhone());
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$postName(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$postName());
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$roleName(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$roleName());
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$userHeadPhoto(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$userHeadPhoto());
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$userName(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$userName());
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$userCode(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$userCode());
        ((AddressChildBeanRealmProxyInterface) unmanagedObject).realmSet$lastLoginTime(((AddressChildBeanRealmProxyInterface) realmObject).realmGet$lastLoginTime());
        return unmanagedObject;
    }

    /**
     * Reads every field through the getters, after RealmObject.isValid has confirmed the object,
     * so an unusable one prints "Invalid object" instead of reading cells. Example output:
     * AddressChildBean = [{userSex:null},{deptName:Sales},...], with the nine fields in
     * FIELD_NAMES order and null printed as the word null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AddressChildBean = [");
        stringBuilder.append("{userSex:");
        // Non-null values are read twice, once for the test and once to append.
        stringBuilder.append(realmGet$userSex() != null ? realmGet$userSex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deptName:");
        stringBuilder.append(realmGet$deptName() != null ? realmGet$deptName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPhone:");
        stringBuilder.append(realmGet$userPhone() != null ? realmGet$userPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postName:");
        stringBuilder.append(realmGet$postName() != null ? realmGet$postName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roleName:");
        stringBuilder.append(realmGet$roleName() != null ? realmGet$roleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userHeadPhoto:");
        stringBuilder.append(realmGet$userHeadPhoto() != null ? realmGet$userHeadPhoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCode:");
        stringBuilder.append(realmGet$userCode() != null ? realmGet$userCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastLoginTime:");
        stringBuilder.append(realmGet$lastLoginTime() != null ? realmGet$lastLoginTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the binding injected at construction, which is null only while injectObjectContext
     * has not yet run.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its values: the Realm path, the table name and the row
     * index. Two proxies bound to the same row hash alike. Example: with a null path and table
     * name, the steps give 527, then 16337, then 31*16337 + 5 = 506452 for row 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the long index into an int. For any index below
        // 2^32 this is simply the index cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another AddressChildBeanRealmProxy bound to the same row, meaning the same
     * Realm path, table name and row index. Field values are never compared, and the exact-class
     * test means a plain AddressChildBean never equals a proxy. These are the same three inputs
     * hashCode uses, so equal proxies hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;

        AddressChildBeanRealmProxy aAddressChildBean = (AddressChildBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAddressChildBean.proxyState.getRealm$realm().getPath();
        // A comparison that tolerates null: two null paths count as equal, but one null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAddressChildBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compares the row index last, once the path and table name already agree.
        if (proxyState.getRow$realm().getIndex() != aAddressChildBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
