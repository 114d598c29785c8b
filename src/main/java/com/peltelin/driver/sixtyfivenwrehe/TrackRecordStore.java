/*
 * Gives one process-wide access point to the order track table through the ContentResolver, where
 * clear deletes all of its rows.
 */
package com.peltelin.driver.sixtyfivenwrehe;

import android.content.Context;
import android.net.Uri;

import com.peltelin.driver.database.DataProvider;

/**
 * 轨迹记录的存储，通过 ContentResolver 访问
 */
public final class TrackRecordStore {

	public final static String EMPTY_VALUE = "-1";
	private final Uri uri;
	private final Context context;
	private static TrackRecordStore instance;

	/**
	 * Synchronized lazy creation keeps the application context rather than the caller's, so an
	 * activity passed in is not retained; later calls ignore their argument.
	 */
	public static synchronized TrackRecordStore getInstance(Context context) {
		if (instance == null) {
			instance = new TrackRecordStore(context.getApplicationContext());
		}
		return instance;
	}

	private TrackRecordStore(Context context) {
		this.uri = Uri.parse("content://" + DataProvider.AUTHORITY
				+ "/tbl_order_track");
		this.context = context;
	}

	/**
	 * 清除数据
	 */
	public void clear(){
		try {
			// Null selection and arguments delete every row; any exception is swallowed after its
			// stack trace is printed.
			context.getContentResolver().delete(uri, null ,null);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
