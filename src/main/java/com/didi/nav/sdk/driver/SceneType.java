/*
 * Holds the names of the driver navigation scenes as string constants. Compare them with equals,
 * because strings that come from other sources need not be the same instance as these literals.
 */
package com.didi.nav.sdk.driver;

/**
 * 导航场景名称
 */
public final class SceneType {
    /**
     * 接驾
     */
    public static final String PICK_UP_SCENE = "PickUpScene";
    /**
     * 等待接驾
     */
    public static final String WAIT_SCENE = "WaitScene";
    /**
     * 送驾
     */
    public static final String SEND_OFF_SCENE = "SendOffScene";

    /**
     * 送驾Ex
     */
    public static final String SEND_OFF_EX_SCENE = "SendOffExScene";

    /**
     * 拼车行程场景
     */
    public static final String CAR_POOL_TRIP_SCENE = "CarPoolTripScene";

    /**
     * 拼车等待场景
     */
    public static final String CAR_POOL_WAIT_SCENE = "CarPoolWaitScene";

    /**
     * 役前等待页
     */
    public static final String PROSPECT_WAIT_SCENE = "ProspectWaitScene";

    /**
     * 役前行程页
     */
    public static final String PROSPECT_TRIP_SCENE = "ProspectTripScene";

    /**
     * 播单导航页
     */
    public static final String PLAY_ORDER_SCENE = "PlayOrderScene";

    /**
     * 自主导航页
     */
    public static final String SELF_NAV_SCENE = "SelfNavScene";

    /**
     * The private constructor stops instantiation, since the class only holds constants.
     */
    private SceneType() {

    }
}
