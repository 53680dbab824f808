/*
 * Keeps one app-wide SQLite database, "aiorderdb", with four tables: login info, user, mode and
 * update data. onCreate builds all four tables when the file is first made. onUpgrade steps from
 * the stored version up to DATABASE_VERSION, and each step runs three calls in a fixed order.
 * createTempTable renames the live tables to their temp names, a versionN method recreates the
 * live tables and copies rows over from the temp tables, and delete drops the temp tables. One
 * helper instance is shared through getIns, and other code builds queries from the public
 * table-name constants.
 */
package com.yg.aiorder.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yg.aiorder.AppApplication;
import com.yg.aiorder.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * SQLiteOpenHelper opens the file lazily. It calls onCreate for a new file and onUpgrade when the
 * stored version is lower than DATABASE_VERSION.
 */
public class SQLiteDataBaseHelper extends SQLiteOpenHelper {

    /**
     * This is the file name under the app's databases directory, so changing it opens a different,
     * empty database rather than renaming the old one.
     */
    private static final String DATABASE_NAME = "aiorderdb";
    /**
     * While this stays 1, a database made by this helper never reaches onUpgrade. Raising it to N
     * makes onUpgrade run steps oldVersion through N-1.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The single shared helper, created on the first getIns call and kept for the life of the
     * process.
     */
    private static SQLiteDataBaseHelper ins;
    /**
     * Table names are joined straight into SQL text without quoting, so each must stay a plain
     * identifier.
     */
    public static final String TABLE_LOGIN_INFO = "login_info_table";
    public static final String TABLE_USER = "user_table";
    public static final String TABLE_MODE = "mode_table";
    public static final String TABLE_UPDATE = "update_table";


    /**
     * The temp names exist only between createTempTable and delete. The login one gets a leading
     * underscore ("_login_info_table") and the others a trailing one ("user_table_"), so none can
     * clash with a live name during the rename.
     */
    public static final String TABLE_USER_= TABLE_USER + "_";// 临时用户表
    public static final String TABLE_LOGIN_INFO_= "_" + TABLE_LOGIN_INFO;// 临时登录信息表
    public static final String TABLE_MODE_= TABLE_MODE + "_";// 临时模式表
    public static final String TABLE_UPDATE_= TABLE_UPDATE + "_";// 临时更新表


