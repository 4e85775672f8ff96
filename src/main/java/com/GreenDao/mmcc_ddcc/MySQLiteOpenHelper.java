/*
 * Opens the app database through DaoMaster's helper and hands schema-version changes to
 * MigrationHelper. Its listener creates and drops tables through DaoMaster's static methods.
 * config_beanDao is the DAO class passed for migration.
 */
package com.GreenDao.mmcc_ddcc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库跟新Helper
 * @Title:  MySQLiteOpenHelper.java 
 *
 */  
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * This runs when the stored version differs from the schema version. The callbacks let
     * MigrationHelper rebuild every table DaoMaster knows, while only the DAO classes in the
     * trailing arguments are named for migration.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        //操作数据库的更新处理
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
            //修改操作，实现实体类跟细节,只需要添加要更新你的beanDao类，就可以用DAO层更新，不需要修改此类
        }, config_beanDao.class);
    }
}
