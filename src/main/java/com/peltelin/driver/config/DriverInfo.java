/*
 * Holds the driver's profile values in a preferences store named driverInfo, reached through one
 * lazily created shared instance. The string constants are the keys under which each value is
 * stored, and the getters read through the inherited getString and getInt with fallback defaults.
 * Only the car type is cached in a field after its first read. So reload() must clear that field
 * before calling load(), or getCarType would keep returning the old value.
 */
package com.peltelin.driver.config;

public final class DriverInfo extends BasePreferences {

    public static final String DRIVER_SERIAL_ID_KEY = "driver_serialid";
    public static final String DRIVER_BUSINESS_ID_KEY = "driver_business_id";
    public static final String DRIVER_NAME_KEY = "driver_name";
    public static final String DRIVER_PHOTO_URL_KEY = "driver_photo_url";
    public static final String DRIVER_CITY_ID_KEY = "driver_city_id";
    public static final String DRIVER_CITY_NAME_KEY = "driver_city_name";
    public static final String DRIVER_CURRENT_CITY_NAME_KEY = "driver_current_city_name";
    public static final String DRIVER_BALANCE_KEY = "driver_balance";
    public static final String COMPANY_KEY = "company";
    public static final String CAR_TYPE_KEY = "car_type";
    public static final String LICENSE_KEY = "license";
    public static final String NEAREST_ACCOUNT_KEY = "nearest_account";
    public static final String COOP_MODE_KEY = "coop_mode";
    public static final String DRIVER_ROLE_KEY = "driver_role";
    public static final String DOUBLE_IDENTITY_KEY = "driver_double_identity";
    public static final String QRCODE_URL_KEY = "qrcode_url";

    public static final int DEFAULT_INT_VALUE = 0;
    /**
     * Evaluates to 2, which getDriverRole returns when no role has been stored.
     */
    public static final int DEFAULT_DRIVER_ROLE = DEFAULT_INT_VALUE + 2;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DriverInfo sInstance = null;

    private String mCarType = null;

    private DriverInfo() {}

    @Override
    protected String getName() {
        return "driverInfo";
    }

    public String getCarType() {
        // Read once and kept until reload() clears it.
        if (mCarType == null) {
            // A missing key yields the non-null default, so that result is cached too and the
            // store is not read again.
            mCarType = getString(CAR_TYPE_KEY, "");
        }
        return mCarType;
    }

    public String getDriverId() {
        return getString(DRIVER_SERIAL_ID_KEY, "");
    }

    public String getDriverName() {
        return getString(DRIVER_NAME_KEY, "");
    }

    public int getDriverRole() {
        return getInt(DRIVER_ROLE_KEY, DEFAULT_DRIVER_ROLE);
    }

    /**
     * Synchronized so that two threads making the first call at once still create only one
     * instance.
     */
    public static synchronized DriverInfo getInstance() {
        if (sInstance == null) {
            sInstance = new DriverInfo();
        }
        return sInstance;
    }

    public void reload() {
        // Cleared before load() so the next getCarType reads the freshly loaded value.
        mCarType = null;
        load();
    }
}
