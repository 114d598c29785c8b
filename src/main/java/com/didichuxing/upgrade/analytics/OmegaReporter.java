/*
 * Sends analytics events by reflection to a static SDK class that is looked up by name once, when
 * the lazily created singleton is built. If that lookup fails, the class reference stays null.
 * Both trackEvent overloads then do nothing, and getOmegaId returns an empty string.
 */
package com.didichuxing.upgrade.analytics;

import com.didichuxing.upgrade.common.ReflectUtil;

import java.util.Map;

/**
 * omega上报类
 */
public class OmegaReporter {

    /**
     * Null when the SDK class could not be loaded; each method checks it before making a
     * reflective call.
     */
    private Class<?> omegaClass;

    private OmegaReporter() {
        try {
            omegaClass = Class.forName("com.didichuxing.omega.sdk.init.OmegaSDK");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取单例对象
     *
     * @return 上报类单例
     */
    public static OmegaReporter getInstance() {
        // The holder class is initialized on first access, so the instance is created lazily and
        // only once.
        return OmegaReporter.SingletonHolder.INSTANCE;
    }

    public void trackEvent(String event) {
        if (omegaClass != null) {
            // The static method is chosen by its parameter types, so this overload matches a
            // method taking a single String.
            ReflectUtil.invokeStaticMethod(omegaClass, "trackEvent",
                    new Class[]{String.class}, new Object[]{event});
        }
    }

    public void trackEvent(String event, Map<String, Object> params) {
        if (omegaClass != null) {
            ReflectUtil.invokeStaticMethod(omegaClass, "trackEvent",
                    new Class[]{String.class, Map.class}, new Object[]{event, params});
        }
    }

    public String getOmegaId(){
        if (omegaClass != null) {
            return (String) ReflectUtil.invokeStaticMethod(omegaClass, "getOmegaId",
                    null, null);
        }
        return "";
    }

    /**
     * 单例实现类
     */
    private static class SingletonHolder {
        public static final OmegaReporter INSTANCE = new OmegaReporter();
    }
}
