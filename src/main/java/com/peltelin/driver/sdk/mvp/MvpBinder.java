/*
 * bind creates the view and then the presenter from the subclass's factories, keeps both for the
 * getters, and binds them last, once the view is in place.
 */
package com.peltelin.driver.sdk.mvp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds an MVP component: creates its view and its presenter, puts the view in its parent and
 * binds the two.
 */
public abstract class MvpBinder {
    private MvpView view;
    private IPresenter presenter;

    public MvpView bind(Context context, ViewGroup parent, String tag) {
        view = createMapView(context, parent, tag);
        presenter = createMapPresenter(context, tag);
        // Added only when it is an Android View that has no parent yet, so a view that already has
        // a parent is not added again.
        if (parent != null && view instanceof View && ((View) view).getParent() == null) {
            parent.addView((View) view);
        }
        bindMapView(view, presenter);
        return view;
    }

    public MvpView getView() {
        return view;
    }

    public IPresenter getPresenter() {
        return presenter;
    }

    protected abstract MvpView createMapView(Context context, ViewGroup parent, String tag);

    protected abstract IPresenter createMapPresenter(Context context, String tag);

    protected abstract void bindMapView(MvpView view, IPresenter presenter);
}
