/*
 * Stand-in for the foundation library's keep annotation (outside code): marks a type that code
 * shrinking must keep.
 */
package com.didichuxing.foundation.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
