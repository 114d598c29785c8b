/*
 * Constant keys for the parameter map sent with analytics events, such as the elapsed time,
 * network, operator and IP entries that the download success report adds.
 */
package com.didichuxing.upgrade.analytics;

/**
 * 上报到omega平台的key
 */
public interface ReportKeys {

    String TASK_ID_KEY = "task_id";

    String ERROR_REASON_KEY = "error_reason";

    String VERSION_ID_KEY = "version_id";

    String NETWORK_KEY = "network";

    String IP_KEY = "ip";

    String OPERATOR_KEY = "operator";

    String UPDATE_TYPE_KEY = "update_type";

    String TIME_LONG_KEY = "time_long";

    String RETRY_REASON_KEY = "retry_reason";

    String RETRY_TIMES_KEY = "retry_times";

    String DOWNLOAD_TYPE_KEY = "download_type";

    String ERROR_CODE_KEY = "error_code";

    /**
     * A dot-prefixed suffix rather than a parameter key.
     */
    String FILE_PROVIDER_SUFFIX = ".mas.upgrade.fileProvider";

}