    /**
     * Calling this directly skips getIns and gives the caller a separate helper instance on the
     * same file.
     */
    public SQLiteDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The lock stops two threads from each creating a helper. Only the first call's context is
     * kept, and later context arguments are ignored.
     */
    public static synchronized SQLiteDataBaseHelper getIns(Context context) {
        if (ins == null) {
            ins = new SQLiteDataBaseHelper(context);
        }

        return ins;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        // Only SQLException is caught. It is logged rather than thrown, so a failing statement
        // skips the creates after it while the open still goes on.
        try {
            // IF NOT EXISTS leaves an existing table and its rows untouched. This login table has
            // isVisitor, which version1 through version4 leave out and version5 adds back.
            String sqlLogin = "create table IF NOT EXISTS "+TABLE_LOGIN_INFO+" (_id integer primary key autoincrement,  type varchar(2), userName varchar(20) , password varchar(10),isVisitor varchar(2)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS "+TABLE_USER+" (_id integer primary key autoincrement,  id varchar(5),agencuId varchar (5),name varchar(20),token varchar(5),modeId varchar(20))";
            db.execSQL(sqlUser);
            String sqlMode = "create table IF NOT EXISTS "+TABLE_MODE+" (_id integer primary key autoincrement,  type varchar(10), mdl_id varchar(10) , mdl_name varchar(20)) ";
            db.execSQL(sqlMode);
            // This gives 21 columns in all, _id first. The update-table copies in the version
            // methods insert by position, so their select lists must yield 21 values in this
            // order.
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),"
                    +"avn_version_inf varchar(100),avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),pon_modify_time varchar(30),det_modify_time varchar(30),"
                    +"bot_modify_time varchar(30),brd_modify_time varchar(30),ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),"
                    +"abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {
            LogUtil.i("=sql-onCreate-e=" + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.i("==onUpgrade==" + oldVersion + "--" + newVersion);
        // Step i moves the schema from version i to i+1. For example, old 2 and new 4 run case 2
        // then case 3. A step above 5 reaches default and changes nothing.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                // Each case keeps the same rename, rebuild-and-copy, drop order. An exception from
                // any call ends the upgrade, and SQLiteOpenHelper rolls back its transaction.
                case 1:
                    createTempTable(db);
                    version1(db);
                    delete(db);
                    break;
                case 2:
                    createTempTable(db);
                    version2(db);
                    delete(db);
                    break;
                case 3:
                    createTempTable(db);
                    version3(db);
                    delete(db);
                    break;
                case 4:
                    createTempTable(db);
                    version4(db);
                    delete(db);
                    break;
                case 5:
                    createTempTable(db);
                    version5(db);
                    delete(db);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The rename must come before the rebuild. Otherwise the IF NOT EXISTS creates would find the
     * live tables still there and do nothing, and each copy would read from and write to the same
     * table. All four live tables must exist and no temp table may exist yet, or ALTER throws an
     * SQLException that is not caught here.
     */
    private void createTempTable(SQLiteDatabase db) {
        db.execSQL(" alter table "+TABLE_LOGIN_INFO+" rename to " + TABLE_LOGIN_INFO_);
        db.execSQL("alter table "+TABLE_USER+" rename to " + TABLE_USER_);
        db.execSQL("alter table "+TABLE_MODE+" rename to " + TABLE_MODE_);
        db.execSQL(" alter table "+TABLE_UPDATE+" rename to " + TABLE_UPDATE_);
    }
    /**
     * This may run only after the copies have read the temp tables. DROP without IF EXISTS throws
     * if any temp table is missing.
     */
    private void delete(SQLiteDatabase db) {
        db.execSQL(" drop table " + TABLE_LOGIN_INFO_);
        db.execSQL(" drop table " + TABLE_USER_);
        db.execSQL(" drop table " + TABLE_MODE_);
        db.execSQL(" drop table " + TABLE_UPDATE_);
    }



    /**
     * Reads the asset "aiorderdb/<schemaName>" line by line and runs each statement that ends in
     * ';'. Text after the last semicolon is never run. An IOException is logged and stops the
     * read. An SQLException from execSQL is not caught and passes to the caller.
     */
    private void executeAssetsSQL(SQLiteDatabase db, String schemaName) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(AppApplication.getIns()
                    .getAssets().open("aiorderdb/" + schemaName)));
            System.out.println("路径:" + "aiorderdb/" + schemaName);
            // 一条sql语句可能跨越多行。
            String line = null;
            // Lines are joined with no separator. For example, "create table t (" and "a text);"
            // become "create table t (a text);", so words split across lines need a space at one
            // of the line ends.
            String buffer = "";// 做一下缓存，多行拼成一条sql语句
            while ((line = reader.readLine()) != null) {
                buffer += line;
                // Trimming lets a line such as "drop table t;   " still count as the end of a
                // statement.
                if (line.trim().endsWith(";")) {
                    // replace strips every ';' in the buffer, not only the last one, before the
                    // statement runs.
                    db.execSQL(buffer.replace(";", ""));
                    buffer = "";
                }
            }
        } catch (IOException e) {
            LogUtil.i("db-error" + e.toString());
        } finally {
            // The reader stays null if opening the asset failed, so only a reader that was
            // actually made gets closed. Closing it also closes the asset stream.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtil.i("db-error" + e.toString());
                }
            }
        }
    }

    /**
     * The version 1 to 2 step. It rebuilds the login table without isVisitor and the update table
     * with 21 columns.
     */
    private void version1(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        try {
            // Only four data columns are defined here. Any isVisitor values in the temp login
            // table are dropped by the copy below.
            String sqlLogin = "create table IF NOT EXISTS "+TABLE_LOGIN_INFO+" (_id integer primary key autoincrement,  type varchar(2), userName varchar(20) , password varchar(10)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS "+TABLE_USER+" (_id integer primary key autoincrement,  id varchar(5),agencuId varchar (5),name varchar(20),token varchar(5),modeId varchar(20))";
            db.execSQL(sqlUser);
            String sqlMode = "create table IF NOT EXISTS "+TABLE_MODE+" (_id integer primary key autoincrement,  type varchar(10), mdl_id varchar(10) , mdl_name varchar(20)) ";
            db.execSQL(sqlMode);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),"
                    +"avn_version_inf varchar(100),avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),pon_modify_time varchar(30),det_modify_time varchar(30),"
                    +"bot_modify_time varchar(30),brd_modify_time varchar(30),ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),"
                    +"abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {
            LogUtil.i("=sql-onCreate-e=" + e.getMessage());
        }
        // These inserts have no column list, so values go in by position. Copying _id keeps each
        // row's id the same across the rebuild.
        db.execSQL("insert into "+TABLE_LOGIN_INFO+" select _id,type,userName,password  from "+TABLE_LOGIN_INFO_);
        db.execSQL("insert into " + TABLE_USER + " select _id,id,agencuId,name,token,modeId from " + TABLE_USER_);
        db.execSQL("insert into " + TABLE_MODE + " select _id,type,mdl_id,mdl_name from " + TABLE_MODE_);
        // Eighteen columns come from the temp table, from _id through cit_modify_time, and three
        // '' values fill bus_finance_standard, fle_modify_time and fsl_modify_time. That makes 21
        // values for 21 columns.
        db.execSQL("insert into "
                + TABLE_UPDATE
                + " select _id ,busId,avn_version,avn_version_min,avn_version_inf,avn_url,bus_score_standard,bus_daily_standard,pon_modify_time,det_modify_time,bot_modify_time,brd_modify_time,ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,'','','' from "+TABLE_UPDATE_);
    }

    /**
     * The version 2 to 3 step. It uses the same schema as version1 but copies all update columns.
     */
    private void version2(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        try {
            String sqlLogin = "create table IF NOT EXISTS "+TABLE_LOGIN_INFO+" (_id integer primary key autoincrement,  type varchar(2), userName varchar(20) , password varchar(10)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS "+TABLE_USER+" (_id integer primary key autoincrement,  id varchar(5),agencuId varchar (5),name varchar(20),token varchar(5),modeId varchar(20))";
            db.execSQL(sqlUser);
            String sqlMode = "create table IF NOT EXISTS "+TABLE_MODE+" (_id integer primary key autoincrement,  type varchar(10), mdl_id varchar(10) , mdl_name varchar(20)) ";
            db.execSQL(sqlMode);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),"
                    +"avn_version_inf varchar(100),avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),pon_modify_time varchar(30),det_modify_time varchar(30),"
                    +"bot_modify_time varchar(30),brd_modify_time varchar(30),ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),"
                    +"abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {
            LogUtil.i("=sql-onCreate-e=" + e.getMessage());
        }
        db.execSQL("insert into "+TABLE_LOGIN_INFO+" select _id,type,userName,password  from "+TABLE_LOGIN_INFO_);
        db.execSQL("insert into " + TABLE_USER + " select _id,id,agencuId,name,token,modeId from " + TABLE_USER_);
        db.execSQL("insert into " + TABLE_MODE + " select _id,type,mdl_id,mdl_name from " + TABLE_MODE_);
        // All 21 update columns are copied one to one. The temp table must already have
        // bus_finance_standard, fle_modify_time and fsl_modify_time, or SQLite reports no such
        // column.
        db.execSQL("insert into "
                + TABLE_UPDATE
                + " select _id ,busId,avn_version,avn_version_min,avn_version_inf,avn_url,bus_score_standard,bus_daily_standard,pon_modify_time,det_modify_time,bot_modify_time,brd_modify_time,ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,bus_finance_standard,fle_modify_time,fsl_modify_time from "+TABLE_UPDATE_);
    }
    /**
     * The version 3 to 4 step. Its schema and copies match version2 exactly.
     */
    private void version3(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        try {
            String sqlLogin = "create table IF NOT EXISTS "+TABLE_LOGIN_INFO+" (_id integer primary key autoincrement,  type varchar(2), userName varchar(20) , password varchar(10)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS "+TABLE_USER+" (_id integer primary key autoincrement,  id varchar(5),agencuId varchar (5),name varchar(20),token varchar(5),modeId varchar(20))";
            db.execSQL(sqlUser);
            String sqlMode = "create table IF NOT EXISTS "+TABLE_MODE+" (_id integer primary key autoincrement,  type varchar(10), mdl_id varchar(10) , mdl_name varchar(20)) ";
            db.execSQL(sqlMode);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),"
                    +"avn_version_inf varchar(100),avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),pon_modify_time varchar(30),det_modify_time varchar(30),"
                    +"bot_modify_time varchar(30),brd_modify_time varchar(30),ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),"
                    +"abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {
            LogUtil.i("=sql-onCreate-e=" + e.getMessage());
        }
        db.execSQL("insert into "+TABLE_LOGIN_INFO+" select _id,type,userName,password  from "+TABLE_LOGIN_INFO_);
        db.execSQL("insert into " + TABLE_USER + " select _id,id,agencuId,name,token,modeId from " + TABLE_USER_);
        db.execSQL("insert into " + TABLE_MODE + " select _id,type,mdl_id,mdl_name from " + TABLE_MODE_);
        db.execSQL("insert into "
                + TABLE_UPDATE
                + " select _id ,busId,avn_version,avn_version_min,avn_version_inf,avn_url,bus_score_standard,bus_daily_standard,pon_modify_time,det_modify_time,bot_modify_time,brd_modify_time,ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,bus_finance_standard,fle_modify_time,fsl_modify_time from "+TABLE_UPDATE_);
    }
    /**
     * The version 4 to 5 step. Its schema and copies match version2 exactly.
     */
    private void version4(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        try {
            String sqlLogin = "create table IF NOT EXISTS "+TABLE_LOGIN_INFO+" (_id integer primary key autoincrement,  type varchar(2), userName varchar(20) , password varchar(10)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS "+TABLE_USER+" (_id integer primary key autoincrement,  id varchar(5),agencuId varchar (5),name varchar(20),token varchar(5),modeId varchar(20))";
            db.execSQL(sqlUser);
            String sqlMode = "create table IF NOT EXISTS "+TABLE_MODE+" (_id integer primary key autoincrement,  type varchar(10), mdl_id varchar(10) , mdl_name varchar(20)) ";
            db.execSQL(sqlMode);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),"
                    +"avn_version_inf varchar(100),avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),pon_modify_time varchar(30),det_modify_time varchar(30),"
                    +"bot_modify_time varchar(30),brd_modify_time varchar(30),ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),"
                    +"abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {
            LogUtil.i("=sql-onCreate-e=" + e.getMessage());
        }
        db.execSQL("insert into "+TABLE_LOGIN_INFO+" select _id,type,userName,password  from "+TABLE_LOGIN_INFO_);
        db.execSQL("insert into " + TABLE_USER + " select _id,id,agencuId,name,token,modeId from " + TABLE_USER_);
        db.execSQL("insert into " + TABLE_MODE + " select _id,type,mdl_id,mdl_name from " + TABLE_MODE_);
        db.execSQL("insert into "
                + TABLE_UPDATE
                + " select _id ,busId,avn_version,avn_version_min,avn_version_inf,avn_url,bus_score_standard,bus_daily_standard,pon_modify_time,det_modify_time,bot_modify_time,brd_modify_time,ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,bus_finance_standard,fle_modify_time,fsl_modify_time from "+TABLE_UPDATE_);
    }

    /**
     * The version 5 to 6 step. Its login table gains isVisitor again and now matches the schema in
     * onCreate.
     */
    private void version5(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        try {
            // With isVisitor, the login table has five columns, _id included, so the copy below
            // must supply five values.
            String sqlLogin = "create table IF NOT EXISTS "+TABLE_LOGIN_INFO+" (_id integer primary key autoincrement,  type varchar(2), userName varchar(20) , password varchar(10),isVisitor varchar(2)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS "+TABLE_USER+" (_id integer primary key autoincrement,  id varchar(5),agencuId varchar (5),name varchar(20),token varchar(5),modeId varchar(20))";
            db.execSQL(sqlUser);
            String sqlMode = "create table IF NOT EXISTS "+TABLE_MODE+" (_id integer primary key autoincrement,  type varchar(10), mdl_id varchar(10) , mdl_name varchar(20)) ";
            db.execSQL(sqlMode);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),"
                    +"avn_version_inf varchar(100),avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),pon_modify_time varchar(30),det_modify_time varchar(30),"
                    +"bot_modify_time varchar(30),brd_modify_time varchar(30),ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),"
                    +"abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {
            LogUtil.i("=sql-onCreate-e=" + e.getMessage());
        }
        // The source table has no isVisitor to read from, so every migrated login row gets '' for
        // it.
        db.execSQL("insert into "+TABLE_LOGIN_INFO+" select _id,type,userName,password,'' from "+TABLE_LOGIN_INFO_);
        db.execSQL("insert into " + TABLE_USER + " select _id,id,agencuId,name,token,modeId from " + TABLE_USER_);
        db.execSQL("insert into " + TABLE_MODE + " select _id,type,mdl_id,mdl_name from " + TABLE_MODE_);
        // The user, mode and update copies are the same as in version2, because those schemas do
        // not change in this step.
        db.execSQL("insert into "
                + TABLE_UPDATE
                + " select _id ,busId,avn_version,avn_version_min,avn_version_inf,avn_url,bus_score_standard,bus_daily_standard,pon_modify_time,det_modify_time,bot_modify_time,brd_modify_time,ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,bus_finance_standard,fle_modify_time,fsl_modify_time from "+TABLE_UPDATE_);
    }

}
