package com.didi.sdk.business.api.serving;

/**
 * The order in service (the trip).
 */
public class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }
}
