/*
 * Declares the MVP contract for an order-flow map component, made up only of interfaces with no
 * behaviour. FlowMapView builds a map container and an overlay container around a native map view
 * and exposes a MapLayout. Its nested FlowMapViewCallback carries left and right button listeners,
 * route, location, address and location-source selections, plus a query for whether a route should
 * be drawn. MapLayout wraps views, sets padding, tracks loading state, clears overlays, collects
 * location sources and takes a FlowMapPresenter.PresenterListener, which ties layout events to the
 * presenter. The three LocationSource subtypes add no methods, so they differ only by type, and
 * MapLifecycle lets a host pass its lifecycle events on to the map.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.didi.sdk.framework.LocationProvider;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.sdk.mvp.MvpView;

/**
 * 订单状态地图组件 MVP 契约
 */
public interface FlowMapContract {


    /**
     * 地图组件 MVP视图抽象
     */
    interface FlowMapView extends MvpView {

        /**
         * 创建裸露地图UI的容器
         * @param nativeMapView 地图原生View
         * @return 地图UI容器
         */
        ViewGroup createMapContainer(@NonNull final View nativeMapView);

        /**
         *  创建覆盖UI界面的地图UI的容器
         * @param nativeMapView 地图原生View
         * @return 地图UI容器
         */
        ViewGroup createOverlayContainer(@NonNull final View nativeMapView);

        /**
         * 获取地图对象MapLayout
         */
        MapLayout getMapView();

        /**
         * 地图回调
         */
        interface FlowMapViewCallback {

            /** 设置左侧按钮回调 */
            void setLeftClickListener(View.OnClickListener clickListener);

            /** 设置右侧按钮回调 */
            void setRightClickListener(View.OnClickListener clickListener);

            /** 选择路线的起点与终点 */
            void onRouteSelected(String origin, String destination);

            /** 点击定位 */
            void onLocationSelected(MvpLocation currentLocation);

            /**
             *  点击地址
             */
            void onAddressSelected(String address);

            /**
             * 选择定位源
             */
            void onLocationSourceSelected(LocationSource locationSource);

            /**
             * 是否需要绘制路线UI
             */
            boolean isRouteVisible();


        }


    }

    /**
     * 地图UI视图接口
     */
    interface MapLayout {

        /**
         * 包装裸显示的地图容器
         *
         * @param flowMapView 地图View
         */
        ViewGroup wrapInContainer(@NonNull View flowMapView);

        /**
         * 包装覆盖UI的地图容器
         *
         * @param overlay 覆盖UI View
         */
        ViewGroup wrapOverlay(@NonNull View overlay);

        /**
         * 设置地图内边距
         *
         * @param startPadding 起始内边距
         * @param topPadding   顶部内边距
         * @param endPadding   结束内边距
         * @param bottomPadding 底部内边距
         */
        void setPadding(int startPadding, int topPadding, int endPadding, int bottomPadding);

        /** 显示加载状态 */
        void showLoading();

        /** 隐藏加载状态 */
        void hideLoading();

        /** 检查是否正在加载 */
        boolean isLoading();
        /** 设置地图事件监听器 */
        void setPresenterListener(final FlowMapPresenter.PresenterListener listener);

        /** 清除地图覆盖物 */
        void clearOverlays();

        /**
         *   添加 定位源，用于选择定位
         */
        void  addLocationSource(LocationSource locationSource);
    }

    /**
     *  定位源
     */
    interface LocationSource {

        /**
         * 起点定位点
         */
        @NonNull
        LocationProvider getOriginLocation();

        /**
         * 终点定位点
         */
        @NonNull
        LocationProvider getDestinationLocation();
    }

    /**
     *  起点定位源
     */
    interface OriginLocationSource extends LocationSource {

    }

    /**
     *  终点定位源
     */
    interface DestinationLocationSource extends LocationSource {

    }

    /**
     *  当前位置定位源
     */
    interface CurrentLocationSource extends LocationSource {

    }

    /**
     * 地图组件生命周期分发
     */
    interface MapLifecycle {

        /**
         * MapLifecycle mirrors Android host lifecycle callbacks by name, but the interface itself
         * fixes no call order, so implementations should rely only on the order the forwarding
         * host actually uses.
         */
        void onStart();

        void onResume();

        void onPause();

        void onStop();

        /**
         * Implementations likely release map resources here, so nothing should be called on the
         * map after this.
         */
        void onDestroy();

        /**
         * Receives the host's saved-state Bundle for restoring map state; it is declared last, so
         * member order here says nothing about when it is called.
         */
        void onCreate(Bundle savedInstanceState);


    }




}
