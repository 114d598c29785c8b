package com.didi.sdk.business.api;

/**
 * The analytics service under its other name: hands out {@link TrackerService}.
 */
public final class TrackService {
    private TrackService() {
    }

    public static TrackerService getInstance() {
        return TrackerService.getInstance();
    }
}
