package com.sdk.poibase;

import android.content.Context;

import com.didichuxing.foundation.rpc.sixtyfivebuxav;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.endpoint.EndPointInfo;

import java.util.Map;

/**
 * The POI service's client, through the map API on the app's server: the driver's end point
 * (destination), read and set. Answers come to the callbacks on the main thread.
 */
public class PoiApi {
    private final PoiService service;

    public PoiApi(Context context) {
        service = new sixtyfivebuxav(context).sixtyfiveuzlyyhuzs(PoiService.class, "");
    }

    /**
     * params: driver_id.
     */
    public void getEndPoint(Map<String, Object> params, ResultCallback<EndPointInfo> callback) {
        service.getEndPoint(params, new EndPointCallbackAdapter(this, callback));
    }

    /**
     * params: driver_id, poi_id.
     */
    public void setEndPoint(Map<String, Object> params, ResultCallback<HttpResultBase> callback) {
        service.setEndPoint(params, new HttpResultCallbackAdapter(this, callback));
    }

    interface PoiService extends MapRpcService {

        void getEndPoint(Map<String, Object> params, sixtyfiveuzlyyhuzs_2<EndPointInfo> callback);

        void setEndPoint(Map<String, Object> params, sixtyfiveuzlyyhuzs_2<HttpResultBase> callback);
    }
}
