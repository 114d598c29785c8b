/*
 * View-side interface for driver navigation that adds access to the map view, an Android Context
 * and the event listener to BaseView.
 */
package com.didi.nav.sdk.driver;

import android.content.Context;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.SdkNavigation;
import com.didi.nav.sdk.common.BaseView;

/**
 * Driver侧导航SDK使用的View接口
 *
 */

public interface DriverContext<T> extends BaseView<T> {

    MapView getMapView();

    Context getContext();

    /**
     * 事件监听
     *
     * @return
     */
    SdkNavigation.Listener getListener();
}
