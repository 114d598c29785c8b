/*
 * Singleton that routes requests to handlers by the request's exact runtime class; the lists are
 * copy-on-write, so handlers can be added or removed while a dispatch runs.
 */
package com.peltelin.driver.orderflow.dispatch.core.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The order flow's dispatcher: hands each request to the handlers registered for its class.
 */
public final class OrderFlowDispatcher {

    public interface Handler<T> {
        void handle(T request);
    }

    private static final OrderFlowDispatcher INSTANCE = new OrderFlowDispatcher();

    private final Map<Class<?>, List<Handler<?>>> handlers = new ConcurrentHashMap<>();

    private OrderFlowDispatcher() {
    }

    public static OrderFlowDispatcher getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, Handler<? super T> handler) {
        // The same handler registered twice is called twice per dispatch.
        handlers.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(handler);
    }

    public <T> void unregister(Class<T> type, Handler<? super T> handler) {
        List<Handler<?>> list = handlers.get(type);
        if (list != null) {
            list.remove(handler);
        }
    }

    @SuppressWarnings("unchecked")
    public void dispatch(Object request) {
        // Exact class only: a handler registered for a superclass, e.g. Object, gets no
        // CancelOrderRequest; a null request throws.
        List<Handler<?>> list = handlers.get(request.getClass());
        if (list != null) {
            for (Handler<?> handler : list) {
                ((Handler<Object>) handler).handle(request);
            }
        }
    }
}
