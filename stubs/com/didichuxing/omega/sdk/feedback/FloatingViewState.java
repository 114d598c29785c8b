/*
 * Stand-in for the analytics SDK's feedback FloatingViewState (outside code): the menu items of
 * the floating feedback entry that were loaded at run time.
 */
package com.didichuxing.omega.sdk.feedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FloatingViewState {
    private static final FloatingViewState INSTANCE = new FloatingViewState();

    private final List<String> dynamicMenuItems = new ArrayList<>();

    private FloatingViewState() {
    }

    public static FloatingViewState getInstance() {
        return INSTANCE;
    }

    public synchronized void addDynamicMenuItem(String title) {
        dynamicMenuItems.add(title);
    }

    public synchronized List<String> getDynamicMenuItems() {
        return Collections.unmodifiableList(new ArrayList<>(dynamicMenuItems));
    }

    public synchronized void clearDynamicMenuItem() {
        dynamicMenuItems.clear();
    }
}
