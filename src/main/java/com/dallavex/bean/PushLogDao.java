/*
 * Maps PushLog objects to the single-column PUSH_LOG table for greenDAO, with the name string as
 * both the only column and the primary key. Because NAME is the key, a plain insert of a name
 * already stored fails instead of adding a second row, so each name appears at most once in the
 * table.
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
 * DAO for table "PUSH_LOG".
*/
public class PushLogDao extends AbstractDao<PushLog, String> {

    public static final String TABLENAME = "PUSH_LOG";

    /**
     * Properties of entity PushLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; readKey and both readEntity methods read this
         * column.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
    }


    public PushLogDao(DaoConfig config) {
        super(config);
    }
    
    public PushLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_LOG\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL);"); // 0: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushLog entity) {
        // Bindings are cleared first because statements are reused; a null name is left unbound
        // and so is inserted as NULL, which the NOT NULL key rejects.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushLog entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep the two in
        // step.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PushLog readEntity(Cursor cursor, int offset) {
        // Only column offset+0 is read, so the whole entity is just its key.
        PushLog entity = new PushLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PushLog entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PushLog entity, long rowId) {
        // The name is the key, so the SQLite row id is ignored.
        return entity.getName();
    }
    
    @Override
    public String getKey(PushLog entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushLog entity) {
        // True exactly when the name is non-null.
        return entity.getName() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
