package com.didi.unifylogin.record;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login record, kept in preferences: how many logins succeeded and the last token. clear()
 * drops the token and keeps the count. Available once init has opened it.
 */
public final class LoginRecord {
    private static final String COUNT = "count";
    private static final String TOKEN = "token";

    private static SharedPreferences store;

    private LoginRecord() {
    }

    public static void init(Context context) {
        store = context.getApplicationContext().getSharedPreferences("unify_login_record", Context.MODE_PRIVATE);
    }

    public static boolean isAvailable() {
        return store != null;
    }

    public static int getCount() {
        return store == null ? 0 : store.getInt(COUNT, 0);
    }

    /** A login succeeded with {@code token}. */
    public static void save(String token) {
        if (store != null) {
            store.edit().putInt(COUNT, getCount() + 1).putString(TOKEN, token).apply();
        }
    }

    public static void clear() {
        if (store != null) {
            store.edit().remove(TOKEN).apply();
        }
    }
}
