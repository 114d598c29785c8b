/*
 * Keeps one process-wide DatabaseManager, created lazily under the class lock, and provides the
 * announce column names that DatabaseHelper uses to build the announce table.
 */
package com.peltelin.driver.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.BaseColumns;

import com.peltelin.driver.sdk.util.ManagedResource;

public final class DatabaseManager implements ManagedResource {

    @SuppressLint({ "StaticFieldLeak" })
    private static DatabaseManager instance;

    private DatabaseManager(Context context) {
    }

    /**
     * The constructor ignores its context, and later calls return the first instance whatever
     * context they pass.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }
    /**
     * Changing a name here affects only newly created databases, because the upgrade ALTERs in
     * DatabaseHelper spell the added columns literally.
     */
    public interface AnnounceColumns extends BaseColumns {
        String DID = "did";
        String PUSH_TIME = "push_time";
        String EXPIRE_TIME = "expire_time";
        String DATA = "data";
        String TYPE = "type";
        String PORTAL_TYPE = "portal_type";
        String READ = "read";
        String READ_FLAG = "read_flag";
        String BC_TYPE = "bc_type";
        String H5_TXT = "h5_txt";
        String MSG_ID = "msg_id";
        String EXTEND_VALUE = "extend_value";
    }
}
