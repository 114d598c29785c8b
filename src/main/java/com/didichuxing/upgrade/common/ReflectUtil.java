package com.didichuxing.upgrade.common;

import java.lang.reflect.InvocationTargetException;

/**
 * 反射工具
 */
public class ReflectUtil {

    /**
     * Calls a public static method; null types and args mean none. Returns null when the method is
     * missing or fails.
     */
    public static Object invokeStaticMethod(Class<?> clazz, String name, Class<?>[] types, Object[] args) {
        try {
            return clazz.getMethod(name, types == null ? new Class<?>[0] : types)
                    .invoke(null, args == null ? new Object[0] : args);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }
}
