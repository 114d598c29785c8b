/*
 * Defines the contract that an implementation registers through the SPI annotation and that
 * BroadOrderService forwards to. It covers enablement, the current order as a value and as
 * LiveData, a score for an order, and showing and intent handling for Android screens. It also
 * covers a filter mode and a config. A nested OrderFilter annotation lets a type name an
 * OrderFilteringPolicy.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.ConfigProvider;
import com.didi.sdk.business.api.broadorder.model.OrderDetail;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigInteger;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface BroadOrderServiceProvider {

    /**
     * RUNTIME retention keeps the policy readable by reflection from an annotated class.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface OrderFilter {
        OrderFilteringPolicy policy();
    }

    void setFilterMode(int mode);

    boolean isEnabled();

    LiveData<OrderDetail> getOrderLiveData();

    OrderDetail getOrderInfo();

    BigInteger computeScore(OrderDetail orderDetail, int value);

    boolean shouldShow(Activity activity);

    boolean handleIntent(@NonNull Fragment fragment, @Nullable Intent intent);

    @NonNull
    ConfigProvider.Config config();


    enum OrderFilteringPolicy {
        DISCARD
    }
}
