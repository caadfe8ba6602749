/*
 * greenDAO mapping between SaleData objects and the SALE_DATA table. Properties gives each column
 * an ordinal, which is the cursor offset in the read methods and, plus one, the bind index in
 * bindValues. bindValues writes an entity into an insert or update statement, readEntity builds or
 * refills an entity from a cursor row, and updateKeyAfterInsert copies the new row id back into
 * the entity. The column order in createTable, Properties, the bind indices and the SaleData
 * constructor must all agree, so changing one means changing all of them.
 */
package com.telvalor.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallavex.bean.DaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SALE_DATA".
*/
public class SaleDataDao extends AbstractDao<SaleData, Long> {

    public static final String TABLENAME = "SALE_DATA";

    /**
     * Properties of entity SaleData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only _id is the primary key. As an INTEGER PRIMARY KEY it aliases SQLite's rowid, so an
         * insert with a null id lets SQLite assign one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Num = new Property(3, Integer.class, "num", false, "NUM");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property IsShow = new Property(5, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property DataType = new Property(6, int.class, "dataType", false, "DATA_TYPE");
    }


    public SaleDataDao(DaoConfig config) {
        super(config);
    }
    
    public SaleDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SALE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"PID\" INTEGER," + // 1: pid
                "\"TITLE\" TEXT," + // 2: title
                "\"NUM\" INTEGER," + // 3: num
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"IS_SHOW\" INTEGER NOT NULL," + // 5: isShow
                "\"DATA_TYPE\" INTEGER NOT NULL);"); // 6: dataType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaleData entity) {
        // Bindings are cleared first because the statement is reused. A nullable field skipped
        // below then goes in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the key is NULL and SQLite picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Integer num = entity.getNum();
        if (num != null) {
            stmt.bindLong(4, num);
        }
        // type, isShow and dataType are primitives that back NOT NULL columns, so they are bound
        // on every call.
        stmt.bindLong(5, entity.getType());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(6, entity.getIsShow() ? 1L: 0L);
        stmt.bindLong(7, entity.getDataType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaleData entity) {
        // Same bindings as above, for the Android SQLiteStatement. Keep both methods in step when
        // columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Integer num = entity.getNum();
        if (num != null) {
            stmt.bindLong(4, num);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsShow() ? 1L: 0L);
        stmt.bindLong(7, entity.getDataType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SaleData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code can read the
        // entity from a wider result. Each column sits at offset plus its property ordinal.
        SaleData entity = new SaleData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // num
            cursor.getInt(offset + 4), // type
            cursor.getShort(offset + 5) != 0, // isShow
            cursor.getInt(offset + 6) // dataType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaleData entity, int offset) {
        // Refills an existing entity in place, reading the same column order that the
        // constructor-based readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        // Any nonzero stored value reads as true, which matches the 1 or 0 written by bindValues.
        entity.setIsShow(cursor.getShort(offset + 5) != 0);
        entity.setDataType(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SaleData entity, long rowId) {
        // Writes the row id back so the entity can later be updated or deleted by key. Without
        // this step the object would keep a null id after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SaleData entity) {
        // Returns null for a null entity, whereas hasKey below calls getId on its argument
        // directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaleData entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows of this entity, not only insert them.
        return true;
    }
    
}
