/*
 * Contract for an order selector that is looked up as a service provider. Implementations show the
 * selector UI and report selector info. It also holds Gson-mapped data classes for selector tabs,
 * the diversion image and a polling banner, and the constants used to turn that banner's polling
 * interval into milliseconds.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.BusinessData;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ServiceProvider
public interface OrderSelectorServiceProvider {

    /**
     * Smallest polling interval, in seconds, that CyborgDiversionInfo accepts from the server
     * data.
     */
    long MIN_REFRESH_SECONDS = 10;
    long ONE_MINUTE_MILLIS = (long) 60 * 1000;
    /**
     * Works out to 3 × 60,000 = 180,000 ms.
     */
    long DEFAULT_REFRESH_MILLIS = 3 * ONE_MINUTE_MILLIS;
    long MILLIS_PER_SECOND = 1000;

    void show(int index, Context context, String selectedOid, @Nullable String travelId, @Nullable String oidList, @Nullable String settleData);

    @NonNull
    BusinessData.SelectorInfo getSelectorInfo();

    class OrderSelectorTab {
        @SerializedName("type")
        public int type = 0;

        @SerializedName("name")
        public String name;

        public OrderSelectorTab() {
            super();
        }

        /**
         * Two tabs are equal when their type and name match, and two null names count as equal.
         * This is kept consistent with hashCode below.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OrderSelectorTab)) {
                return false;
            }

            OrderSelectorTab that = (OrderSelectorTab) o;

            if (type != that.type) {
                return false;
            }
            return name != null ? name.equals(that.name) : that.name == null;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier scheme. For example, type 2 with a null name hashes to
            // 2 × 31 + 0 = 62.
            int result = type;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Gson fills tabs from "tabs" and imageUrl from "choose_order_diversion_url". Either field is
     * null when its JSON key is absent.
     */
    class OrderSelectorData {
        @SerializedName("tabs")
        public List<OrderSelectorTab> tabs;
        @SerializedName("choose_order_diversion_url")
        public String imageUrl;
    }

    /**
     * Serializable, so instances can be put into an Intent or a Bundle as extras.
     */
    class CyborgDiversionInfo implements Serializable {
        // 背景渐变开始颜色
        @SerializedName("bg_start_color")
        public String bgStartColor;
        // 背景渐变结束颜色
        @SerializedName("bg_end_color")
        public String bgEndColor;
        // 图标URL
        @SerializedName("icon_url")
        public String iconUrl;
        // 箭头图标URL
        @SerializedName("arrows_icon_url")
        public String arrowsIconUrl;
        // 文案
        @SerializedName("text")
        public String text;
        // 轮询时间间隔，单位：秒
        @SerializedName("time_interval")
        public long refreshIntervalInSeconds;

        // 间隔小于 MIN_REFRESH_SECONDS 秒时使用默认间隔
        public long getRefreshIntervalMillis() {
            // A missing "time_interval" leaves 0, and any value below 10, including a negative
            // one, falls back to the default. For example, 30 becomes 30 × 1000 = 30,000 ms, while
            // 5 becomes 180,000 ms.
            if (refreshIntervalInSeconds >= MIN_REFRESH_SECONDS) {
                return refreshIntervalInSeconds * MILLIS_PER_SECOND;
            } else {
                return DEFAULT_REFRESH_MILLIS;
            }
        }
    }
}
