package com.peltelin.driver.sdk.mvp;

/**
 * The view of an MVP component.
 */
public interface MvpView {
}
