/*
 * Contract for a service-loaded handler that reports its numeric code and executes content.
 */
package com.garvidor.didi.gsui.coreservices.command

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface CommandModule {
 fun getCommand() : Long
 fun onExec(t: String?)
}
