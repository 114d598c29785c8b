/*
 * Reads a maximum location age from an Apollo toggle's experiment parameter and falls back to
 * Int.MAX_VALUE.
 */
package com.peltelin.driver.upload

import com.didi.sdk.business.api.ApolloApi
import com.didi.sdk.business.api.ApolloApiProvider

class LocationReportApollos {
    companion object {
        const val HHDRIVER_LOCATION_REPORT_VALIDATE: String = "hhdriver_location_report_validate"
        private const val DEFAULT_MAX_LOC_AGE: Int = Int.MAX_VALUE

        @JvmStatic
        fun getMaxLocAgeInSeconds(): Int {
            var v: Int = DEFAULT_MAX_LOC_AGE
            val data: ApolloApi.Toggle? = ApolloApiProvider.getInstance().getToggle(HHDRIVER_LOCATION_REPORT_VALIDATE)
                .let {
                    // A toggle that is not allowed becomes null here, so the method returns the
                    // default.
                    it.takeIf { s -> s.isAllowed() }
                }
            if (data != null) {
                val params = data.getExperiment()
                if (params != null) {
                    // The "loc_age_v2" parameter is read with the default as its fallback. A null
                    // result also leaves v at Int.MAX_VALUE.
                    val e = params.getParam("loc_age_v2", DEFAULT_MAX_LOC_AGE)
                    if (e != null) {
                        v = e
                    }
                }
            }
            return v
        }
    }
}
