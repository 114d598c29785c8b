/*
 * Checks that each of the 27 dependency getters on SpiDepsApi's Companion returns a non-null
 * object in the test app.
 */
package com.didi.sdk.foundation.hybrid;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpiDepsApiTest {

    @Test
    public void everyServiceResolves() {
        SpiDepsApi.Companion deps = SpiDepsApi.Companion;
        // Each getter is called once, and a null from any of them fails the test at assertNotNull.
        for (Object service : new Object[] {deps.getActivityService(), deps.getAppConfig(), deps.getAppInfo(),
                deps.getContext(), deps.getDeviceInfo(), deps.getDialog(), deps.getDriverInfo(), deps.getFaceVerify(),
                deps.getIm(), deps.getIpCaller(), deps.getLocService(), deps.getLogger(), deps.getMapService(),
                deps.getOnlineService(), deps.getOrderServingService(), deps.getPageNavigator(), deps.getPayService(),
                deps.getPermissionService(), deps.getPhoneCaller(), deps.getPrivacyProtocolService(),
                deps.getQrScanner(), deps.getRecordService(), deps.getReqEnv(), deps.getShareService(),
                deps.getToast(), deps.getTracker(), deps.getTts()}) {
            assertNotNull(service);
        }
    }
}
