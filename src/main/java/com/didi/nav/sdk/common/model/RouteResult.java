package com.didi.nav.sdk.common.model;

/**
 * A route as the page shows it: its text and its type.
 */
public class RouteResult {
    private String text;
    private final int type;

    public RouteResult(String text, int type) {
        setText(text);
        this.type = type;
    }

    public String getText() {
        return text;
    }

    /** A null text is kept as empty. */
    public void setText(String text) {
        this.text = text != null ? text : "";
    }

    public int getType() {
        return type;
    }
}
