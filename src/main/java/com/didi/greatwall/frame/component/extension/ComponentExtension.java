package com.didi.greatwall.frame.component.extension;

/**
 * Registered by the host under a component id: changes the details a component is loaded with.
 */
public interface ComponentExtension {
    android.os.Bundle transform(android.os.Bundle details);
}
