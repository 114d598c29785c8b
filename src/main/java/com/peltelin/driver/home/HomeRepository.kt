package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.nmodel.NHotMapResponse
import com.peltelin.driver.nmodel.NIndexMenuResponse
import com.peltelin.driver.nmodel.NRewardResponse
import com.peltelin.driver.sdk.util.CityIdUtil
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads the parts of the home page from the server into one HomePageInfo. A part is a flag bit:
 * 2 and 4 the header (the driver; the figures and links), 8 the city id, 32 the hot map, 64 the
 * location, 512 the rewards. One load runs at a time; a load asked meanwhile waits for it.
 */
object HomeRepository {
    const val FLAG_ALL = 2 or 4 or 8 or 32 or 64 or 512

    val homePageInfo = HomePageInfo()
    private var running: RequestHandler? = null
    private var waiting: RequestHandler? = null

    /** Sets the load that runs now. */
    fun restoreHandler(handler: RequestHandler?) {
        running = handler
    }

    /** The load that waits for the running one. */
    fun getHandler(): RequestHandler? = waiting

    fun setHandler(handler: RequestHandler?) {
        waiting = handler
    }

    /** Loads the parts that [flags] name; [callback] is told when the load has ended. */
    fun request(flags: Int, callback: Callback?) {
        val handler = RequestHandler(flags or (waiting?.flags ?: 0), homePageInfo, HomeCallback(callback))
        if (running == null) {
            running = handler
            handler.run()
        } else {
            waiting = handler
        }
    }

    /** Drops the waiting load and cancels the running one. */
    fun cancel() {
        waiting = null
        running?.cancel()
        running = null
    }

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    /** One request of a load: its answer or failure, then [onSuccess] or [onFailure]. */
    abstract class InnerCallback<T : BaseNetResponse>(
        private val onSuccess: () -> Unit,
        private val onFailure: () -> Unit
    ) : NetRequestCallback<T> {
        open fun onResponseSuccess(response: T) {}

        open fun onFail(response: T?) {}

        open fun onResponseError(response: BaseNetResponse?) {}

        override fun onReceiveResponse(id: String?, response: T?) {
            if (response != null && response.errno == 0) {
                onResponseSuccess(response)
                onSuccess()
            } else {
                onFail(response)
                onFailure()
            }
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse) {
            onResponseError(response)
            onFailure()
        }
    }

    /** One load: its flags, its requests and how many are still out. */
    class RequestHandler(flags: Int, val homePageInfo: HomePageInfo, private val callback: Callback) {
        var flags = flags
            private set
        private val cancelled = AtomicBoolean()
        private val pendingCount = AtomicInteger()
        private var sent = 0
        private var answered = false
        private var headerInfoCallback: HeaderInfoCallback? = null
        private var headerInfoToken: Any? = null
        private var hotMapToken: Any? = null
        private var rewardToken: Any? = null
        private var locToken: Any? = null
        private val onSuccess = {
            answered = true
            stepDone()
        }
        private val onFailure = { stepDone() }

        /** The city id step (CityIdCallback): its state, whether an id came, how many more came. */
        var state = 0
        var pending: Any? = null
        val counter = AtomicInteger()

        /** A step of the load, run for its handler. */
        interface PerformRequestStep {
            val handler: RequestHandler
        }

        fun shouldRequest() = !cancelled.get()

        /** Sends the requests; the load ends when the last one is answered. */
        fun run() {
            RunRequestStepsAction(this)()
            sent = pendingCount.get()
            if (sent == 0) {
                ThreadUtils.post(::finish)
            }
        }

        fun cancel() = CancelPendingRequestsAction(this)()

        private fun stepDone() {
            if (pendingCount.decrementAndGet() == 0) {
                finish()
            }
        }

        private fun finish() {
            homePageInfo.isNetError = sent > 0 && !answered
            homePageInfo.refresh()
            homePageInfo.isLoaded = true
            callback.onRequestFinish(homePageInfo)
        }

        private fun <T : BaseNetResponse> send(
            path: String, shouldRequest: () -> Boolean, value: () -> Int, type: Type, callback: NetRequestCallback<T>
        ): Any? = if (shouldRequest()) {
            NetRequestManager.getInstance().sendRequest(path, mapOf("flags" to value()), type, callback)
        } else {
            null
        }

        internal companion object {
            fun cancelledFlag(h: RequestHandler) = h.cancelled

            fun setHeaderInfoCallback(h: RequestHandler, callback: HeaderInfoCallback?) {
                h.headerInfoCallback = callback
            }

            fun headerInfoToken(h: RequestHandler) = h.headerInfoToken

            fun hotMapToken(h: RequestHandler) = h.hotMapToken

            fun rewardToken(h: RequestHandler) = h.rewardToken

            fun locToken(h: RequestHandler) = h.locToken

            fun currentInfoValue(h: RequestHandler) = h.flags

            fun pendingCount(h: RequestHandler) = h.pendingCount

            fun hasFlag(h: RequestHandler, flag: Int) = h.flags and flag != 0

            fun clearFlag(h: RequestHandler, flag: Int) {
                h.flags = h.flags and flag.inv()
            }

            fun setHeaderInfoToken(h: RequestHandler, token: Any?) {
                h.headerInfoToken = token
            }

            fun setHotMapToken(h: RequestHandler, token: Any?) {
                h.hotMapToken = token
            }

            fun setRewardToken(h: RequestHandler, token: Any?) {
                h.rewardToken = token
            }

            fun headerInfoRequest(h: RequestHandler): Any? {
                val callback = HeaderInfoCallback(h, h.onSuccess, h.onFailure)
                h.headerInfoCallback = callback
                return h.send("home/header", HeaderInfoShouldRequestAction(h), HeaderInfoValueAction(h),
                    NIndexMenuResponse::class.java, callback)
            }

            fun hotMapRequest(h: RequestHandler): Any? = h.send("home/hotmap", HotMapShouldRequestAction(h),
                HotMapInfoValueAction(h), NHotMapResponse::class.java,
                object : InnerCallback<NHotMapResponse>(h.onSuccess, h.onFailure) {
                    override fun onResponseSuccess(response: NHotMapResponse) {
                        h.homePageInfo.hotMap = response.data
                    }
                })

            fun rewardRequest(h: RequestHandler): Any? = h.send("home/reward", RewardShouldRequestAction(h),
                RewardInfoValueAction(h), NRewardResponse::class.java,
                object : InnerCallback<NRewardResponse>(h.onSuccess, h.onFailure) {
                    override fun onResponseSuccess(response: NRewardResponse) {
                        h.homePageInfo.rewards = response.data
                    }
                })

            /** Asks where the device is; the location button turns until the answer. */
            fun requestLocInfo(h: RequestHandler) {
                if (!LocShouldRequestAction(h)()) {
                    return
                }
                EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
                h.locToken = CityIdUtil.getInstance().requestGeo(mapOf("flags" to LocInfoValueAction(h)()),
                    LocInfoCallback(h, h.onSuccess, h.onFailure))
                h.pendingCount.incrementAndGet()
            }
        }
    }
}
