/*
 * Gives hybrid-layer code one static place to reach the business service singletons. Each
 * companion property wraps a getInstance() call in a Kotlin lazy delegate, so callers write
 * SpiDepsApi.logger or SpiDepsApi.toast without holding references. The properties are
 * independent: none reads another, no call order is needed, and reading one does not resolve the
 * others.
 */
package com.didi.sdk.foundation.hybrid

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.CallService
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.IMService
import com.didi.sdk.business.api.IpCallService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.MapService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.PayService
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PrivacyProtocolService
import com.didi.sdk.business.api.QrScanService
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ShareService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.business.api.serving.OrderServingService

/**
 * The class has no instance members; all access goes through the companion.
 */
class SpiDepsApi {
    // Each service instance is looked up once, on first access
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads resolve the instance
         * under a lock and every thread sees the same value. If getInstance() throws, nothing is
         * cached and the next read tries again.
         */
        val activityService by lazy { ActivityService.getInstance() }

        /**
         * Property names do not always match the service type: appConfig resolves ConfigService
         * and reqEnv resolves RequestEnvService.
         */
        val appConfig by lazy { ConfigService.getInstance() }

        val appInfo by lazy { AppInfoService.getInstance() }

        val context by lazy { ContextProviderService.getInstance() }

        val deviceInfo by lazy { DeviceInfoService.getInstance() }

        //交互弹窗
        val dialog by lazy { DialogService.getInstance() }

        val driverInfo by lazy { DriverInfoService.getInstance() }

        val faceVerify by lazy { FaceVerifyService.getInstance() }

        val im by lazy { IMService.getInstance() }

        val ipCaller by lazy { IpCallService.getInstance() }

        val locService by lazy { LocationService.getInstance() }

        val logger by lazy { LogService.getInstance() }

        val mapService by lazy { MapService.getInstance() }

        val onlineService by lazy { OnlineStateService.getInstance() }

        /**
         * OrderServingService is imported from the serving subpackage, unlike the other services
         * here.
         */
        val orderServingService by lazy { OrderServingService.getInstance() }

        val pageNavigator by lazy { PageJumpService.getInstance() }

        val payService by lazy { PayService.getInstance() }

        val permissionService by lazy { PermissionService.getInstance() }

        /**
         * phoneCaller resolves CallService, which is separate from ipCaller above (IpCallService).
         */
        val phoneCaller by lazy { CallService.getInstance() }

        val privacyProtocolService by lazy { PrivacyProtocolService.getInstance() }

        val qrScanner by lazy { QrScanService.getInstance() }

        val recordService by lazy { RecordService.getInstance() }

        val reqEnv by lazy { RequestEnvService.getInstance() }

        val shareService by lazy { ShareService.getInstance() }

        val toast by lazy { ToastService.getInstance() }

        val tracker by lazy { TrackService.getInstance() }

        /**
         * Each value is fixed at its first successful read and is never replaced afterwards.
         */
        val tts by lazy { TTService.getInstance() }
    }
}
