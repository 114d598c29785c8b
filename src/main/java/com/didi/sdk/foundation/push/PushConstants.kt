/*
 * Shared push-module constants: broadcast action names for link online and offline, the default
 * push host and port, and a toggle key name.
 */
package com.didi.sdk.foundation.push

/**
 * 推送module中的常量类
 *
 */
class PushConstants {

    companion object {
        /** 推送连接成功  */
        const val ACTION_PUSH_CONNECTED: String = "action_link_state_online"

        /** 推送连接关闭  */
        const val ACTION_LINK_STATE_OFFLINE: String = "action_link_state_offline"

        const val DEFAULT_PUSH_HOST:String = "push.example"

        const val DEFAULT_PUSH_PORT:Int = 25443
    }

    class ApolloToggles {

        companion object{
            /**
             * Holds the toggle's key string, not a timeout value itself.
             */
            const val KFDRIVER_PUSH_CONN_TIMEOUT: String = "kfdriver_sdk_push_conn_timeout"
        }
    }
}
