/*
 * Abstract location generator whose subclasses supply source, provider, altitude, accuracy,
 * bearing and speed. getName is fixed, so every subclass registers under one name.
 */
package com.didi.sdk.framework;

/**
 * 生成器：设备位置信息
 */
@Deprecated
public abstract class LocationFix implements Generator {
    /**
     * 位置信息生成器名称
     */
    public static final String LOCATION_KEY = "FRAMEWORK_LOCATION";

    /**
     * 获取位置来源
     */
    public abstract String getSource();


    /**
     * 获取定位提供者
     */
    public abstract String getProvider();


    /**
     * 获取所在位置海拔
     */
    public abstract double getAltitude();

    /**
     * 获取定位精度
     */
    public abstract double getAccuracy();

    /**
     * 获取方向角
     */
    public abstract double getBearing();

    /**
     * 获取所在位置速度
     */
    public abstract double getSpeed();


    /**
     * 返回生成器的名称
     */
    @Override
    public String getName() {
        // Equals FrameworkKeys.LOCATION_KEY, so registering any subclass replaces the generator
        // under that name.
        return LOCATION_KEY;
    }

}
