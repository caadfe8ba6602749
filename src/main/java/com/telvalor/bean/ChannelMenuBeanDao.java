/*
 * Maps ChannelMenuBean entities to the CHANNEL_MENU_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the String sid. createTable and dropTable issue the DDL. bindValues writes
 * an entity's seven fields into statement slots 1–7, in the same order as the Properties ordinals
 * 0–6 and the column list, and the two readEntity methods read them back from a cursor starting at
 * a given offset. The key is the entity's own sid rather than the SQLite row id, so
 * updateKeyAfterInsert, getKey and hasKey all look only at that field.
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
 * DAO for table "CHANNEL_MENU_BEAN".
*/
public class ChannelMenuBeanDao extends AbstractDao<ChannelMenuBean, String> {

    public static final String TABLENAME = "CHANNEL_MENU_BEAN";

    /**
     * Properties of entity ChannelMenuBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes sid the key. Each ordinal must equal the
         * column's position in createTable and its offset in readEntity, so adding or reordering a
         * column means changing all three together.
         */
        public final static Property Sid = new Property(0, String.class, "sid", true, "SID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property PId = new Property(2, String.class, "pId", false, "P_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property IsTitle = new Property(5, boolean.class, "isTitle", false, "IS_TITLE");
        public final static Property IsAdd = new Property(6, boolean.class, "isAdd", false, "IS_ADD");
    }


    public ChannelMenuBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChannelMenuBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SID is TEXT PRIMARY KEY NOT NULL, so a plain insert fails at the database when sid is
        // null or already present.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_MENU_BEAN\" (" + //
                "\"SID\" TEXT PRIMARY KEY NOT NULL," + // 0: sid
                "\"TITLE\" TEXT," + // 1: title
                "\"P_ID\" TEXT," + // 2: pId
                "\"TYPE\" TEXT," + // 3: type
                "\"LOGO\" TEXT," + // 4: logo
                "\"IS_TITLE\" INTEGER NOT NULL," + // 5: isTitle
                "\"IS_ADD\" INTEGER NOT NULL);"); // 6: isAdd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS form lets dropping a missing table pass without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_MENU_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelMenuBean entity) {
        // Clearing first keeps values from an earlier use of the same statement out of this row. A
        // null field below is skipped, and an unbound slot is written as NULL.
        stmt.clearBindings();
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(1, sid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pId = entity.getPId();
        if (pId != null) {
            stmt.bindString(3, pId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
        // The boolean fields are always bound, as 1 for true and 0 for false, which fills the NOT
        // NULL columns 6 and 7.
        stmt.bindLong(6, entity.getIsTitle() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsAdd() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelMenuBean entity) {
        // Does the same binding as the DatabaseStatement overload, for the platform
        // SQLiteStatement; both must change together when a field changes.
        stmt.clearBindings();
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(1, sid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pId = entity.getPId();
        if (pId != null) {
            stmt.bindString(3, pId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
        stmt.bindLong(6, entity.getIsTitle() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsAdd() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL in the first column of the row yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChannelMenuBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the columns from offset+0 to offset+6. A NULL text column becomes null,
        // and the boolean columns are read as shorts, so any non-zero value counts as true.
        ChannelMenuBean entity = new ChannelMenuBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
            cursor.getShort(offset + 5) != 0, // isTitle
            cursor.getShort(offset + 6) != 0 // isAdd
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChannelMenuBean entity, int offset) {
        // Overwrites every field of an existing entity, using the same column mapping as the
        // constructing readEntity.
        entity.setSid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsTitle(cursor.getShort(offset + 5) != 0);
        entity.setIsAdd(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChannelMenuBean entity, long rowId) {
        // rowId is ignored, because the key is the sid the entity already carries.
        return entity.getSid();
    }
    
    @Override
    public String getKey(ChannelMenuBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getSid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelMenuBean entity) {
        // An entity counts as keyed only when its sid is non-null.
        return entity.getSid() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
