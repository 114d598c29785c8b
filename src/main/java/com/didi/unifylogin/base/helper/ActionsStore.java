package com.didi.unifylogin.base.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The actions that the server gave for the current scene's login, in order.
 */
public final class ActionsStore {
    private static volatile List<String> actions = Collections.emptyList();

    private ActionsStore() {
    }

    public static void save(List<String> list) {
        actions = list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
    }

    public static List<String> get() {
        return actions;
    }
}
