/*
 * Declares the driver session service that the app registers for ServiceLoader. It covers
 * placeholder and token strings, a holder of LiveData for the order selector and diversion info,
 * and the driver's server config. The config interface extends the broadcast-order Config and adds
 * loading, refreshing, URLs, intervals, keyed lookups and change listeners.
 */
package com.didi.sdk.business.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;
import com.didichuxing.foundation.service.annotation.ServiceInterface;

import org.json.JSONArray;

/**
 * The driver session service that the app provides (DriverInfoService hands it out).
 */
@ServiceInterface
public interface DriverInfoServiceProvider {

    String getPlaceholder();

    String getSafeToken();

    @NonNull
    OrderSelectorHolder getOrderSelectorHolder();

    @NonNull
    ConfigProvider getConfigProvider();

    /** Told when the driver logs in or out (DriverEventManager delivers it). */
    interface LoginStateChangedListener extends DriverEvents.LoginStateListener {
    }

    /**
     * The getters and setters exchange whole LiveData objects, not the values inside them.
     */
    interface OrderSelectorHolder {
        LiveData<OrderSelectorServiceProvider.OrderSelectorData> getOrderInfo();

        void setOrderInfo(LiveData<OrderSelectorServiceProvider.OrderSelectorData> orderInfo);

        LiveData<OrderSelectorServiceProvider.CyborgDiversionInfo> getCyborgInfo();

        void setCyborgInfo(LiveData<OrderSelectorServiceProvider.CyborgDiversionInfo> cyborgInfo);
    }

    /**
     * The driver's config from the server; broadcast orders follow it.
     */
    interface ConfigProvider extends com.didi.sdk.business.api.ConfigProvider.Config {
        void load();

        /**
         * The callback may be null; when given, it hears onSuccess or onFailure.
         */
        void refresh(@Nullable RefreshCallback callback);

        void reload();

        long getCurrentTime();

        long getConfigVersion();

        /**
         * Redeclares the inherited isFeatureEnabled. The getOrderTimeout below does the same and
         * keeps the inherited meaning of 0 as no limit.
         */
        boolean isFeatureEnabled();

        String getHelpUrl();

        String getAgreementUrl();

        JSONArray getAboutInfo();

        String getServiceUrl();

        String getGuideUrl();

        long getLocationInterval();

        long getHeartbeatInterval();

        /**
         * May return null when there is no notice.
         */
        @Nullable
        String getNotice();

        long getOrderTimeout();

        String getSettingsUrl();

        int getListenMode();

        String getString(String key);

        String getContactUrl();

        JSONArray getJsonArray(String key);

        void addChangeListener(ConfigChangeListener listener);

        void removeChangeListener(ConfigChangeListener listener);

        interface RefreshCallback {
            void onSuccess();

            void onFailure();
        }

        /**
         * Declares no methods, so a registered listener is only a marker at this level.
         */
        interface ConfigChangeListener {
        }
    }
}
