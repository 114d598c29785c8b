/*
 * Wraps one static logger obtained under the name "NLogger" and forwards debug, info, warn and
 * error messages to it. Instances differ only in their tag: forTag stores one, while newInstance
 * leaves it null. When the tag is non-empty each message gets a prefix, so forTag("Net") turns
 * "ok" into "===Net=== ok"; with a null or empty tag the message passes through unchanged.
 */
package com.didi.sdk.framework;

import android.text.TextUtils;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * 带标签的日志组件
 * <p>
 * 使用底层日志组件，设置标签时在消息前补充标签信息
 */
public class TaggedLogger {

    private static Logger LOGGER = LoggerFactory.getLogger("NLogger");

    public static final String TAG = "NLogger";

    private String tag;

    private TaggedLogger() {
    }

    public static TaggedLogger forTag(String tag) {
        TaggedLogger logger = new TaggedLogger();
        logger.tag = tag;
        return logger;
    }

    public static TaggedLogger newInstance() {
        return new TaggedLogger();
    }


    public void logDebug(String msg) {
        if (TextUtils.isEmpty(tag)) {
            LOGGER.debug(msg);
        } else {
            LOGGER.debug("===" + tag + "=== " + msg);
        }
    }

    public void logInfo(String msg) {
        if (TextUtils.isEmpty(tag)) {
            LOGGER.info(msg);
        } else {
            LOGGER.info("===" + tag + "=== " + msg);
        }
    }

    public void logWarn(String msg) {
        if (TextUtils.isEmpty(tag)) {
            LOGGER.warn(msg);
        } else {
            LOGGER.warn("===" + tag + "=== " + msg);
        }
    }

    public void logError(String msg) {
        if (TextUtils.isEmpty(tag)) {
            LOGGER.error(msg);
        } else {
            LOGGER.error("===" + tag + "=== " + msg);
        }
    }
}
