package com.didi.greatwall.frame.http;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer to a component request: the texts to show (busiMsg) and the component's parameters.
 */
public class ComponentInitResponse extends BaseData {
    public Map<String, Object> busiMsg = new HashMap<>();
    public Map<String, Object> compParams = new HashMap<>();

    @Override
    public String toString() {
        return "ComponentInitResponse{code=" + code + ", busiMsg=" + busiMsg + ", compParams=" + compParams + "}";
    }
}
