/*
 * Checks that DriverInfo reads the car type and role from the driverInfo key-value store on
 * reload. Also checks that the ChannelProvider found through the service loader reports the
 * official channel.
 */
package com.peltelin.driver.config;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.foundation.storage.KVStorage;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.sdk.channel.ChannelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverInfoTest {
    @Test
    public void carTypeAndRoleComeFromTheDriverPreferences() {
        DriverInfo info = DriverInfo.getInstance();
        // Before anything is written, the role is the default.
        info.reload();
        assertEquals(DriverInfo.DEFAULT_DRIVER_ROLE, info.getDriverRole());
        KVStorage storage = new KVStorageFactory().create("driverInfo");
        storage.putString(DriverInfo.CAR_TYPE_KEY, "快车");
        storage.putInt(DriverInfo.DRIVER_ROLE_KEY, 1);
        // Values must be committed before reload reads them.
        storage.commit(null);
        info.reload();
        assertEquals("快车", info.getCarType());
        assertEquals(1, info.getDriverRole());
    }

    @Test
    public void registeredChannelProviderGivesTheManifestChannel() {
        assertEquals("official", ServiceLoader.load(ChannelProvider.class).get().getChannel());
    }
}
