package com.didichuxing.upgrade.provider;

/**
 * Set by the host in UpgradeConfig; the upgrade module asks it for nothing yet.
 */
public interface HostContextProvider {
}
