/*
 * Contract for items that report a category string and a description.
 */
package com.didi.sdk.framework;

/**
 * 可分类项：提供分类与描述
 */
public interface Categorized {
    String getCategory();
    String getDescription();
}
