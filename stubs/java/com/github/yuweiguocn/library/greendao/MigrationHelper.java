/*
 * Stand-in for the GreenDaoUpgradeHelper library's MigrationHelper (JitPack only, not served
 * here): on a schema upgrade it copies each listed table aside, lets the listener drop and
 * recreate all tables, then copies back the columns that still exist.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Copies each listed DAO's existing table aside into a "_TEMP" table and has the listener drop and
 * recreate all tables. It then copies back the columns that the new schema still lists and drops
 * the copies. DEBUG logs the copy statements.
 */
public final class MigrationHelper {

    public static boolean DEBUG = false;
    private static final String TAG = "MigrationHelper";
    private static final String SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            if (exists(db, config.tablename)) {
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + SUFFIX + "\"");
                exec(db, "CREATE TABLE \"" + config.tablename + SUFFIX + "\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + SUFFIX;
            if (!exists(db, temp)) {
                continue;
            }
            List<String> kept = new ArrayList<>(columns(db, temp));
            kept.retainAll(Arrays.asList(config.allColumns));
            if (!kept.isEmpty()) {
                String names = "\"" + String.join("\",\"", kept) + "\"";
                exec(db, "INSERT INTO \"" + config.tablename + "\" (" + names + ") SELECT " + names + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static void exec(Database db, String sql) {
        if (DEBUG) {
            Log.d(TAG, sql);
        }
        db.execSQL(sql);
    }

    private static boolean exists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            names.addAll(Arrays.asList(c.getColumnNames()));
        }
        return names;
    }
}
