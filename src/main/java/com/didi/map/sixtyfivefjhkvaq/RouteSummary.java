package com.didi.map.sixtyfivefjhkvaq;

/**
 * Plain holder of summary text, a millisecond time value and a URL.
 */
public class RouteSummary {
    public String title;
    public String description;
    public long timeMillis;
    public String url;
}
