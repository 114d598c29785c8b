/*
 * Publishes driver session services through a DriverInfoServiceProvider implementation: a security
 * token, a holder for order-selector LiveData, and a config provider. The config provider forwards
 * nearly every read to the DriverConfigStore singleton, so its answers reflect whatever that store
 * last loaded. When constructed, the provider registers with DriverEventManager for login and
 * config events. A login then starts a network refresh through ConfigRequest, and a config-updated
 * event reloads the store. The LiveData holder keeps only the references other code sets and hands
 * them back; it creates no data itself.
 */
package com.peltelin.driver.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.DriverEvents;
import com.didi.sdk.business.api.DriverEventManager;
import com.didi.sdk.tools.utils.TimeUtils;
import com.didichuxing.security.safecollector.SecurityCollector;

import org.json.JSONArray;

@com.didichuxing.foundation.service.annotation.ServiceProvider(value = DriverInfoServiceProvider.class)
public class DriverSessionService implements DriverInfoServiceProvider {

    /**
     * Callers share this one holder through getOrderSelectorHolder, so LiveData set by one caller
     * is what every later getter call on this service returns.
     */
    private final DriverLiveDataHolder liveDataHolder = new DriverLiveDataHolder();
    /**
     * Constructing this listener registers it with DriverEventManager, so each new
     * DriverSessionService adds one more registered listener.
     */
    private final DriverSessionListener configProvider = new DriverSessionListener();

    @Override
    public String getPlaceholder() {
        return "";
    }

    @Override
    public String getSafeToken() {
        // Asks SecurityCollector on every call; nothing is cached here.
        return SecurityCollector.getToken();
    }

    @Override
    @NonNull
    public OrderSelectorHolder getOrderSelectorHolder() {
        return liveDataHolder;
    }

    @Override
    @NonNull
    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    private static class DriverLiveDataHolder extends BaseProvider implements OrderSelectorHolder {
        /**
         * Both fields stay null until the matching setter runs, so the getters can return null
         * before that.
         */
        private LiveData<OrderSelectorServiceProvider.CyborgDiversionInfo> cyborgInfo;
        private LiveData<OrderSelectorServiceProvider.OrderSelectorData> orderInfo;

        @Override
        public LiveData<OrderSelectorServiceProvider.OrderSelectorData> getOrderInfo() {
            return orderInfo;
        }

        @Override
        public void setOrderInfo(LiveData<OrderSelectorServiceProvider.OrderSelectorData> orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public LiveData<OrderSelectorServiceProvider.CyborgDiversionInfo> getCyborgInfo() {
            return cyborgInfo;
        }

        @Override
        public void setCyborgInfo(LiveData<OrderSelectorServiceProvider.CyborgDiversionInfo> cyborgInfo) {
            this.cyborgInfo = cyborgInfo;
        }
    }

    static class DriverSessionListener extends BaseProvider
            implements ConfigProvider, DriverEvents.LoginStateListener, DriverEvents.ConfigListener {

        public DriverSessionListener() {
            // Because the class implements both listener interfaces, each cast selects which
            // register overload receives this object.
            DriverEventManager.getInstance().register((DriverEvents.ConfigListener) this);
            DriverEventManager.getInstance().register((DriverEvents.LoginStateListener) this);
        }

        @Override
        public void load() {
            DriverConfigStore.getInstance().load();
        }

        @Override
        public void refresh(@Nullable RefreshCallback callback) {
            // Each call sends a new ConfigRequest, and DriverSessionCallback passes its outcome to
            // the given callback, skipping a null one.
            new ConfigRequest().send(new DriverSessionCallback(this, callback));
        }

        @Override
        public void reload() {
            DriverConfigStore.getInstance().reload();
        }

        @Override
        public long getCurrentTime() {
            return TimeUtils.currentTime();
        }

        @Override
        public long getConfigVersion() {
            return DriverConfigStore.getInstance().getConfigVersion();
        }

        @Override
        public boolean isFeatureEnabled() {
            return DriverConfigStore.getInstance().isFeatureEnabled();
        }

        @Override
        public String getHelpUrl() {
            return DriverConfigStore.getInstance().getHelpUrl();
        }

        @Override
        public String getAgreementUrl() {
            return DriverConfigStore.getInstance().getAgreementUrl();
        }

        @Override
        public JSONArray getAboutInfo() {
            // Reads the about_info key through the store's generic getJsonArray, since there is no
            // dedicated accessor for it.
            return DriverConfigStore.getInstance().getJsonArray("about_info");
        }

        @Override
        public String getServiceUrl() {
            return DriverConfigStore.getInstance().getServiceUrl();
        }

        @Override
        public String getGuideUrl() {
            return DriverConfigStore.getInstance().getGuideUrl();
        }

        @Override
        public long getLocationInterval() {
            return DriverConfigStore.getInstance().getLocationInterval();
        }

        @Override
        public long getHeartbeatInterval() {
            return DriverConfigStore.getInstance().getHeartbeatInterval();
        }

        @Nullable
        @Override
        public String getNotice() {
            return DriverConfigStore.getInstance().getNotice();
        }

        @Override
        public long getOrderTimeout() {
            return DriverConfigStore.getInstance().getOrderTimeout();
        }

        @Override
        public String getSettingsUrl() {
            return DriverConfigStore.getInstance().getSettingsUrl();
        }

        @Override
        public int getListenMode() {
            return DriverConfigStore.getInstance().getListenMode();
        }

        @Override
        public String getString(String key) {
            return DriverConfigStore.getInstance().getString(key);
        }

        @Override
        public String getContactUrl() {
            return DriverConfigStore.getInstance().getContactUrl();
        }

        @Override
        public JSONArray getJsonArray(String key) {
            // Only broad_order_anim has a dedicated store accessor; every other key falls back to
            // the inherited getJsonArray.
            switch (key) {
                case "broad_order_anim":
                    return DriverConfigStore.getInstance().getBroadOrderAnim();
                default:
                    return super.getJsonArray(key);
            }
        }

        @Override
        public void onLoginStateChanged(boolean isLogin) {
            // A change to logged-out does nothing; only a change to logged-in fetches fresh
            // config.
            if (isLogin) {
                // No one is told how this refresh ends.
                refresh(null);
            }
        }

        @Override
        public void onConfigUpdated() {
            // A config-updated event reloads the store instead of sending a new ConfigRequest.
            reload();
        }

        @Override
        public void addChangeListener(ConfigChangeListener listener) {
        }

        @Override
        public void removeChangeListener(ConfigChangeListener listener) {
        }
    }
}
