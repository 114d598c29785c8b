/*
 * Stand-in for the map SDK's network library (outside code): the interceptor that rewrites map API
 * calls. Only named in an annotation; the stand-in RPC factory calls no interceptor.
 */
package com.didi.map.nettransformation;

public class UrlRpcInterceptorV2 {
}
