package com.peltelin.driver.gsui.orderflow.common.component.map.presenter;

import android.content.Context;

import com.peltelin.driver.sdk.mvp.IPresenter;

/**
 * Presenter of the order-flow map component.
 */
public class FlowMapPresenter implements IPresenter {

    /** Map events for the presenter. */
    public interface PresenterListener {
    }

    public FlowMapPresenter(Context context) {
    }
}
