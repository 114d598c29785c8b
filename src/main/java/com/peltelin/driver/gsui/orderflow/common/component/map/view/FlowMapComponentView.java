package com.peltelin.driver.gsui.orderflow.common.component.map.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.peltelin.driver.sdk.mvp.MvpView;

/**
 * View of the order-flow map component: the frame the map is shown in.
 */
public class FlowMapComponentView extends FrameLayout implements MvpView {

    public FlowMapComponentView(Context context) {
        super(context);
    }
}
