package com.sdk.poibase.model.endpoint;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

/**
 * The driver's end point (destination) and its city; both null when none is set.
 */
public class EndPointInfo extends HttpResultBase {
    public RpcPoi endPoint;
    public RpcCity city;
}
