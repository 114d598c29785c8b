/*
 * Stand-in for the RPC module of the in-house foundation SDK (outside code): the path of a
 * service, put between its endpoint and the method name (sixtyfivebuxav reads it).
 */
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface sixtyfivetivypo {
    String sixtyfiveuzlyyhuzs();
}
