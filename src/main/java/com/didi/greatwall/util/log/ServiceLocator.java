/*
 * Keeps one logger for each service name, tagged "GreatWall." plus the name.
 */
package com.didi.greatwall.util.log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The GreatWall log of one service, found by the service's name.
 */
public final class ServiceLocator {
    private static final Map<String, ServiceLocator> LOCATORS = new ConcurrentHashMap<>();

    private final Logger logger;

    private ServiceLocator(String name) {
        logger = LoggerFactory.getLogger("GreatWall." + name);
    }

    public static ServiceLocator get(String name) {
        // computeIfAbsent on the concurrent map creates a locator once per name:
        // get("HttpReporter") returns the same instance every time, logging to
        // "GreatWall.HttpReporter".
        return LOCATORS.computeIfAbsent(name, ServiceLocator::new);
    }

    public void log(String msg) {
        logger.info(msg);
    }
}
