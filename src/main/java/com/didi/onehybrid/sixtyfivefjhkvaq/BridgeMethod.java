/*
 * Marks methods for JavaScript; it is kept at runtime so reflection can read its names, and it may
 * be used only on methods.
 */
package com.didi.onehybrid.sixtyfivefjhkvaq;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Native给Js添加的interface方法需要使用此注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD) //target注解表示这个注解可以应用在那些元素上面，包括类、方法等等
public @interface BridgeMethod {
    String[] names();
}
