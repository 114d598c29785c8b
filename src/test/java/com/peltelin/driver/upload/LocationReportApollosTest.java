package com.peltelin.driver.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltelin.driver.util.ApolloUtils;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class LocationReportApollosTest {
    @After
    public void tearDown() {
        System.clearProperty("apollo.settings");
    }

    private static void toggles(String json) throws Exception {
        File file = File.createTempFile("apollo", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("apollo.settings", file.getPath());
    }

    @Test
    public void togglesAnswerFromTheSettings() throws Exception {
        toggles("{\"driver_change_phone_switch\": {\"allow\": true},"
                + " \"hhdriver_location_report_validate\": {\"allow\": true, \"params\": {\"loc_age_v2\": 30}}}");
        assertTrue(ApolloUtils.INSTANCE.getApolloToggle(ApolloUtils.CHANGE_PHONE_APOLLO));
        assertFalse(ApolloUtils.INSTANCE.getApolloToggle(ApolloUtils.UPDATE_APOLLO));
        assertEquals(30, LocationReportApollos.getMaxLocAgeInSeconds());

        toggles("{\"hhdriver_location_report_validate\": {\"allow\": true}}");
        assertEquals(Integer.MAX_VALUE, LocationReportApollos.getMaxLocAgeInSeconds());
        toggles("{\"hhdriver_location_report_validate\": {\"allow\": false, \"params\": {\"loc_age_v2\": 30}}}");
        assertEquals(Integer.MAX_VALUE, LocationReportApollos.getMaxLocAgeInSeconds());
    }
}
