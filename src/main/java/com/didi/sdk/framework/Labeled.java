/*
 * Contract for items that expose a tag string and a label string.
 */
package com.didi.sdk.framework;

/**
 * 标签接口，提供标签相关信息
 */
public interface Labeled {
    String getTag();
    String getLabel();
}
