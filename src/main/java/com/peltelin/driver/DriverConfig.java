/*
 * Build-time constants for the driver app, held as static finals that other code reads directly.
 * Java inlines such constants into the classes that use them, so changing a value here takes a
 * rebuild of those callers as well. Several values are stored twice, once as a number and once as
 * text, and the two copies must be changed together.
 */
package com.peltelin.driver;

public final class DriverConfig {
  public static final String appDisplayName = "示例约车";

  public static final String versionName = "1.10.3";

  public static final String processName = "hhmvpdriversixtyfive";

  public static final String productId = "10001";

  public static final String lcFileSuffix = ".SIXTYFIVE_LC";

  /**
   * The same number is stored as text in buildIdText, so the two must stay equal.
   */
  public static final int versionCode = 140165;

  public static final String wlogSuffix = ".SIXTYFIVE_WL";

  public static final int layoutWidth = 288;

  public static final String registerAgreementUrl = "https://cdn.driver-app.example/driver/static-res/1225/ag/2022-06-20/c70ab99c6dc7f2a6e5793b041a933700.html";

  /**
   * This flag, debugMode, sandboxEnabled and strictMode are all false, which fits the release
   * buildType.
   */
  public static final boolean verboseLogging = false;

  public static final String buildTime = "2022.07.04_10:38:00";

  public static final String abiName = "sixtyfive64";

  public static final String logFileSuffix = ".SIXTYFIVE_WLOG";

  public static final boolean debugMode = false;

  public static final boolean sandboxEnabled = false;

  public static final String internalPrefsName = "hhinternaldriversixtyfive";

  public static final String buildType = "release";

  public static final String packageName = "com.example.ridehail.driver";

  public static final String bizIdText = "1225";

  /**
   * Also held as the text portText, so change both together.
   */
  public static final int wsPort = 60336;

  public static final boolean strictMode = false;

  public static final String primaryColor = "#007EC4";

  public static final int serverPort = 8087;

  public static final String privacyUrl = "https://cdn.driver-app.example/driver/static-res/1225/ag/2022-06-21/e27f7e3a7ffb0b5d19fc3c83cf4c23b2.html";

  /**
   * Kept equal to bizIdText, and the same number appears as a path segment in the URL constants.
   */
  public static final int bizId = 1225;

  public static final String buildIdText = "140165";

  public static final String portText = "60336";

  public static final String driverKey = "driver_key";

  public static final String secondaryColor = "#1592D4";

  public static final String agreementUrl = "https://cdn.driver-app.example/driver/static-res/1225/ag/2022-06-20/5146f730741dc432892f91abfd42c13e.html";

  public static final String blankValue = "";

}
