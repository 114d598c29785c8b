/*
 * Stand-in for the service loader of the in-house foundation SDK (outside code): finds the
 * implementations named in META-INF/services/<interface> files and makes one instance of each. A
 * line may give an alias after the class name: "impl.Class alias".
 */
package com.didichuxing.foundation.spi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> implements Iterable<S> {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final List<S> services;

    private ServiceLoader(List<S> services) {
        this.services = services;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return load(service, null);
    }

    /** The implementations registered under {@code alias}, or all of them when it is null. */
    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        List<S> found = new ArrayList<>();
        ClassLoader loader = service.getClassLoader();
        try {
            Enumeration<URL> files = loader.getResources("META-INF/services/" + service.getName());
            while (files.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String[] entry = line.replaceAll("#.*", "").trim().split("\\s+");
                        if (entry[0].isEmpty() || alias != null && (entry.length < 2 || !alias.equals(entry[1]))) {
                            continue;
                        }
                        S instance = service.cast(instance(Class.forName(entry[0], true, loader)));
                        // A class loader may list the same file twice; each implementation counts once.
                        if (!found.contains(instance)) {
                            found.add(instance);
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + service.getName(), e);
        }
        return new ServiceLoader<>(found);
    }

    private static Object instance(Class<?> type) throws ReflectiveOperationException {
        Object instance = INSTANCES.get(type);
        if (instance == null) {
            instance = type.getDeclaredConstructor().newInstance();
            Object earlier = INSTANCES.putIfAbsent(type, instance);
            if (earlier != null) {
                instance = earlier;
            }
        }
        return instance;
    }

    /** The first implementation, or null when none is registered. */
    public S get() {
        return services.isEmpty() ? null : services.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return services.iterator();
    }
}
