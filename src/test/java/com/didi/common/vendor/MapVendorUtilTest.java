/*
 * Checks, under Robolectric, how MapVendorUtil picks a map vendor from the asked one and the app's
 * package, and how its flags are read from toggle settings. Each test loads a JSON toggle config
 * with ToggleSettings.use. The After hook resets the settings so a config can't leak into the next
 * test. Fake app contexts wrap the test application and report a chosen package name.
 */
package com.didi.common.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ToggleSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class MapVendorUtilTest {
    @After
    public void resetToggles() {
        ToggleSettings.reset();
    }

    /** A context of the app with the given package name. */
    private static Context app(String packageName) {
        // getApplicationContext returns the wrapper itself, so code that reads the package through
        // the application context sees the fake name.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void vendorFollowsThePackageAndItsToggle() throws Exception {
        // With no toggles, the driver package has its asked vendor replaced. The provider package,
        // the test app and a null context keep the vendor they asked for, and the rider package
        // maps only the DMAP_ONLY request to another vendor.
        ToggleSettings.use("{}");
        Context driver = app("com.huaxiaozhu.driver");
        Context provider = app("com.didichuxing.provider");
        assertEquals(MapVendor.DIDI, MapVendorUtil.resolveVendor(MapVendor.GOOGLE, driver));
        assertEquals(MapVendor.TENCENT, MapVendorUtil.resolveVendor(MapVendor.TENCENT, provider));
        assertEquals(MapVendor.TENCENT, MapVendorUtil.resolveVendor(MapVendor.TENCENT, RuntimeEnvironment.getApplication()));
        assertEquals(MapVendor.TENCENT, MapVendorUtil.resolveVendor(MapVendor.TENCENT, null));
        assertEquals(MapVendor.GOOGLE, MapVendorUtil.resolveVendor(MapVendor.DIDI, app("com.app99.pax")));
        assertEquals(MapVendor.GOOGLE, MapVendorUtil.resolveVendor(MapVendor.DIDI, app("com.didiglobal.driver.br")));
        Context rider = app("com.huaxiaozhu.rider");
        assertEquals(MapVendor.GOOGLE, MapVendorUtil.resolveVendor(MapVendor.GOOGLE, rider));
        assertEquals(MapVendor.DIDI, MapVendorUtil.resolveVendor(MapVendor.DMAP_ONLY, rider));

        // Turning both toggles on changes the results for the same two contexts: the driver and
        // the provider now each get a different vendor than with empty settings.
        ToggleSettings.use("{\"didimap_android_new_map_type_toggle\": {\"allow\": true},"
                + " \"sofa_driver_didi_map\": {\"allow\": true}}");
        assertEquals(MapVendor.TENCENT, MapVendorUtil.resolveVendor(MapVendor.GOOGLE, driver));
        assertEquals(MapVendor.DIDI, MapVendorUtil.resolveVendor(MapVendor.TENCENT, provider));
    }

    @Test
    public void mapTogglesAndNaviFeatureComeFromTheSettings() throws Exception {
        ToggleSettings.use("{}");
        assertFalse(MapVendorUtil.isMapTypeToggleEnabled());
        assertEquals("", MapVendorUtil.getNaviFeature());
        // With empty settings the tile flag depends only on the package: on for the rider package,
        // off for the driver package.
        assertTrue(MapVendorUtil.isGoogleTileEnabled(app("com.huaxiaozhu.rider")));
        assertFalse(MapVendorUtil.isGoogleTileEnabled(app("com.huaxiaozhu.driver")));

        // The navi feature string comes from the toggle's params, and a tile toggle with allow
        // false turns the rider's tile off.
        ToggleSettings.use("{\"didimap_android_map_type_toggle\": {\"allow\": true},"
                + " \"didimap_android_hwi_navi_feature_toggle\": {\"allow\": true, \"params\": {\"NAVI_FEATURE\": \"lane,3d\"}},"
                + " \"hawaii_show_google_tile_toggle\": {\"allow\": false}}");
        assertTrue(MapVendorUtil.isMapTypeToggleEnabled());
        assertEquals("lane,3d", MapVendorUtil.getNaviFeature());
        assertFalse(MapVendorUtil.isGoogleTileEnabled(app("com.huaxiaozhu.rider")));
    }
}
