/*
 * A background thread that builds and sends the download-success analytics event. It copies the
 * owner's report parameters, then adds the time elapsed since the owner's start time. It adds the
 * network type and operator only when a context exists, and always adds the IP address for the
 * owner's IP version.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import com.didichuxing.upgrade.analytics.OmegaReporter;
import com.didichuxing.upgrade.analytics.ReportKeys;
import com.didichuxing.upgrade.util.IpUtil;
import com.didichuxing.upgrade.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class ReportThread extends Thread {
    final DownloadStatusListener listener;

    ReportThread(DownloadStatusListener listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run() {
        Map hashMap = new HashMap();
        // Copied into a new map so the added keys leave the owner's parameters unchanged.
        hashMap.putAll(listener.owner.reportParams);
        hashMap.put(ReportKeys.TIME_LONG_KEY, System.currentTimeMillis() - listener.owner.startTime);
        if (listener.owner.context != null) {
            hashMap.put(ReportKeys.NETWORK_KEY, NetworkUtil.getNetworkType());
            hashMap.put(ReportKeys.OPERATOR_KEY, NetworkUtil.getOperator(listener.owner.context.getApplicationContext()));
        }
        hashMap.put(ReportKeys.IP_KEY, IpUtil.getIpAddress(listener.owner.ipVersion));
        OmegaReporter.getInstance().trackEvent("appupdate_download_success", hashMap);
    }
}
