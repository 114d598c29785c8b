/*
 * Gson model of the time-fence info that is also Parcelable, so it can travel in an Intent.
 * writeToParcel writes the whole object as one JSON string, and CREATOR parses it back with the
 * same Gson instance. A parcel round trip therefore keeps just what Gson serializes. Fields that
 * Gson leaves out, such as nulls under its default settings, come back as their defaults. The
 * nested HeaderInfo and AdvantageInfo classes travel inside the same string.
 */
package com.didi.sdk.business.orderselector.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Why order taking is closed (the time fence) and until when; parcelled as its JSON.
 */
class OrderSelectorDisableInfo : Parcelable {
    @SerializedName("open_status")
    var openStatus: Int = 0

    @SerializedName("header_info")
    var headerInfo: HeaderInfo? = null

    @SerializedName("advantage_info")
    var advantageInfo: AdvantageInfo? = null

    class HeaderInfo {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("sub_title")
        var subTitle: String? = null

        /** Epoch seconds. */
        @SerializedName("end_time")
        var endTime: Long = 0
    }

    class AdvantageInfo {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("items")
        var items: List<Item>? = null

        class Item {
            @SerializedName("title")
            var title: String? = null

            @SerializedName("desc")
            var desc: String? = null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(GSON.toJson(this))

    override fun describeContents() = 0

    companion object {
        /**
         * One shared instance for both directions, so writing and reading use the same settings.
         */
        private val GSON = Gson()

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderSelectorDisableInfo> {
            override fun createFromParcel(source: Parcel): OrderSelectorDisableInfo =
                GSON.fromJson(source.readString(), OrderSelectorDisableInfo::class.java)

            override fun newArray(size: Int) = arrayOfNulls<OrderSelectorDisableInfo>(size)
        }
    }
}
