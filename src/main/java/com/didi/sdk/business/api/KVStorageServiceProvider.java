package com.didi.sdk.business.api;

/**
 * Key-value storage.
 */
public interface KVStorageServiceProvider {

    /**
     * A named store of values; a write is kept once the storage's commit has run.
     */
    interface Storage {
        void putString(String key, String value);

        String getString(String key, String defValue);

        void putInt(String key, int value);

        int getInt(String key, int defValue);

        void putBoolean(String key, boolean value);

        boolean getBoolean(String key, boolean defValue);
    }
}
