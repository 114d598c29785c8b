package com.peltelin.driver.sdk.mvp;

/**
 * The presenter of an MVP component.
 */
public interface IPresenter {
}
