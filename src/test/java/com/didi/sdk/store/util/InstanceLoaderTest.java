/*
 * Checks InstanceLoader.loadInstance: a static getInstance is preferred, a private no-argument
 * constructor is used otherwise, and a wrong type, missing class or missing constructor gives
 * null.
 */
package com.didi.sdk.store.util;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InstanceLoaderTest {
    /**
     * Its getInstance returns the shared INSTANCE, so the same object must come back.
     */
    public static class Single implements Runnable {
        static final Single INSTANCE = new Single();

        static Single getInstance() {
            return INSTANCE;
        }

        @Override
        public void run() {
        }
    }

    public static class Plain implements Runnable {
        /**
         * Private, yet the loader is expected to construct it anyway.
         */
        private Plain() {
        }

        @Override
        public void run() {
        }
    }

    @Test
    public void prefersStaticGetInstanceThenTheNoArgConstructor() {
        assertSame(Single.INSTANCE, InstanceLoader.loadInstance(null, Single.class.getName(), Runnable.class));
        // An explicit class loader and a null expected type are both accepted.
        Object plain = InstanceLoader.loadInstance(getClass().getClassLoader(), Plain.class.getName(), null);
        assertTrue(plain instanceof Plain);
        // Each load without getInstance makes a new object.
        assertNotSame(plain, InstanceLoader.loadInstance(null, Plain.class.getName(), Runnable.class));
    }

    @Test
    public void wrongTypeMissingClassOrNoConstructorGiveNull() {
        assertNull(InstanceLoader.loadInstance(null, Plain.class.getName(), CharSequence.class));
        assertNull(InstanceLoader.loadInstance(null, "com.example.Missing", null));
        // Integer has no no-argument constructor, so the load gives null.
        assertNull(InstanceLoader.loadInstance(null, Integer.class.getName(), null));
    }
}
