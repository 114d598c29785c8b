/*
 * Holds the order being served and fetches its detail from the server. refresh stores the order,
 * opens its page through GoServingProcessor, then asks OrderServing for the detail with fromCache
 * true. A detail already fetched for the same oid is therefore answered at once, without a
 * request. OrderServing keeps the last successful detail. Failed answers and answers with a
 * non-zero errno leave it as it was and call onGetOrderServingFailed.
 */
package com.didi.sdk.business.api.serving;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.serving.callback.OrderServingCallback;
import com.didi.sdk.business.api.serving.model.OrderDetail;
import com.didi.sdk.business.api.serving.model.OrderServiceInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didichuxing.foundation.rpc.annotation.sixtyfivetivypo;
import com.didichuxing.foundation.rpc.sixtyfivebuxav;
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The order in service (the trip): its detail from the server and the order being served.
 */
public class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();

    /**
     * The singleton holds one OrderServing, so every caller shares its cached lastDetail.
     */
    private final OrderServing orderServing = new OrderServing();
    private OrderServiceInfo servingOrder;

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public OrderServing getOrderServing() {
        return orderServing;
    }

    /** The order being served, or null. */
    public OrderServiceInfo getServingOrder() {
        return servingOrder;
    }

    /** Serves info's order: goes to its page, then tells the callback its (cached) detail. */
    public void refresh(OrderServiceInfo info, OrderServingCallback callback) {
        // Set first, so getServingOrder returns info even when the detail fetch then fails.
        servingOrder = info;
        GoServingProcessor.getInstance().process(info);
        orderServing.fetchOrderDetail(info.oid, true, null, callback);
    }

    /** The order detail server. */
    public static class OrderServing {
        /**
         * Replaced only by an answer with errno 0 and non-null data. It is shared by every fetch,
         * whatever the order.
         */
        private OrderDetail lastDetail;

        /** Asks the server for the order's detail, or answers the last one of that order when fromCache. */
        public void fetchOrderDetail(String orderId, boolean fromCache, @Nullable Map<String, Object> extraParams,
                OrderServingCallback callback) {
            // A cache hit needs fromCache, a stored detail and the same oid. For example, after a
            // fetch of A, a cached fetch of B still goes to the server and, on success, replaces
            // A.
            if (fromCache && lastDetail != null && lastDetail.oid.equals(orderId)) {
                callback.onOrderDetail(lastDetail);
                return;
            }
            // Works on a copy, so the caller's map is not changed. driver_id and oid then
            // overwrite any keys of the same name.
            Map<String, Object> params = extraParams == null ? new HashMap<>() : new HashMap<>(extraParams);
            params.put("driver_id", DriverInfoService.getInstance().getDriverId());
            params.put("oid", orderId);
            new sixtyfivebuxav(ContextProviderService.getInstance().getAppContext())
                    .sixtyfiveuzlyyhuzs(Api.class, "/api/v1/driver").detail(params,
                            new sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<DetailResponse>() {
                                @Override
                                public void onSuccess(DetailResponse response) {
                                    // A null data counts as a failure even with errno 0, so the
                                    // cache is only ever set to non-null data.
                                    if (response.errno == 0 && response.data != null) {
                                        lastDetail = response.data;
                                        callback.onOrderDetail(response.data);
                                    } else {
                                        callback.onGetOrderServingFailed();
                                    }
                                }

                                @Override
                                public void onFailure(IOException e) {
                                    callback.onGetOrderServingFailed();
                                }
                            });
        }
    }

    @sixtyfivetivypo(sixtyfiveuzlyyhuzs = "/order")
    interface Api extends sixtyfivexdogyeker {
        void detail(Map<String, Object> params, sixtyfiveuzlyyhuzs_2<DetailResponse> callback);
    }

    static class DetailResponse extends BaseNetResponse {
        @SerializedName("data")
        OrderDetail data;
    }
}
