package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * What every POI answer carries: errno 0 for success, or an error number and message.
 */
public class HttpResultBase implements Serializable {
    public int errno;
    public String errmsg;
}
