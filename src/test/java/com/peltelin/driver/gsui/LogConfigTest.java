/*
 * Stores a driver id and name in the driverInfo key-value store, reloads DriverInfo and writes one
 * warning and one debug line. It then checks that the log file holds the warning tagged as WARN
 * [id/name] and leaves out the debug line.
 */
package com.peltelin.driver.gsui;

import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.foundation.storage.KVStorage;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.peltelin.driver.config.DriverInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LogConfigTest {
    @Test
    public void logLinesCarryTheDriversIdAndName() throws Exception {
        KVStorage storage = new KVStorageFactory().create("driverInfo");
        storage.putString(DriverInfo.DRIVER_SERIAL_ID_KEY, "10086");
        storage.putString(DriverInfo.DRIVER_NAME_KEY, "张师傅");
        // Commits before reload so DriverInfo reads the values just written.
        storage.commit(null);
        DriverInfo.getInstance().reload();
        Logger.getInstance().w("上线");
        // A debug-level line, which the assertion below expects the log configuration to drop.
        Logger.getInstance().d("调试", null);
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs/driver.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("WARN [10086/张师傅] 上线"));
        assertTrue(text, !text.contains("调试"));
        // Empties the stored id again so the driver set here does not carry over to other code
        // reading the same store.
        storage.putString(DriverInfo.DRIVER_SERIAL_ID_KEY, "");
        storage.commit(null);
    }
}
