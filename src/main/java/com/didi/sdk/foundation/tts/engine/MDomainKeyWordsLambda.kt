/*
 * Supplies, as a no-argument function, the domain keyword text read from the synthesizer context's
 * string resources.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.sdk.foundation.tts.R

internal class MDomainKeyWordsLambda(private val outer: TextToSpeechSynthesizer) : kotlin.jvm.functions.Function0<kotlin.String> {
    override fun invoke(): String = getDomainKeyWords()
    fun getDomainKeyWords(): String = outer.context.resources.getString(R.string.tts_domain_send_some_passenger)
}
