package com.didi.sdk.business.broadorder.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a pull of a broadcast order.
 */
public class BroadOrderPullResponse {
    @SerializedName("end_off_scene")
    public int mEndOffScene;

    @SerializedName("intercept_page_info")
    public DialogServiceProvider.DialogInfo mInterceptPageInfo;

    @SerializedName("order")
    public BroadOrder mBroadOrder;
}
