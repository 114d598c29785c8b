/*
 * Creates the map component's view and presenter and binds them through MvpBinder's hooks, each of
 * which delegates to a typed protected factory so subclasses can substitute concrete types.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.peltelin.driver.gsui.orderflow.common.component.map.view.FlowMapComponentView;
import com.peltelin.driver.sdk.mvp.IPresenter;
import com.peltelin.driver.sdk.mvp.MvpBinder;
import com.peltelin.driver.sdk.mvp.MvpView;

/**
 * 构建地图组件的视图与 Presenter 并进行绑定
 */
public class FlowMapLifecycle extends MvpBinder {

    /**
     * Fragment supplied by the host at construction.
     */
    private Fragment fragment;

    public FlowMapLifecycle(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MvpView createMapView(Context context, ViewGroup parentView, String tag) {
        return createFlowMapView(context, parentView, tag);
    }

    @Override
    protected IPresenter createMapPresenter(Context context, String tag){
        return createFlowMapPresenter(context, tag);
    }

    @Override
    protected void bindMapView(MvpView view, IPresenter presenter) {
        // Casts rely on the factory methods below; an override returning other types makes this
        // throw ClassCastException.
        bindFlowMapView((FlowMapComponentView) view, (FlowMapPresenter) presenter);
    }

    protected FlowMapComponentView createFlowMapView(Context context, ViewGroup parentView, String tag) {
        // parentView and tag are ignored; the view is built from the context alone.
        return new FlowMapComponentView(context);
    }

    protected FlowMapPresenter createFlowMapPresenter(Context context, String tag) {
        return new FlowMapPresenter(context);
    }

    /**
     * Empty by default, so view and presenter stay unconnected unless a subclass overrides this.
     */
    protected void bindFlowMapView(FlowMapComponentView view, FlowMapPresenter presenter) {

    }
}
