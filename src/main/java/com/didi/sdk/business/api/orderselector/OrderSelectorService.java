/*
 * Singleton façade that forwards order-selector calls to an OrderSelectorServiceProvider
 * implementation found through the foundation ServiceLoader. When no implementation is found,
 * calls do nothing or return null.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.BusinessData;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class OrderSelectorService implements OrderSelectorServiceProvider {

    private final OrderSelectorServiceProvider delegate;

    private OrderSelectorService() {
        super();
        // The delegate is looked up once, when the singleton is built, and never changes
        // afterwards. It may be null, so each method checks it before use.
        delegate = ServiceLoader.load(OrderSelectorServiceProvider.class).get();
    }

    public static final OrderSelectorService getInstance() {
        // The Holder class is initialized on the first getInstance call, and the JVM runs class
        // initialization only once, so only one instance is ever built.
        return Holder.INSTANCE;
    }

    /**
     * 展示接单选择器
     */
    @Override
    public final void show(int index, Context context, String selectedOid, String travelId, String orderTypeList, String settleData) {
        if (delegate != null) {
            delegate.show(index, context, selectedOid, travelId, orderTypeList, settleData);
        }
    }

    @Override
    public final BusinessData.SelectorInfo getSelectorInfo() {
        // Returns null when no provider was loaded, so callers of this façade should check the
        // result.
        return delegate != null ? delegate.getSelectorInfo() : null;
    }

    private static final class Holder {
        static final OrderSelectorService INSTANCE = new OrderSelectorService();
    }

}
