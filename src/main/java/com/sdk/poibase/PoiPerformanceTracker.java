/*
 * Collects startup performance attributes in a process-wide singleton. Named timings and values go
 * into one attribute map, such as map creation, first location and pin request and response
 * results, and each slot keeps its first value. report fills absent times with -1 and sends the
 * map once as an Omega event named map_element_show_time; recordAnnotationUpdate triggers it.
 * reset empties the map and arms sending again. Every instance method is synchronized on the
 * singleton, so callers on different threads do not interleave updates.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PoiPerformanceTracker {
    /**
     * Attribute keys written into the event. The last two constants are values for appLaunchType
     * rather than keys.
     */
    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    /**
     * Within this class, only recordTrackTime with this key or report's -1 default fills this
     * slot.
     */
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String addProductIdTime = "add_productid_time";
    public static final String productId = "productid";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String launchTypeHot = "hot";
    public static final String launchTypeCold = "cold";

    /**
     * Guards the single send in report; only reset clears it.
     */
    private boolean reported = false;
    /**
     * Values are a mix of Long, Integer, Double and String objects. The HashMap is only touched
     * inside synchronized methods.
     */
    private Map<String, Object> attributes;
    private static PoiPerformanceTracker instance;

    private PoiPerformanceTracker() {
        attributes = new HashMap<>();
    }

    /**
     * Lazily creates the one instance. The class lock keeps two threads from each building their
     * own.
     */
    public static synchronized PoiPerformanceTracker getInstance() {
        if (instance == null) {
            instance = new PoiPerformanceTracker();
        }
        return instance;
    }

    /**
     * Traces every call but stores only the first time for each key. For example, calling it for
     * map_show_time at 1000 and again at 1500 traces both calls and keeps 1000.
     */
    public synchronized void recordTrackTime(String key) {
        long t= System.currentTimeMillis();
        Tracer.trace("Track","%s=%s",key,t);
        if (!attributes.containsKey(key)) {
            attributes.put(key, t);
        }
    }

    public synchronized void checkAttributes() {
        if (attributes == null) {
            return;
        }
    }

    /**
     * The type slot guards both writes. A null launchType is stored yet leaves the slot open, so
     * the next call overwrites both the type and the time.
     */
    public synchronized void recordAppLaunch(String launchType) {
        if (attributes.get(appLaunchType) == null) {
            attributes.put(appLaunchType, launchType);
            attributes.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The vendor is stored as a boxed int with no time recorded beside it.
     */
    public synchronized void recordMapVendor(int vendor) {
        if (attributes.get(mapVendor) == null) {
            attributes.put(mapVendor, vendor);
        }
    }

    /**
     * Longitude guards the group, so latitude and time are written only together with the first
     * longitude.
     */
    public synchronized void recordFirstLocationShow(double lng, double lat) {
        if (attributes.get(locFirstShowLng) == null) {
            attributes.put(locFirstShowLng, lng);
            attributes.put(locFirstShowLat, lat);
            attributes.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Unlike most recorders, the time here is the caller's controllTime rather than the clock;
     * longitude guards the group.
     */
    public synchronized void recordPinRequest(double lng, double lat, long controllTime) {
        if (attributes.get(pinRequestLng) == null) {
            attributes.put(pinRequestLng, lng);
            attributes.put(pinRequestLat, lat);
            attributes.put(pinRequestTime, controllTime);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state,long controllTime) {
        if (attributes.get(pinResponseLng) == null) {
            attributes.put(pinResponseLng, lng);
            attributes.put(pinResponseLat, lat);
            attributes.put(pinResponseState, state);
            attributes.put(pinResponseTime, controllTime);
        }
    }

    /**
     * These slots are guarded by latitude. Each of the three results keeps its first pair
     * independently of the others.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (attributes.get(pinResultLat1) == null) {
            attributes.put(pinResultLat1, lat);
            attributes.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (attributes.get(pinResultLat2) == null) {
            attributes.put(pinResultLat2, lat);
            attributes.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (attributes.get(pinResultLat3) == null) {
            attributes.put(pinResultLat3, lat);
            attributes.put(pinResultLng3, lng);
        }
    }

    /**
     * report runs on every call, even when this update was already recorded. Since report sends
     * only once, repeat calls only refill the defaults.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long controllTime) {
        if (attributes.get(annotationUpdateLng) == null) {
            attributes.put(annotationUpdateLng, lng);
            attributes.put(annotationUpdateLat, lat);
            attributes.put(annotationUpdateTime, controllTime);
        }
        report();
    }

    /**
     * The parameter shadows the constant of the same name, so the key has to be qualified.
     */
    public synchronized void recordProductId(int productId) {
        if (attributes.get(PoiPerformanceTracker.productId) == null) {
            attributes.put(PoiPerformanceTracker.productId, productId);
            attributes.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the first error code and its time are kept; later failures leave them unchanged.
     */
    public synchronized void recordFirstLocationError(int errCode) {
        if (attributes.get(locFirstErrCode) == null) {
            attributes.put(locFirstErrCode, errCode);
            attributes.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (attributes.get(locationPoiResponseCode) == null) {
            attributes.put(locationPoiResponseCode, code);
            attributes.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Clearing reopens every first-value slot. With reported set back to false, the next report
     * sends a new event.
     */
    public synchronized void reset() {
        attributes.clear();
        reported = false;
    }

    /**
     * The -1 defaults are written into the map itself. Once report has run, a later recordMapShow
     * finds -1 and keeps it until reset; for example, a map that was never shown is sent with
     * map_show_time = -1. Keys outside these ten, such as pin_response_lng, stay absent if they
     * were never recorded.
     */
    public synchronized void report() {
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, -1);
        }
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, -1);
        }
        if (attributes.get(locFirstShowTime) == null) {
            attributes.put(locFirstShowTime, -1);
        }
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, -1);
        }
        if (attributes.get(pinRequestTime) == null) {
            attributes.put(pinRequestTime, -1);
        }
        if (attributes.get(pinResponseTime) == null) {
            attributes.put(pinResponseTime, -1);
        }
        if (attributes.get(annotationUpdateTime) == null) {
            attributes.put(annotationUpdateTime, -1);
        }
        if (attributes.get(addProductIdTime) == null) {
            attributes.put(addProductIdTime, -1);
        }
        if (attributes.get(locFirstErrTime) == null) {
            attributes.put(locFirstErrTime, -1);
        }
        if (attributes.get(internalMapInitializedTime) == null) {
            attributes.put(internalMapInitializedTime, -1);
        }
        // Attributes changed after the first send are not sent until reset.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(attributes);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
