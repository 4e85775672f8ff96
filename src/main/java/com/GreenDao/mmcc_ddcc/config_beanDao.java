/*
 * Maps config_bean objects to the CONFIG_BEAN table, which has two TEXT columns: MM_KEY (unique)
 * and MM_VALUE. Static methods create and drop the table. bindValues writes an entity into
 * statement parameters 1 and 2, and readEntity builds or refills an entity from the cursor columns
 * at offset and offset+1. The table has no primary key, so readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false.
 */
package com.GreenDao.mmcc_ddcc;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welrelio.config_bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CONFIG_BEAN".
*/
public class config_beanDao extends AbstractDao<config_bean, Void> {

    public static final String TABLENAME = "CONFIG_BEAN";

    /**
     * Properties of entity config_bean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 must match the column order in createTable, the bind indexes minus one,
         * and the cursor offsets in readEntity; changing one means changing all of them.
         */
        public final static Property Mm_key = new Property(0, String.class, "mm_key", false, "MM_KEY");
        public final static Property Mm_value = new Property(1, String.class, "mm_value", false, "MM_VALUE");
    }


    public config_beanDao(DaoConfig config) {
        super(config);
    }
    
    public config_beanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL reads CREATE TABLE IF NOT EXISTS "CONFIG_BEAN" ..., so
        // creating the table again is not an error. A second row with the same non-null MM_KEY
        // breaks the UNIQUE constraint, while SQLite allows several rows with a null key.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_BEAN\" (" + //
                "\"MM_KEY\" TEXT UNIQUE ," + // 0: mm_key
                "\"MM_VALUE\" TEXT);"); // 1: mm_value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, config_bean entity) {
        // Null fields are skipped rather than bound. Clearing first means a reused statement
        // cannot keep the previous entity's value, and any parameter left unbound goes in as NULL.
        stmt.clearBindings();
 
        String mm_key = entity.getMm_key();
        if (mm_key != null) {
            stmt.bindString(1, mm_key);
        }
 
        String mm_value = entity.getMm_value();
        if (mm_value != null) {
            stmt.bindString(2, mm_value);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, config_bean entity) {
        // This is the same binding as above, for the platform SQLiteStatement type.
        stmt.clearBindings();
 
        String mm_key = entity.getMm_key();
        if (mm_key != null) {
            stmt.bindString(1, mm_key);
        }
 
        String mm_value = entity.getMm_value();
        if (mm_value != null) {
            stmt.bindString(2, mm_value);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public config_bean readEntity(Cursor cursor, int offset) {
        // The isNull checks turn SQL NULL into Java null for either field. For example, a row with
        // MM_KEY null and MM_VALUE "x" gives the entity (null, "x").
        config_bean entity = new config_bean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mm_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mm_value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, config_bean entity, int offset) {
        // This refills an existing entity in place, using the same column offsets as the
        // constructor path above.
        entity.setMm_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMm_value(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(config_bean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(config_bean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(config_bean entity) {
        // No entity reports a key, since the table has none.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
