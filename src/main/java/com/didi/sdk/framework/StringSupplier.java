/*
 * Supplies a single string value on demand, taking no arguments.
 */
package com.didi.sdk.framework;

/**
 * 字符串提供器
 */
public interface StringSupplier {
    String getValue();
}
