/*
 * Maps UinGoalType objects to the UIN_GOAL_TYPE SQLite table for greenDAO, keyed by the string id.
 * Twenty-one columns are TEXT, read and written as Java strings without parsing, and the last two
 * are nullable INTEGER columns held as Integer. bindValues writes the fields to 1-based parameters
 * 1 to 23, readEntity reads them back from cursor columns offset to offset+22, and both follow the
 * ordinals in Properties, so a column added or moved must change all of them together.
 */
package com.dallavex.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UIN_GOAL_TYPE".
*/
public class UinGoalTypeDao extends AbstractDao<UinGoalType, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "UIN_GOAL_TYPE";

    /**
     * Properties of entity UinGoalType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key flag; readKey, getKey and updateKeyAfterInsert all
         * use this id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "PARENT_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property ParentName = new Property(3, String.class, "parentName", false, "PARENT_NAME");
        public final static Property TypeName = new Property(4, String.class, "typeName", false, "TYPE_NAME");
        /**
         * IS_PUBLIC and IS_CHARGE are typed String here, not boolean, so whatever text the entity
         * holds is stored unchanged and any query on them must compare strings.
         */
        public final static Property IsPublic = new Property(5, String.class, "isPublic", false, "IS_PUBLIC");
        public final static Property IsCharge = new Property(6, String.class, "isCharge", false, "IS_CHARGE");
        public final static Property Trade = new Property(7, String.class, "trade", false, "TRADE");
        public final static Property CompanyId = new Property(8, String.class, "companyId", false, "COMPANY_ID");
        public final static Property UserName = new Property(9, String.class, "userName", false, "USER_NAME");
        /**
         * COUNT is also a String column, so ordering or comparing it in SQL follows text rules:
         * "10" sorts before "9".
         */
        public final static Property Count = new Property(10, String.class, "count", false, "COUNT");
        public final static Property FilePath = new Property(11, String.class, "filePath", false, "FILE_PATH");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        /**
         * The fields ending in Json, and the id lists such as FlowIds and FormIds, are plain TEXT;
         * this DAO stores whatever string it is given and never parses it.
         */
        public final static Property KeyResultJson = new Property(13, String.class, "keyResultJson", false, "KEY_RESULT_JSON");
        public final static Property FlowIds = new Property(14, String.class, "flowIds", false, "FLOW_IDS");
        public final static Property Content = new Property(15, String.class, "content", false, "CONTENT");
        public final static Property AdminUserNames = new Property(16, String.class, "adminUserNames", false, "ADMIN_USER_NAMES");
        public final static Property FormIds = new Property(17, String.class, "formIds", false, "FORM_IDS");
        public final static Property ContentJson = new Property(18, String.class, "contentJson", false, "CONTENT_JSON");
        public final static Property ObjectJson = new Property(19, String.class, "objectJson", false, "OBJECT_JSON");
        public final static Property TeamIds = new Property(20, String.class, "teamIds", false, "TEAM_IDS");
        /**
         * IsReward and IsExamine are the only Integer properties; being boxed they can be null,
         * and the schema declares their columns without NOT NULL.
         */
        public final static Property IsReward = new Property(21, Integer.class, "isReward", false, "IS_REWARD");
        public final static Property IsExamine = new Property(22, Integer.class, "isExamine", false, "IS_EXAMINE");
    }


    /**
     * Builds the DAO from greenDAO's per-table configuration without a session.
     */
    public UinGoalTypeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the session to the base class.
     */
    public UinGoalTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the statement CREATE TABLE IF NOT EXISTS "UIN_GOAL_TYPE", a no-op
        // when the table exists; false makes an existing table an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; the other 22 columns accept NULL, matching the null checks in
        // bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"UIN_GOAL_TYPE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"PARENT_ID\" TEXT," + // 1: parentId
                "\"TYPE\" TEXT," + // 2: type
                "\"PARENT_NAME\" TEXT," + // 3: parentName
                "\"TYPE_NAME\" TEXT," + // 4: typeName
                "\"IS_PUBLIC\" TEXT," + // 5: isPublic
                "\"IS_CHARGE\" TEXT," + // 6: isCharge
                "\"TRADE\" TEXT," + // 7: trade
                "\"COMPANY_ID\" TEXT," + // 8: companyId
                "\"USER_NAME\" TEXT," + // 9: userName
                "\"COUNT\" TEXT," + // 10: count
                "\"FILE_PATH\" TEXT," + // 11: filePath
                "\"CREATE_TIME\" TEXT," + // 12: createTime
                "\"KEY_RESULT_JSON\" TEXT," + // 13: keyResultJson
                "\"FLOW_IDS\" TEXT," + // 14: flowIds
                "\"CONTENT\" TEXT," + // 15: content
                "\"ADMIN_USER_NAMES\" TEXT," + // 16: adminUserNames
                "\"FORM_IDS\" TEXT," + // 17: formIds
                "\"CONTENT_JSON\" TEXT," + // 18: contentJson
                "\"OBJECT_JSON\" TEXT," + // 19: objectJson
                "\"TEAM_IDS\" TEXT," + // 20: teamIds
                "\"IS_REWARD\" INTEGER," + // 21: isReward
                "\"IS_EXAMINE\" INTEGER);"); // 22: isExamine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "UIN_GOAL_TYPE", harmless when the table is
        // missing; false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UIN_GOAL_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UinGoalType entity) {
        // Statements are reused, so earlier bindings are cleared before any are set; every field
        // below is bound only when non-null, and an unbound parameter then goes in as NULL rather
        // than keeping another entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, which the NOT NULL primary key on ID rejects.
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(4, parentName);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(5, typeName);
        }
 
        // Parameter index is always the Property ordinal plus one: isPublic has ordinal 5 and
        // binds at 6.
        String isPublic = entity.getIsPublic();
        if (isPublic != null) {
            stmt.bindString(6, isPublic);
        }
 
        String isCharge = entity.getIsCharge();
        if (isCharge != null) {
            stmt.bindString(7, isCharge);
        }
 
        String trade = entity.getTrade();
        if (trade != null) {
            stmt.bindString(8, trade);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(9, companyId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(10, userName);
        }
 
        // count, ordinal 10, binds at 11 as a string, with no numeric conversion.
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(11, count);
        }
 
        // filePath is stored as the given text; this DAO does not check that the path exists.
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        // createTime is kept as text, so no date parsing or time-zone conversion happens on write.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        // Strings such as keyResultJson are bound whole; no size limit is applied here.
        String keyResultJson = entity.getKeyResultJson();
        if (keyResultJson != null) {
            stmt.bindString(14, keyResultJson);
        }
 
        // flowIds, ordinal 14, binds at 15.
        String flowIds = entity.getFlowIds();
        if (flowIds != null) {
            stmt.bindString(15, flowIds);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        String adminUserNames = entity.getAdminUserNames();
        if (adminUserNames != null) {
            stmt.bindString(17, adminUserNames);
        }
 
        String formIds = entity.getFormIds();
        if (formIds != null) {
            stmt.bindString(18, formIds);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(19, contentJson);
        }
 
        String objectJson = entity.getObjectJson();
        if (objectJson != null) {
            stmt.bindString(20, objectJson);
        }
 
        // teamIds, ordinal 20, is the last String and binds at 21; the two Integer fields follow.
        String teamIds = entity.getTeamIds();
        if (teamIds != null) {
            stmt.bindString(21, teamIds);
        }
 
        // The Integer is unboxed for bindLong only after the null check, so null stays NULL in the
        // column while a value such as 1 is stored as the integer 1 at parameter 22.
        Integer isReward = entity.getIsReward();
        if (isReward != null) {
            stmt.bindLong(22, isReward);
        }
 
        Integer isExamine = entity.getIsExamine();
        if (isExamine != null) {
            // isExamine, ordinal 22, is the last parameter, 23.
            stmt.bindLong(23, isExamine);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UinGoalType entity) {
        // Same field order and null handling as the DatabaseStatement overload, for Android's
        // SQLiteStatement; both must change together or the two write paths will put values in
        // different columns.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String parentName = entity.getParentName();
        if (parentName != null) {
            stmt.bindString(4, parentName);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(5, typeName);
        }
 
        String isPublic = entity.getIsPublic();
        if (isPublic != null) {
            stmt.bindString(6, isPublic);
        }
 
        String isCharge = entity.getIsCharge();
        if (isCharge != null) {
            stmt.bindString(7, isCharge);
        }
 
        String trade = entity.getTrade();
        if (trade != null) {
            stmt.bindString(8, trade);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(9, companyId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(10, userName);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(11, count);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String keyResultJson = entity.getKeyResultJson();
        if (keyResultJson != null) {
            stmt.bindString(14, keyResultJson);
        }
 
        String flowIds = entity.getFlowIds();
        if (flowIds != null) {
            stmt.bindString(15, flowIds);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        String adminUserNames = entity.getAdminUserNames();
        if (adminUserNames != null) {
            stmt.bindString(17, adminUserNames);
        }
 
        String formIds = entity.getFormIds();
        if (formIds != null) {
            stmt.bindString(18, formIds);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(19, contentJson);
        }
 
        String objectJson = entity.getObjectJson();
        if (objectJson != null) {
            stmt.bindString(20, objectJson);
        }
 
        String teamIds = entity.getTeamIds();
        if (teamIds != null) {
            stmt.bindString(21, teamIds);
        }
 
        Integer isReward = entity.getIsReward();
        if (isReward != null) {
            // Same unboxing after the null check as the other overload.
            stmt.bindLong(22, isReward);
        }
 
        Integer isExamine = entity.getIsExamine();
        if (isExamine != null) {
            stmt.bindLong(23, isExamine);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id at column offset+0; offset lets the entity's columns start later in a
        // wider cursor, such as one from a join.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UinGoalType readEntity(Cursor cursor, int offset) {
        // Argument i of the 23-argument constructor comes from cursor column offset+i, so the
        // constructor's parameter order must equal the column order; the two Integer columns are
        // read with getInt only when not NULL, so a missing isReward stays null instead of being
        // read as a number.
        UinGoalType entity = new UinGoalType( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isPublic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isCharge
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // trade
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // count
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // filePath
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // keyResultJson
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // flowIds
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // content
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // adminUserNames
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // formIds
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // contentJson
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // objectJson
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // teamIds
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // isReward
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // isExamine
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UinGoalType entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same offsets as
        // the constructor path; NULL columns set the field to null rather than leaving its old
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // isPublic at offset+5 comes back as the stored string, unchanged.
        entity.setIsPublic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsCharge(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTrade(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKeyResultJson(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFlowIds(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // content at offset+15 mirrors parameter 16 in bindValues.
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAdminUserNames(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFormIds(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContentJson(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setObjectJson(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTeamIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // getInt runs only for non-NULL columns; with offset 0, isReward is column 21 and
        // isExamine column 22.
        entity.setIsReward(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIsExamine(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UinGoalType entity, long rowId) {
        // The id comes from the caller, not from SQLite, so rowId is ignored and the existing id
        // is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(UinGoalType entity) {
        if(entity != null) {
            // A null entity yields a null key; otherwise the id, which may itself be null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UinGoalType entity) {
        // An entity has a key exactly when its id is non-null; an empty string counts as a key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets the base class refresh a loaded entity in place through the setter-based
        // readEntity.
        return true;
    }
    
}
