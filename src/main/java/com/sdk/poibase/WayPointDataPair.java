/*
 * Serializable holder for one waypoint: a POI, its city, an address type, a passed flag, an
 * editable flag and a source tag.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {
    public RpcPoi rpcPoi;
    public RpcCity rpcCity;
    public int addressType;
    public boolean isHasPass;
    public boolean isEnableEdit = true;
    public String sourceType = "";
    /**
     * Shared tag values for sourceType. Being static, they are not part of the serialized form.
     */
    public static String sourceTypeSug = "sug";
    public static String sourceTypeRec = "rec";

    public WayPointDataPair() {
        isHasPass = false;
    }

    /**
     * isEnableEdit and sourceType keep their field initializers, and rpcCity stays null.
     */
    public WayPointDataPair(int type, boolean isHasAddressed, RpcPoi poi) {
        this.addressType = type;
        this.isHasPass = isHasAddressed;
        this.rpcPoi = poi;
    }

    @Override
    public String toString() {
        // Prints only the address type and the POI; the city, flags and source tag are left out.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
