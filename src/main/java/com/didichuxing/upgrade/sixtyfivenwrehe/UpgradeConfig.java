/*
 * Global upgrade settings held in public static fields that callers assign before use. Fields left
 * unassigned keep Java defaults, so the provider fields and extraParams are null and
 * timeoutSeconds is 0.0. Each nested supplier interface has a single provide method, which returns
 * a String except in IntProvider, where it returns an int. HeaderProvider instead exposes a name,
 * a count, a type and a value.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 用于升级配置
 */
public class UpgradeConfig {

    public static int ipVersion = 2;

    /**
     * Static and mutable, so a change applies to every reader in the process.
     */
    public static boolean isForceUpgrade = false;

    public static double timeoutSeconds;


    public interface AppContextProvider {

        String provide();
    }

    public interface ContextProvider {

        String provide();

    }

    public interface VersionProvider {

        String provide();

    }

    public interface ChannelProvider {

         String provide();

    }

    public interface DeviceIdProvider {

         String provide();

    }

    public interface NetworkTypeProvider {

         String provide();

    }

    public interface NetworkOperatorProvider {

         String provide();

    }

    public interface StringProvider {

         String provide();
    }

    public interface IntProvider {

         int provide();
    }

    public static String userAgent = "";

    public static String appKey = "";

    public static Map<String, String> extraParams;

    /**
     * Declared with the VersionProvider type, whatever its name suggests.
     */
    public static VersionProvider operatorProvider;

    public static ContextProvider headerProvider;

    public static DeviceIdProvider deviceIdProvider;

    public static ChannelProvider channelProvider;

    public static NetworkTypeProvider networkTypeProvider;

    public static NetworkOperatorProvider networkOperatorProvider;

    public static StringProvider stringProvider;

    public static IntProvider intProvider;

    public static com.didichuxing.upgrade.provider.AppInfoProvider appInfoProvider;

    public static com.didichuxing.upgrade.provider.NetworkProvider networkProvider;

    public static com.didichuxing.upgrade.provider.HostContextProvider contextProvider;

    public static AppContextProvider appContextProvider;

    /**
     * Typed as the nested HeaderProvider, unlike headerProvider, which is a ContextProvider.
     */
    public static HeaderProvider headerInfoProvider;

    public interface HeaderProvider {
        @NonNull
        String getName();

        @NonNull
        int getCount();

        @NonNull
        String getType();

        @NonNull
        String getValue();
    }
}
