package com.didi.nav.sdk.common;

/**
 * The view side of a navigation component driven by a T.
 */
public interface BaseView<T> {
}
