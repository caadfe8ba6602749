/*
 * Maps GroupInfo to the GROUP_INFO table for greenDAO: nine TEXT columns with ID as the primary
 * key. bindValues copies an entity into a prepared statement, and readEntity and readKey rebuild
 * it from a cursor. getKey, hasKey and updateKeyAfterInsert make greenDAO identify rows by the id
 * string. The ordinal in Properties, the statement slot minus one and the cursor offset all follow
 * the same column order, so reordering one means reordering all of them.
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
 * DAO for table "GROUP_INFO".
*/
public class GroupInfoDao extends AbstractDao<GroupInfo, String> {

    /**
     * Table name, matching the quoted name used in the SQL below.
     */
    public static final String TABLENAME = "GROUP_INFO";

    /**
     * Properties of entity GroupInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged true as the primary key; every property is a String, even the two
         * counts.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
        public final static Property Username = new Property(5, String.class, "username", false, "USERNAME");
        public final static Property TximGroupId = new Property(6, String.class, "tximGroupId", false, "TXIM_GROUP_ID");
        public final static Property OnlineNum = new Property(7, String.class, "onlineNum", false, "ONLINE_NUM");
        public final static Property MemberNum = new Property(8, String.class, "memberNum", false, "MEMBER_NUM");
    }


    public GroupInfoDao(DaoConfig config) {
        super(config);
    }
    
    public GroupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " is inserted only when asked for, so createAllTables(db, true) can run
        // against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; the other eight columns accept NULL, which is how null fields are
        // stored.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: groupId
                "\"NAME\" TEXT," + // 2: name
                "\"ICON\" TEXT," + // 3: icon
                "\"MSG_TYPE\" TEXT," + // 4: msgType
                "\"USERNAME\" TEXT," + // 5: username
                "\"TXIM_GROUP_ID\" TEXT," + // 6: tximGroupId
                "\"ONLINE_NUM\" TEXT," + // 7: onlineNum
                "\"MEMBER_NUM\" TEXT);"); // 8: memberNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfo entity) {
        // Clearing first makes each skipped null field end up NULL instead of keeping a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        // For example, id "g1" with a null name binds slot 1 to "g1" and leaves slot 3 NULL; slot
        // n is column n-1 in Properties.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
 
        String tximGroupId = entity.getTximGroupId();
        if (tximGroupId != null) {
            stmt.bindString(7, tximGroupId);
        }
 
        String onlineNum = entity.getOnlineNum();
        if (onlineNum != null) {
            stmt.bindString(8, onlineNum);
        }
 
        // The last slot, 9, matches MEMBER_NUM, the ninth column.
        String memberNum = entity.getMemberNum();
        if (memberNum != null) {
            stmt.bindString(9, memberNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfo entity) {
        // The same binding as the DatabaseStatement version, for the raw Android statement type;
        // the two must stay identical.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
 
        String tximGroupId = entity.getTximGroupId();
        if (tximGroupId != null) {
            stmt.bindString(7, tximGroupId);
        }
 
        String onlineNum = entity.getOnlineNum();
        if (onlineNum != null) {
            stmt.bindString(8, onlineNum);
        }
 
        String memberNum = entity.getMemberNum();
        if (memberNum != null) {
            stmt.bindString(9, memberNum);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GroupInfo readEntity(Cursor cursor, int offset) {
        // Every column is null-checked, since all but ID may hold NULL; offset lets the entity
        // start partway through a row, as in joined queries.
        GroupInfo entity = new GroupInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // username
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tximGroupId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // onlineNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // memberNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupInfo entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTximGroupId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOnlineNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMemberNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(GroupInfo entity, long rowId) {
        // The id string is the key, so the SQLite rowId is ignored after an insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(GroupInfo entity) {
        // A null entity gives a null key rather than an error.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupInfo entity) {
        // An entity with no id is treated as not yet keyed.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO refresh and update existing entities.
        return true;
    }
    
}
