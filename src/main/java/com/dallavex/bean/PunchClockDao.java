/*
 * Maps PunchClock objects to the PUNCH_CLOCK SQLite table for greenDAO, keyed by the string uid.
 * Writes go through bindValues, which copies the getters into 1-based statement parameters; reads
 * go through readEntity, which pulls the same fields from a cursor starting at a given column
 * offset. Column order is fixed in three places that must agree: the Properties ordinals, the
 * CREATE TABLE statement and the bind and read sequences.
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
 * DAO for table "PUNCH_CLOCK".
*/
public class PunchClockDao extends AbstractDao<PunchClock, String> {

    public static final String TABLENAME = "PUNCH_CLOCK";

    /**
     * Properties of entity PunchClock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its column ordinal, Java type, field name, primary-key flag and
         * column name; uid is the only one flagged as key, and ordinal 0 is where readKey looks.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property StartTime = new Property(3, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "END_TIME");
        public final static Property MapCoordinate = new Property(5, String.class, "mapCoordinate", false, "MAP_COORDINATE");
        public final static Property Scope = new Property(6, String.class, "scope", false, "SCOPE");
        /**
         * Declared as primitive boolean, so the column holds 0 or 1 and is NOT NULL in the schema.
         */
        public final static Property IsOpen = new Property(7, boolean.class, "isOpen", false, "IS_OPEN");
    }


    public PunchClockDao(DaoConfig config) {
        super(config);
    }
    
    public PunchClockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PUNCH_CLOCK" and
        // does nothing when the table is present; with false it fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUNCH_CLOCK\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"USER_NAME\" TEXT," + // 1: userName
                "\"GROUP_ID\" TEXT," + // 2: groupId
                "\"START_TIME\" TEXT," + // 3: startTime
                "\"END_TIME\" TEXT," + // 4: endTime
                "\"MAP_COORDINATE\" TEXT," + // 5: mapCoordinate
                "\"SCOPE\" TEXT," + // 6: scope
                "\"IS_OPEN\" INTEGER NOT NULL);"); // 7: isOpen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "PUNCH_CLOCK", a no-op on a missing table;
        // false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNCH_CLOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PunchClock entity) {
        // Compiled statements are reused across entities, so old bindings are cleared first;
        // otherwise a field that is null now would keep the previous entity's value instead of
        // binding NULL.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            // A null uid is not bound and so goes in as NULL, which the NOT NULL primary key on
            // UID rejects.
            stmt.bindString(1, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(4, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String mapCoordinate = entity.getMapCoordinate();
        if (mapCoordinate != null) {
            stmt.bindString(6, mapCoordinate);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(7, scope);
        }
        // Parameter 8 is column ordinal 7; true is stored as 1 and false as 0, and it is always
        // bound because a primitive boolean cannot be null.
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PunchClock entity) {
        // Same binding sequence as the DatabaseStatement overload, for Android's own
        // SQLiteStatement; a change to one must be made to the other or the two write paths will
        // store different columns.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(4, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String mapCoordinate = entity.getMapCoordinate();
        if (mapCoordinate != null) {
            stmt.bindString(6, mapCoordinate);
        }
 
        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(7, scope);
        }
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so with offset 0 the key
        // is column 0, UID; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PunchClock readEntity(Cursor cursor, int offset) {
        // Cursor column offset+i feeds constructor argument i; IS_OPEN is read as a short and any
        // non-zero value counts as true, matching the 1 and 0 written by bindValues.
        PunchClock entity = new PunchClock( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mapCoordinate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // scope
            cursor.getShort(offset + 7) != 0 // isOpen
        );
        return entity;
    }
     
    /**
     * Refills an existing object through its setters in the same column order as the
     * constructor-based readEntity, so every field is overwritten, including with null.
     */
    @Override
    public void readEntity(Cursor cursor, PunchClock entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMapCoordinate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScope(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsOpen(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(PunchClock entity, long rowId) {
        // The key is the uid chosen by the caller, not the SQLite row id, so rowId is ignored and
        // the entity's own uid is returned.
        return entity.getUid();
    }
    
    @Override
    public String getKey(PunchClock entity) {
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PunchClock entity) {
        // An entity counts as having a key exactly when its uid is non-null; no format or
        // emptiness check is made.
        return entity.getUid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that loaded entities can be refreshed in place, which the
        // setter-based readEntity provides.
        return true;
    }
    
}
