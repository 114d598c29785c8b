package com.didi.sdk.business.broadorder.model;

import com.google.gson.annotations.SerializedName;

/**
 * The mark (tag image) of a broadcast order.
 */
public class BroadOrderMarkInfo {
    @SerializedName("mark_image_url")
    public String markImageUrl;
}
