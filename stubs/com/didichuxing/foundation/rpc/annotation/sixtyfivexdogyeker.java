/*
 * Stand-in for the RPC module of the in-house foundation SDK (outside code): the transport of a
 * service's calls. The stand-in factory always uses plain HTTP.
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface sixtyfivexdogyeker {
    Class<?> sixtyfivefjhkvaq();
}
