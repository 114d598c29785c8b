/*
 * Builds one logger configuration and passes it to LoggerFactory, so initLoggerConfig must run
 * with a Context before logging is set up.
 */
package com.peltelin.driver.gsui

import android.content.Context

import com.didi.sdk.logging.LoggerConfig
import com.didi.sdk.logging.LoggerFactory
import com.peltelin.driver.sdk.log.LogLevels

object LogConfig {
    /**
     * 550 × 1024 × 1024 = 576,716,800 bytes, which still fits in Int before toLong converts it.
     */
    private var totalFileSize: Long = (550 * 1024*1024).toLong()
    private var maxFileSize: Long = 5 * 1024*1024
    fun initLoggerConfig(context: Context) {
        val info = LoggerConfig.Builder().setServerUrl("https://logs.example/").setTotalFileSize(totalFileSize).setMaxFileSize(maxFileSize)
                .setDebug(true).setUploadEnabled(true)
                .setFileLogLevel(LogLevels.getFileLevel()).setLogcatLogLevel(LogLevels.getLogcatLevel())
                .setDriverIdSupplier(DriverIdProvider).setDriverNameSupplier(DriverNameProvider).build()
        LoggerFactory.init(context, info)
    }
}
