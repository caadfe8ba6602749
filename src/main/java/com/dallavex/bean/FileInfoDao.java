/*
 * Maps FileInfo objects to the FILE_INFO SQLite table for greenDAO, with fileName as a text
 * primary key. Four places use the same nine-column order: the Properties list, the columns in
 * createTable, the bind indexes in bindValues and the cursor offsets in readEntity. Adding or
 * moving a field means changing all four together. Writes bind an entity's fields into a
 * statement, reads turn a cursor row into a new or existing FileInfo, and booleans are stored as
 * the integers 1 and 0.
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
 * DAO for table "FILE_INFO".
*/
public class FileInfoDao extends AbstractDao<FileInfo, String> {

    /**
     * createTable and dropTable spell this name out in their SQL, so a rename has to change all
     * three places.
     */
    public static final String TABLENAME = "FILE_INFO";

    /**
     * Properties of entity FileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks fileName as the primary key; each ordinal equals the
         * column's position in a row read by readEntity.
         */
        public final static Property FileName = new Property(0, String.class, "fileName", true, "FILE_NAME");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property OldName = new Property(2, String.class, "oldName", false, "OLD_NAME");
        public final static Property FileSize = new Property(3, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property IsDirectory = new Property(4, boolean.class, "isDirectory", false, "IS_DIRECTORY");
        public final static Property Suffix = new Property(5, String.class, "suffix", false, "SUFFIX");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property IsCheck = new Property(7, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property IsPhoto = new Property(8, boolean.class, "isPhoto", false, "IS_PHOTO");
    }


    public FileInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "FILE_INFO" (...), which
        // leaves an existing table alone. With false, creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // fileSize and the three boolean columns are NOT NULL because their fields are primitives;
        // the String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_INFO\" (" + //
                "\"FILE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: fileName
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"OLD_NAME\" TEXT," + // 2: oldName
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 3: fileSize
                "\"IS_DIRECTORY\" INTEGER NOT NULL ," + // 4: isDirectory
                "\"SUFFIX\" TEXT," + // 5: suffix
                "\"TIME\" TEXT," + // 6: time
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 7: isCheck
                "\"IS_PHOTO\" INTEGER NOT NULL );"); // 8: isPhoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so column ordinal n binds at index n+1. clearBindings runs
     * first, so a null String field leaves its parameter unbound instead of keeping the previous
     * entity's value; SQLite then stores NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileInfo entity) {
        stmt.clearBindings();
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(1, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        String oldName = entity.getOldName();
        if (oldName != null) {
            stmt.bindString(3, oldName);
        }
        stmt.bindLong(4, entity.getFileSize());
        // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.getIsDirectory() ? 1L: 0L);
 
        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(6, suffix);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
        stmt.bindLong(8, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsPhoto() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; both
     * must stay identical or rows would differ by path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileInfo entity) {
        stmt.clearBindings();
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(1, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        String oldName = entity.getOldName();
        if (oldName != null) {
            stmt.bindString(3, oldName);
        }
        stmt.bindLong(4, entity.getFileSize());
        stmt.bindLong(5, entity.getIsDirectory() ? 1L: 0L);
 
        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(6, suffix);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
        stmt.bindLong(8, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsPhoto() ? 1L: 0L);
    }

    /**
     * The key is the fileName column, the first of this entity's columns, hence offset + 0; a NULL
     * there returns null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public FileInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and each value is read at
        // offset plus its ordinal. With offset 0, fileSize comes from column 3 and isPhoto from
        // column 8.
        FileInfo entity = new FileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fileName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oldName
            cursor.getLong(offset + 3), // fileSize
            cursor.getShort(offset + 4) != 0, // isDirectory
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // suffix
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
            cursor.getShort(offset + 7) != 0, // isCheck
            cursor.getShort(offset + 8) != 0 // isPhoto
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileInfo entity, int offset) {
        // Refills an existing FileInfo in place, using the same null and boolean rules as the
        // constructing overload.
        entity.setFileName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOldName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileSize(cursor.getLong(offset + 3));
        entity.setIsDirectory(cursor.getShort(offset + 4) != 0);
        entity.setSuffix(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsCheck(cursor.getShort(offset + 7) != 0);
        entity.setIsPhoto(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FileInfo entity, long rowId) {
        // The key comes from the entity's own fileName, not from the SQLite rowid, because this
        // table's key is text.
        return entity.getFileName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FileInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getFileName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileInfo entity) {
        // An entity whose fileName is null counts as having no key.
        return entity.getFileName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
