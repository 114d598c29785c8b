/*
 * Checks GeneratorRegistry's name-keyed slots: register returns the generator it replaced,
 * unregister clears whatever holds the given generator's name, and an empty or null name throws.
 */
package com.didi.sdk.framework;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneratorRegistryTest {
    /**
     * Generator is a functional interface whose one method returns the name, so a lambda makes a
     * generator with any name.
     */
    private static Generator named(String name) {
        return () -> name;
    }

    @Test
    public void registerReplacesByNameAndUnregisterRemovesWhateverHoldsTheName() {
        GeneratorRegistry registry = GeneratorRegistry.getInstance();
        Generator first = named("app");
        Generator second = named("app");
        assertNull(registry.register(first));
        assertSame(first, registry.get("app", Generator.class));
        // The second generator with the same name replaces the first, and the first is returned.
        assertSame(first, registry.register(second));
        assertSame(second, registry.get("app", Generator.class));
        // Unregistering the first removes the second, which holds the name, and returns it.
        assertSame(second, registry.unregister(first));
        assertNull(registry.get("app", Generator.class));
        assertNull(registry.get("", Generator.class));
    }

    @Test
    public void emptyNameIsRefused() {
        GeneratorRegistry registry = GeneratorRegistry.getInstance();
        // An empty name and a null name both throw NullPointerException.
        assertThrows(NullPointerException.class, () -> registry.register(named("")));
        assertThrows(NullPointerException.class, () -> registry.unregister(named(null)));
    }
}
