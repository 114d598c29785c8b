package com.peltelin.driver.config;

import com.didi.sdk.foundation.storage.KVStorage;
import com.didi.sdk.foundation.storage.KVStorageFactory;

/**
 * Values kept in the key-value storage named by {@link #getName()}.
 */
public abstract class BasePreferences {
    private KVStorage storage;

    protected abstract String getName();

    /** (Re)opens the storage, on the backend the storage toggle picks now. */
    protected synchronized void load() {
        storage = new KVStorageFactory().create(getName());
    }

    private synchronized KVStorage storage() {
        if (storage == null) {
            load();
        }
        return storage;
    }

    protected String getString(String key, String defValue) {
        return storage().getString(key, defValue);
    }

    protected int getInt(String key, int defValue) {
        return storage().getInt(key, defValue);
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return storage().getBoolean(key, defValue);
    }

    protected void putBoolean(String key, boolean value) {
        KVStorage kv = storage();
        kv.putBoolean(key, value);
        kv.commit(null);
    }
}
