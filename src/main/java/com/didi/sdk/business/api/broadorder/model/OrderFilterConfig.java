/*
 * Implements FilterConfig with public fields that the setters write; each setter returns this for
 * chaining. Instances come only from create, which runs the private constructor and then reset. A
 * new config therefore has priority 2, mode 0, and null radius, distance and limit. Because the
 * fields are public, code can also change them without the setters.
 */
package com.didi.sdk.business.api.broadorder.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * OrderFilterConfig.
 *
 */
public class OrderFilterConfig implements FilterConfig {

    public Integer priority;

    public Integer radius;

    public Integer distance;

    public Integer limit;

    public int mode = 0;

    /**
     * @return new OrderFilterConfig instance.
     */
    public static FilterConfig create() {
        // The constructor sets priority to 3, and reset then changes it to 2, so callers only ever
        // see 2.
        return new com.didi.sdk.business.api.broadorder.model.OrderFilterConfig().reset();
    }

    /**
     * Resets the given config to the default configuration.
     *
     * @return the given config
     */
    public static FilterConfig resetOf(FilterConfig original) {
        // Delegates to original.reset(), so the result depends on that implementation; for
        // OrderFilterConfig it is the same object, changed in place. A null original throws
        // NullPointerException.
        return original.reset();
    }

    private OrderFilterConfig() {
        priority = 3;
        mode = 0;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public FilterConfig setPriority(int newVal) {
        priority = newVal;
        return this;
    }

    @Override
    public Integer getRange() {
        // Returns the distance field, which is the value written by setDistance.
        return distance;
    }

    @Override
    public FilterConfig setRadius(int newVal) {
        radius = newVal;
        return this;
    }

    @Override
    public Integer getRadius() {
        return radius;
    }

    @Override
    public FilterConfig setDistance(int newVal) {
        distance = newVal;
        return this;
    }

    @Override
    public Integer getLimit() {
        return limit;
    }

    @Override
    public FilterConfig setLimit(int newVal) {
        limit = newVal;
        return this;
    }

    @Override
    public Integer getMode() {
        // The int mode is autoboxed, so unlike the other getters this one never returns null.
        return mode;
    }

    @Override
    public FilterConfig setMode(int newVal) {
        mode = newVal;
        return this;
    }

    @Override
    public FilterConfig reset() {
        priority = 2;
        radius = null;
        distance = null;
        limit = null;
        mode = 0;
        return this;
    }

    /**
     * SOURCE retention drops the annotation at compile time, but its int constants stay usable as
     * ordinary compile-time constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterCodes {
        int CODE_0 = 0x000;
        int CODE_1 = 0x001;
        int CODE_2 = 0x002;
        int CODE_3 = 0x003;
        int CODE_4 = 0x004;
        int CODE_5 = 0x005;
        int CODE_6 = 0x006;
        int CODE_7 = 0x007;
        int CODE_8 = 0x008;
        int CODE_9 = 0x009;
    }
}
