/*
 * Maps PunchClockInfoLog objects to the PUNCH_CLOCK_INFO_LOG SQLite table for greenDAO, keyed by
 * the user name text. Four places follow the same column order: the Property index in Properties,
 * the column order in createTable, the bind positions in bindValues (one higher, because binds
 * start at 1), and the cursor offsets in readKey and readEntity. That order is user name, AM flag,
 * PM flag, date, so a change to one place needs the same change in the other three. The user name
 * alone is the primary key, so the table holds at most one row per user, whatever that row's date
 * is.
 */
package com.dallavex.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PunchClockInfoLogDao extends AbstractDao<PunchClockInfoLog, String> {

    public static final String TABLENAME = "PUNCH_CLOCK_INFO_LOG";

    /**
     * Properties of entity PunchClockInfoLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks userName as the primary key, and each column name string must match
         * the name used in createTable.
         */
        public final static Property UserName = new Property(0, String.class, "userName", true, "USER_NAME");
        public final static Property IsAm = new Property(1, boolean.class, "isAm", false, "IS_AM");
        public final static Property IsPm = new Property(2, boolean.class, "isPm", false, "IS_PM");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
    }


    public PunchClockInfoLogDao(DaoConfig config) {
        super(config);
    }
    
    public PunchClockInfoLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUNCH_CLOCK_INFO_LOG\" (" + //
                "\"USER_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: userName
                "\"IS_AM\" INTEGER NOT NULL ," + // 1: isAm
                "\"IS_PM\" INTEGER NOT NULL ," + // 2: isPm
                "\"DATE\" TEXT);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNCH_CLOCK_INFO_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PunchClockInfoLog entity) {
        // Clearing first stops a value from an earlier entity staying bound at position 1 or 4
        // when this entity has null there. An unbound parameter is written as NULL, which the NOT
        // NULL USER_NAME column rejects.
        stmt.clearBindings();
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(1, userName);
        }
        // Booleans are stored as INTEGER 1 or 0, and readEntity turns any non-zero value back into
        // true.
        stmt.bindLong(2, entity.getIsAm() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsPm() ? 1L: 0L);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PunchClockInfoLog entity) {
        // Binds the same values as the DatabaseStatement overload, but on the raw Android
        // statement, so the two overloads must be kept identical.
        stmt.clearBindings();
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(1, userName);
        }
        stmt.bindLong(2, entity.getIsAm() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsPm() ? 1L: 0L);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset points at this table's first column in the cursor row, which is USER_NAME,
        // the key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PunchClockInfoLog readEntity(Cursor cursor, int offset) {
        PunchClockInfoLog entity = new PunchClockInfoLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userName
            cursor.getShort(offset + 1) != 0, // isAm
            cursor.getShort(offset + 2) != 0, // isPm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PunchClockInfoLog entity, int offset) {
        // Fills an existing object in place, reading the columns in the same order as the overload
        // that builds a new entity.
        entity.setUserName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsAm(cursor.getShort(offset + 1) != 0);
        entity.setIsPm(cursor.getShort(offset + 2) != 0);
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PunchClockInfoLog entity, long rowId) {
        // The key is the text user name, so the SQLite row id is not used and the entity needs no
        // change after insert.
        return entity.getUserName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PunchClockInfoLog entity) {
        if(entity != null) {
            return entity.getUserName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PunchClockInfoLog entity) {
        // Requires a non-null entity and returns true once a user name is set.
        return entity.getUserName() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() be used for this entity type.
        return true;
    }
    
}
