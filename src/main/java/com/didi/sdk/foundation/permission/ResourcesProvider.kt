/*
 * Function object that returns the app context's Resources, looked up anew from
 * ContextProviderService on each call.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

internal class ResourcesProvider : () -> Resources {

    override fun invoke(): Resources =
            ContextProviderService.getInstance().getAppContext().resources

}
