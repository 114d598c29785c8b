package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A place: its id, name, address, position and city.
 */
public class RpcPoi implements Serializable {
    public String poiId;
    public String name;
    public String address;
    public double lat;
    public double lng;
    public int cityId;

    @Override
    public String toString() {
        return "RpcPoi{poiId=" + poiId + ", name=" + name + ", lat=" + lat + ", lng=" + lng + '}';
    }
}
