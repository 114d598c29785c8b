/*
 * Loads a class by name, using the given class loader or Class.forName when it is null, and
 * returns an instance of it. A static no-argument getInstance that returns non-null is tried
 * first, then the no-argument constructor. Null is returned when the class is missing, is not
 * assignable to parent, or cannot be built.
 */
package com.didi.sdk.store.util;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class InstanceLoader {

    /**
     * 加载一个对象实例，对象必须提供{@code getInstance()}工厂方法或有默认的无参构造方法
     */
    @Nullable
    public static Object loadInstance(@Nullable ClassLoader classLoader, String className, Class parent) {
        Exception e = null;

        try {
            Class cls;
            if (classLoader == null) {
                cls = Class.forName(className);
            } else {
                cls = classLoader.loadClass(className);
            }

            // A null parent skips the type check.
            if (parent != null && !parent.isAssignableFrom(cls)) {
                return null;
            }

            try {
                // getDeclaredMethod sees only methods declared on cls itself, not inherited ones.
                Method method = cls.getDeclaredMethod("getInstance");
                if (Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    Object obj = method.invoke(null);
                    // A null result falls through to the constructor.
                    if (obj != null) {
                        return obj;
                    }
                }
            } catch (Exception innerE) {
                // ignore
            }

            try {
                Constructor constructor = cls.getDeclaredConstructor();
                // This also allows private constructors.
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception innerE) {
                e = innerE;
            }
        } catch (ClassNotFoundException innerE) {
            e = innerE;
        }

        return null;
    }
}
