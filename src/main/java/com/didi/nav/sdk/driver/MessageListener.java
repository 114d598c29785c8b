package com.didi.nav.sdk.driver;

import com.didichuxing.foundation.common.annotation.Keep;

/**
 * Receives each message as one string; no format is imposed here.
 */
@Keep
public interface MessageListener {

    /**
     * 收到消息
     * @param str 消息数据
     */
    void onMessage(String str);

}
