/*
 * Lets callers obtain a named KVStorage without depending on its backing.
 */
package com.didi.sdk.foundation.storage

interface KVStorageFactoryI {
    fun create(name: String): KVStorage
}
