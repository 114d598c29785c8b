/*
 * Defines the schema of the ride database and keeps older installed copies in step with it. A new
 * database gets all five tables at their latest shape in one pass. An existing one gets, in
 * ascending order, each upgrade step whose version threshold is above its stored version. Every
 * statement runs through execSqlSafely, so one failing statement is logged and the remaining steps
 * still run.
 */
package com.peltelin.driver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.peltelin.driver.sdk.log.AppLogger;

class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ride.db";
    /**
     * Each threshold marks the schema version that introduced one upgrade step; a database whose
     * stored version is below it receives that step.
     */
    private static final int VERSION_1 = 1;
    private static final int VERSION_4 = 4;
    private static final int VERSION_22 = 22;
    private static final int VERSION_26 = 26;
    private static final int VERSION_27 = 27;
    private static final int VERSION_28 = 28;
    private static final int VERSION_29 = 29;
    private static final int VERSION_31 = 31;
    private static final int VERSION_32 = 32;
    private static final int DATABASE_VERSION = 33;
    private static final int VERSION_30 = 30;
    private static final int VERSION_33 = 33;

    /**
     * These names are also the URI paths DataProvider matches, so renaming one changes the
     * provider's URIs as well as the table the upgrade steps alter.
     */
    public static final String ANNOUNCE_TABLE = "tbl_announce";
    public static final String ORDER_TRACK_TABLE = "tbl_order_track";
    public static final String ORDER_TRACK_N_TABLE = "tbl_order_track_n";
    public static final String POI_HISTORY_TABLE = "tbl_poi_history";
    public static final String HOT_MAP_POI_HISTORY_TABLE = "hot_map_poi_history";

    /**
     * The data column is NOT NULL, so an insert without it is rejected. IF NOT EXISTS lets the
     * statement run again without error when the table is already there.
     */
    private static final String CREATE_ANNOUNCE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + ANNOUNCE_TABLE + "(" +
                    DatabaseManager.AnnounceColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    DatabaseManager.AnnounceColumns.DID + " TEXT, " +
                    DatabaseManager.AnnounceColumns.TYPE + " INTEGER DEFAULT 0," +
                    DatabaseManager.AnnounceColumns.PORTAL_TYPE + " INTEGER DEFAULT -1," +
                    DatabaseManager.AnnounceColumns.PUSH_TIME + " INT8," +
                    DatabaseManager.AnnounceColumns.EXPIRE_TIME + " INT8," +
                    DatabaseManager.AnnounceColumns.READ + " INTEGER DEFAULT 0," +
                    DatabaseManager.AnnounceColumns.DATA + " TEXT NOT NULL," +
                    DatabaseManager.AnnounceColumns.READ_FLAG + " INTEGER DEFAULT 0," +
                    DatabaseManager.AnnounceColumns.BC_TYPE + " INTEGER DEFAULT 0," +
                    DatabaseManager.AnnounceColumns.H5_TXT + " TEXT, " +
                    DatabaseManager.AnnounceColumns.MSG_ID + " TEXT, " +
                    DatabaseManager.AnnounceColumns.EXTEND_VALUE + " TEXT " + ");";

    private static final String CREATE_ORDER_TRACK_TABLE =
            "CREATE TABLE IF NOT EXISTS tbl_order_track(_id INTEGER PRIMARY KEY AUTOINCREMENT,track_id TEXT, driver_id TEXT, upload_id TEXT DEFAULT -1, lat DOUBLE, lng DOUBLE, gps_time LONG, speed FLOAT, accuracy FLOAT, direction FLOAT, gps_type TEXT, ax FLOAT, ay FLOAT, az FLOAT , o_y FLOAT, o_r FLOAT, o_p FLOAT , f_upload INTEGER);";

    /**
     * The same column list appears inline in both order-track CREATE statements, so a column
     * change there is not picked up by those statements.
     */
    private static final String ORDER_TRACK_COLUMNS =
            "_id INTEGER PRIMARY KEY AUTOINCREMENT,track_id TEXT, driver_id TEXT, upload_id TEXT DEFAULT -1, lat DOUBLE, lng DOUBLE, gps_time LONG, speed FLOAT, accuracy FLOAT, direction FLOAT, gps_type TEXT, ax FLOAT, ay FLOAT, az FLOAT , o_y FLOAT, o_r FLOAT, o_p FLOAT";

    private static final String COLUMN_SEPARATOR = " , ";

    public static final String CREATE_POI_HISTORY_TABLE =
        "CREATE TABLE IF NOT EXISTS " + POI_HISTORY_TABLE + "(" +
            PoiColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            PoiColumns.CO_TYPE + " INTEGER DEFAULT 0," +
            PoiColumns.POI_CITY + " TEXT," +
            PoiColumns.POI_NAME + " TEXT," +
            PoiColumns.LONGITUDE + " DOUBLE DEFAULT 0," +
            PoiColumns.LATITUDE + " DOUBLE DEFAULT 0," +
            PoiColumns.POI_ADDRESS + " TEXT" + ");";

    /**
     * The current shape of the track table: the old columns plus status and
     * map_extra_message_data. A database upgraded from before version 29 reaches the same shape
     * through the old CREATE followed by the two ALTERs in onUpgrade.
     */
    private static final String CREATE_ORDER_TRACK_N_TABLE =
            "CREATE TABLE IF NOT EXISTS tbl_order_track_n(_id INTEGER PRIMARY KEY AUTOINCREMENT,track_id TEXT, driver_id TEXT, upload_id TEXT DEFAULT -1, lat DOUBLE, lng DOUBLE, gps_time LONG, speed FLOAT, accuracy FLOAT, direction FLOAT, gps_type TEXT, ax FLOAT, ay FLOAT, az FLOAT , o_y FLOAT, o_r FLOAT, o_p FLOAT , status INTEGER default 0,map_extra_message_data BLOB);";

    private static final String CREATE_ORDER_TRACK_N_TABLE_OLD =
            "CREATE TABLE IF NOT EXISTS tbl_order_track_n(_id INTEGER PRIMARY KEY AUTOINCREMENT,track_id TEXT, driver_id TEXT, upload_id TEXT DEFAULT -1, lat DOUBLE, lng DOUBLE, gps_time LONG, speed FLOAT, accuracy FLOAT, direction FLOAT, gps_type TEXT, ax FLOAT, ay FLOAT, az FLOAT , o_y FLOAT, o_r FLOAT, o_p FLOAT);";

    /**
     * Same columns as the POI history table, built from the same PoiColumns names.
     */
    public static final String CREATE_HOT_MAP_POI_HISTORY_TABLE =
            "CREATE TABLE IF NOT EXISTS " + HOT_MAP_POI_HISTORY_TABLE + "(" +
                    PoiColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    PoiColumns.CO_TYPE + " INTEGER DEFAULT 0," +
                    PoiColumns.POI_CITY + " TEXT," +
                    PoiColumns.POI_NAME + " TEXT," +
                    PoiColumns.LONGITUDE + " DOUBLE DEFAULT 0," +
                    PoiColumns.LATITUDE + " DOUBLE DEFAULT 0," +
                    PoiColumns.POI_ADDRESS + " TEXT" + ");";

    public DatabaseHelper(Context context) {
        // The version passed here is 33, the same value as VERSION_33, the last threshold
        // checked in onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Catches and logs any exception instead of rethrowing. A failed CREATE or ALTER, such as
     * adding a column that already exists, leaves the schema unchanged and lets the caller move on
     * to the next statement.
     */
    private static void execSqlSafely(SQLiteDatabase db, String sql, Object... args) {
        try {
            db.execSQL(sql, args);
        } catch (Exception exception) {
            AppLogger.getInstance().error(Log.getStackTraceString(exception));
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion < VERSION_1) {
            dropTables(sqLiteDatabase);
            onCreate(sqLiteDatabase);
        } else {
                // The checks are independent ifs rather than else-ifs, so the steps add up. For
                // example, a stored version of 28 runs the steps for 29, 31, 32 and 33: it creates
                // the old track table and the hot map table, then adds status and then
                // map_extra_message_data.
                if (oldVersion < VERSION_4) {
                    execSqlSafely(sqLiteDatabase, "ALTER TABLE " + ANNOUNCE_TABLE +
                            " ADD read_flag INTEGER default 0");
                }
                if (oldVersion < VERSION_22) {
                    execSqlSafely(sqLiteDatabase, "ALTER TABLE " + ANNOUNCE_TABLE +
                            " ADD bc_type INTEGER default 0");
                    execSqlSafely(sqLiteDatabase, "ALTER TABLE " + ANNOUNCE_TABLE +
                            " ADD h5_txt TEXT");
                }
                if (oldVersion < VERSION_26) {
                    execSqlSafely(sqLiteDatabase, "ALTER TABLE " + ANNOUNCE_TABLE +
                            " ADD msg_id TEXT");
                }
                if (oldVersion < VERSION_27) {
                    execSqlSafely(sqLiteDatabase, "ALTER TABLE " + ANNOUNCE_TABLE +
                            " ADD extend_value TEXT");
                }
                if (oldVersion < VERSION_28) {
                    execSqlSafely(sqLiteDatabase, CREATE_POI_HISTORY_TABLE);
                }
                if (oldVersion < VERSION_29) {
                    // This must be the old shape: the steps for 32 and 33 add the last two
                    // columns, and against the full shape those ALTERs would fail on duplicate
                    // columns, which would only be logged.
                    execSqlSafely(sqLiteDatabase, CREATE_ORDER_TRACK_N_TABLE_OLD);
                }
                if (oldVersion < VERSION_31) {
                    execSqlSafely(sqLiteDatabase, CREATE_HOT_MAP_POI_HISTORY_TABLE);
                }
                if (oldVersion < VERSION_32) {
                    execSqlSafely(sqLiteDatabase,"ALTER TABLE " + ORDER_TRACK_N_TABLE + " ADD status "
                            + " INTEGER default 0");
                }
                if (oldVersion < VERSION_33) {
                    execSqlSafely(sqLiteDatabase,"ALTER TABLE " + ORDER_TRACK_N_TABLE + " ADD map_extra_message_data "
                            + " BLOB");
                }
        }
    }

    /**
     * onCreate runs only for a database with no stored version, and these statements already give
     * the latest shape, so no upgrade step is needed afterwards.
     */
    private void createTables(SQLiteDatabase db) {
        execSqlSafely(db, CREATE_ANNOUNCE_TABLE);
        execSqlSafely(db, CREATE_ORDER_TRACK_TABLE);
        execSqlSafely(db, CREATE_ORDER_TRACK_N_TABLE);
        execSqlSafely(db, CREATE_POI_HISTORY_TABLE);
        execSqlSafely(db, CREATE_HOT_MAP_POI_HISTORY_TABLE);
    }

    /**
     * IF EXISTS keeps the drop quiet for tables an older schema never had.
     */
    private void dropTables(SQLiteDatabase db) {
        execSqlSafely(db, "DROP TABLE IF EXISTS " + ANNOUNCE_TABLE);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + ORDER_TRACK_TABLE);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + ORDER_TRACK_N_TABLE);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + POI_HISTORY_TABLE);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + HOT_MAP_POI_HISTORY_TABLE);
    }

    /**
     * _ID comes from BaseColumns and is the _id primary key shared by both POI tables.
     */
    public interface PoiColumns extends BaseColumns {
        String CO_TYPE = "coType";
        String POI_CITY = "poiCity";
        String POI_NAME = "poiName";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String POI_ADDRESS = "poiAddress";
    }
}
