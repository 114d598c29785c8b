/*
 * Binds a FlowMapLifecycle built around a bare Fragment to a running OrderServingActivity and a
 * new FrameLayout. It checks that the returned view is a FlowMapComponentView placed as the
 * parent's first child and that the presenter is a FlowMapPresenter.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.gsui.orderflow.common.component.map.presenter.FlowMapPresenter;
import com.peltelin.driver.gsui.orderflow.common.component.map.view.FlowMapComponentView;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.sdk.mvp.MvpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowMapLifecycleTest {

    @Test
    public void bindsTheMapViewIntoItsParentWithItsPresenter() {
        // setupActivity takes the order page through create, start and resume before the bind.
        FragmentActivity activity = Robolectric.setupActivity(OrderServingActivity.class);
        FrameLayout parent = new FrameLayout(activity);
        FlowMapLifecycle lifecycle = new FlowMapLifecycle(new Fragment());

        // The parent starts empty, so whatever bind adds sits at index 0.
        MvpView view = lifecycle.bind(activity, parent, "map");
        assertTrue(view instanceof FlowMapComponentView);
        // The same instance as the returned view, so bind adds the view to the parent itself.
        assertSame(view, parent.getChildAt(0));
        assertTrue(lifecycle.getPresenter() instanceof FlowMapPresenter);
    }
}
