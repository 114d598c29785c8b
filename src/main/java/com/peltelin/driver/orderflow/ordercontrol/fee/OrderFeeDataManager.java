package com.peltelin.driver.orderflow.ordercontrol.fee;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the fee data of each order: the plutus data that its realtime-fee pushes carry.
 */
public final class OrderFeeDataManager {
    private static final OrderFeeDataManager IMPL = new OrderFeeDataManager();

    private final Map<String, String> plutusData = new ConcurrentHashMap<>();

    private OrderFeeDataManager() {
    }

    public static OrderFeeDataManager getImpl() {
        return IMPL;
    }

    public void updatePlutusData(String orderId, String data) {
        plutusData.put(orderId, data);
    }

    /** The plutus data last kept for the order, or null. */
    public String getPlutusData(String orderId) {
        return plutusData.get(orderId);
    }
}
