/*
 * Feeds JSON settings to ToggleSettings and checks how ApolloUtils.getApolloToggle and
 * LocationReportApollos.getMaxLocAgeInSeconds answer. resetToggles clears ToggleSettings after
 * each test so the settings don't carry over.
 */
package com.peltelin.driver.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.ToggleSettings;
import com.peltelin.driver.util.ApolloUtils;

import org.junit.After;
import org.junit.Test;

public class LocationReportApollosTest {
    @After
    public void resetToggles() {
        ToggleSettings.reset();
    }

    @Test
    public void togglesAnswerFromTheSettings() throws Exception {
        ToggleSettings.use("{\"driver_change_phone_switch\": {\"allow\": true},"
                + " \"hhdriver_location_report_validate\": {\"allow\": true, \"params\": {\"loc_age_v2\": 30}}}");
        assertTrue(ApolloUtils.INSTANCE.getApolloToggle(ApolloUtils.CHANGE_PHONE_APOLLO));
        // A toggle that is missing from the settings reads as false.
        assertFalse(ApolloUtils.INSTANCE.getApolloToggle(ApolloUtils.UPDATE_APOLLO));
        // With the validate toggle allowed, its loc_age_v2 parameter gives the 30.
        assertEquals(30, LocationReportApollos.getMaxLocAgeInSeconds());

        ToggleSettings.use("{\"hhdriver_location_report_validate\": {\"allow\": true}}");
        // Allowed but without params, the answer falls back to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, LocationReportApollos.getMaxLocAgeInSeconds());
        ToggleSettings.use("{\"hhdriver_location_report_validate\": {\"allow\": false, \"params\": {\"loc_age_v2\": 30}}}");
        // A toggle that isn't allowed also gives Integer.MAX_VALUE, even with loc_age_v2 set.
        assertEquals(Integer.MAX_VALUE, LocationReportApollos.getMaxLocAgeInSeconds());
    }
}
