package com.peltelin.driver.sdk.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The city of the device's location, from the server's reverse geo of its last known location.
 */
public final class CityIdUtil {
    private static final CityIdUtil INSTANCE = new CityIdUtil();

    private String cityId;

    public static CityIdUtil getInstance() {
        return INSTANCE;
    }

    /** The city id last got, or null. */
    public String getCityId() {
        return cityId;
    }

    /** Tells the callback, once, the city id of the device's location. */
    public void addCallback(final GetCityIdCallback callback) {
        requestGeo(new HashMap<String, Object>(), new NetRequestCallback<NGeoReverseResponse>() {
            @Override
            public void onReceiveResponse(String id, NGeoReverseResponse response) {
                GeoInfo geo = response == null ? null : response.data;
                if (geo != null && !StringUtils.isEmpty(geo.cityId)) {
                    cityId = geo.cityId;
                    callback.onSucceedInGetCityId(cityId);
                } else {
                    callback.onFailedToGetCityId();
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                callback.onFailedToGetCityId();
            }
        });
    }

    /** Asks the server where the device's last known location is; returns the request's token. */
    public Object requestGeo(Map<String, ?> extraParams, NetRequestCallback<NGeoReverseResponse> callback) {
        Map<String, Object> params = new HashMap<>(extraParams);
        Location location = lastLocation();
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        return NetRequestManager.getInstance().sendRequest("geo/reverse", params, NGeoReverseResponse.class, callback);
    }

    public static Location lastLocation() {
        LocationManager manager = (LocationManager) ContextProviderService.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            // No location permission: the server is asked without a location.
            return null;
        }
    }

    public interface GetCityIdCallback {
        void onSucceedInGetCityId(String cityId);

        void onFailedToGetCityId();
    }

    public static class NGeoReverseResponse extends BaseNetResponse {
        public GeoInfo data;
    }

    /** A place: its city and address. */
    public static class GeoInfo {
        public String cityId;
        public String cityName;
        public String address;
    }
}
