/*
 * Maps ClickBean to the CLICK_BEAN table for greenDAO, with sid as a text primary key and position
 * and type as required integers. bindValues writes an entity into an insert or update statement in
 * column order, and readKey and readEntity read it back from a cursor. getKey, hasKey and
 * updateKeyAfterInsert let greenDAO track rows by sid instead of by row id.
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
 * DAO for table "CLICK_BEAN".
*/
public class ClickBeanDao extends AbstractDao<ClickBean, String> {

    public static final String TABLENAME = "CLICK_BEAN";

    /**
     * Properties of entity ClickBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions used by the cursor reads; true marks SID as the
         * primary key.
         */
        public final static Property Sid = new Property(0, String.class, "sid", true, "SID");
        public final static Property Position = new Property(1, int.class, "position", false, "POSITION");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
    }


    public ClickBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ClickBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the statement becomes CREATE TABLE IF NOT EXISTS "CLICK_BEAN" (...),
        // so it can run on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLICK_BEAN\" (" + //
                "\"SID\" TEXT PRIMARY KEY NOT NULL," + // 0: sid
                "\"POSITION\" INTEGER NOT NULL," + // 1: position
                "\"TYPE\" INTEGER NOT NULL);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLICK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClickBean entity) {
        // Clearing first matters because statements are reused: a null sid leaves slot 1 unbound,
        // that is NULL, instead of the previous row's value.
        stmt.clearBindings();
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(1, sid);
        }
        // Statement slots are 1-based, one more than the Properties ordinal.
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClickBean entity) {
        stmt.clearBindings();
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(1, sid);
        }
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column 0 is at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ClickBean readEntity(Cursor cursor, int offset) {
        // The two ints need no null check, since their columns are NOT NULL.
        ClickBean entity = new ClickBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sid
            cursor.getInt(offset + 1), // position
            cursor.getInt(offset + 2) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClickBean entity, int offset) {
        entity.setSid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPosition(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ClickBean entity, long rowId) {
        // The key is the sid itself, so the SQLite rowId is ignored.
        return entity.getSid();
    }
    
    @Override
    public String getKey(ClickBean entity) {
        if(entity != null) {
            return entity.getSid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClickBean entity) {
        // An entity without a sid counts as having no key.
        return entity.getSid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
