package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.foundation.storage.KVStorage;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.peltelin.driver.config.DriverInfo;

import org.robolectric.RuntimeEnvironment;

/** The driver of a test against the stub server: who is signed in and where the device is. */
public final class TestDriver {
    private TestDriver() {
    }

    public static void signIn(String id) {
        KVStorage storage = new KVStorageFactory().create("driverInfo");
        storage.putString(DriverInfo.DRIVER_SERIAL_ID_KEY, id);
        storage.commit(null);
        DriverInfo.getInstance().reload();
    }

    /** The device's last known location, readable by the app. */
    public static void locate(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
