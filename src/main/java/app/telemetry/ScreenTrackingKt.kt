/*
 * Sends a Viewed Screen event to an mParticle receiver. trackScreenView first appends a feature
 * context, built from the page and content fields, to the context chain.
 */
package app.telemetry

import com.evtetec.model.core.FeatureContext
import com.evtetec.torsarex.telemetry.trackEventWithoutType
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

fun trackScreenView(
        receiver: MParticleReceiver,
        contextChain: TelxContextChain,
        pageName: String,
        contentType: String,
        contentId: String = "not applicable",
        contentName: String = "") {
    // No attributes are passed here, so the page data travels only in the appended context.
    trackViewedScreen(
            receiver,
            contextChain.append(FeatureContext(pageName, contentType, contentId, contentName)))
}

fun trackViewedScreen(receiver: MParticleReceiver, contextChain: TelxContextChain, attributes: Map<String, String> = emptyMap()) {
    receiver.trackEventWithoutType("Viewed Screen", contextChain, attributes)
}
