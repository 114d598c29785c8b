/*
 * Declares no methods of its own. It only carries the RPC framework annotations that name
 * UrlRpcInterceptorV2, the string "/mapapi" and RootCATransporter.
 */
package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;

@com.didichuxing.foundation.rpc.annotation.sixtyfivenwrehe(sixtyfiveuzlyyhuzs = UrlRpcInterceptorV2.class)
@com.didichuxing.foundation.rpc.annotation.sixtyfivetivypo(sixtyfiveuzlyyhuzs = "/mapapi")
@com.didichuxing.foundation.rpc.annotation.sixtyfivexdogyeker(sixtyfivefjhkvaq =  RootCATransporter.class)
public interface MapRpcService extends com.didichuxing.foundation.rpc.sixtyfivexdogyeker {

}
