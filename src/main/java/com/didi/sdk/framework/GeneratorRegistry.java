/*
 * Holds one process-wide map from generator name to Generator, reached through getInstance. Every
 * access method is synchronized on that single instance, so register, unregister and get see one
 * consistent map, and all three key on a name string.
 */
package com.didi.sdk.framework;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局注册中心：线程安全，支持注册/替换/移除/按名称获取
 * 行为语义：register 覆盖同名项；unregister 返回被移除的实例；get 按名称精确查找
 */
public class GeneratorRegistry {
    private static final GeneratorRegistry INSTANCE = new GeneratorRegistry();

    public static GeneratorRegistry getInstance() {
        return INSTANCE;
    }

    private GeneratorRegistry() {
    }

    private Map<String, Generator> generators = new HashMap<>();

    public synchronized Generator register(Generator generator) {
        if (TextUtils.isEmpty(generator.getName())) {
            throw new NullPointerException("generator getName can't null");
        }
        // Returns the generator previously stored under the same name, or null, after replacing it
        // with the new one.
        return generators.put(generator.getName(), generator);
    }

    public synchronized Generator unregister(Generator generator) {
        if (TextUtils.isEmpty(generator.getName())) {
            throw new NullPointerException("generator getName can't null");
        }
        // Removal matches by name only, so whatever generator is stored under that name is removed
        // and returned, even a different instance.
        return generators.remove(generator.getName());
    }

    /**
     * An empty or unknown name yields null; otherwise the stored generator is returned cast to T.
     */
    public synchronized <T extends Generator> T get(String name, Class<T> type) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Generator g = generators.get(name);
        return g == null ? null : (T) g;
    }

}
