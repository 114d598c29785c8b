/*
 * Stand-in for the map SDK's certificate library (outside code): the transport that pins the map
 * API's root certificate. Only named in an annotation; the stand-in RPC factory uses plain HTTP.
 */
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
