/*
 * Application entry point. On start it stores itself in static fields, turns on debug logging for
 * the logging, UI and push libraries, opens the local database and keeps one shared DAO session.
 * It also installs a process-wide handler that sends any uncaught exception's stack trace to an
 * error screen and then ends the process.
 */
package com.base;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.GreenDao.mmcc_ddcc.DaoMaster;
import com.GreenDao.mmcc_ddcc.DaoSession;
import com.GreenDao.mmcc_ddcc.MySQLiteOpenHelper;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import me.logg.Logg;
import me.logg.config.LoggConfiguration;

public class mmApplication extends MultiDexApplication{

    /**
     * Both static fields point to the same instance once onCreate runs, and both are null before
     * that.
     */
    private static mmApplication sInstance;
    public  static mmApplication mmApp;
    public static mmApplication getInstance() {
        return sInstance;
    }



    /**
     * This shared session is set only by setupDatabase, so getDaoInstant returns null if it is
     * called before onCreate.
     */
    private static DaoSession daoSession;
    @Override
    public void onCreate() {
        super.onCreate();
        mmApp=this;
        sInstance = this;

        Logg.init(new LoggConfiguration.Buidler()
                .setDebug(true)
                .build());

        XUI.init(this); //初始化UI框架
        XUI.debug(true);  //开启UI框架调试日志
        XUtil.init(this);
        XUtil.debug(true); //开启XUtil框架调试日志,如果打包时不想打印日志，设置false就可以了
        XUI.init(this); //初始化UI框架
        XUI.debug(true);  //开启UI框架调试日志
        XUtil.init(this);
        XUtil.debug(true); //开启XUtil框架调试日志


        //极光推送
        JPushInterface.setDebugMode(true);
        // The push SDK is started before the database opens, so push setup does not wait for
        // database creation or migration.
        JPushInterface.init(this);
        //替换原有的Helper 和使用MigrationHelper
        setupDatabase();


        //未捕获异常
        Thread.setDefaultUncaughtExceptionHandler(restartHandler);

    }

    /**
     * Opening the database here runs creation or upgrade work in MySQLiteOpenHelper synchronously
     * on the main thread during app start.
     */
    private void setupDatabase() {
        //使用MigrationHelper
        MigrationHelper.DEBUG = true; //这个可以打印出具体的sql语句
        //创建数据库mmcc_mn_ddcc.db
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(this, "mmcc_mn_ddcc.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        //获取Dao对象管理者
        daoSession = mDaoMaster.newSession();
    }


    public static DaoSession getDaoInstant() {
        return daoSession;
    }


    //未捕获异常：显示错误页面
    private Thread.UncaughtExceptionHandler restartHandler=
            new Thread.UncaughtExceptionHandler() {
                public void uncaughtException(Thread thread, Throwable ex) {
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    // printStackTrace writes each cause too ("Caused by: ..."), once.
                    ex.printStackTrace(pw);
                    pw.close();// 记得关闭
                    String result = sw.toString();// 返回一个String字符串
                    Log.e("---自定义拦截，异常错误---",""+result);
                    // The Application context has no task of its own, so NEW_TASK is required for
                    // startActivity to succeed from here.
                    Intent intent = new Intent(getApplicationContext(), zzz_app404.class);
                    intent.putExtra("error_string", result);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // The crashed process cannot go on: end it, and the error screen opens in a new one.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            };

}
