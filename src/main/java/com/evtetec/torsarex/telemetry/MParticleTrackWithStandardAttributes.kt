/*
 * Adds standard attributes to analytics calls sent through MParticleReceiver. Each call scans the
 * telemetry context chain for the first application, device-information, feature and entity-layout
 * context. It turns each one it finds into key/value pairs and merges them with the caller's
 * attributes before forwarding to trackEvent or trackScreen.
 */
package com.evtetec.torsarex.telemetry

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.model.core.FeatureContext
import com.evtetec.torsarex.telemetry.adapters.contentPairsOrEmpty
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleFacade
import com.evtetec.telx.mparticle.MParticleReceiver
import com.evtetec.telx.orZeroIfDevelopment
import deviceinfo.DeviceInformationContext
import java.util.Locale
import app.zalmelio.ApplicationTelxContext

/**
 * Matching is exact and case-sensitive: "library" becomes "my library", "browse" becomes "search",
 * and anything else passes through unchanged.
 */
private fun String.normalizeSiteName() =
    when (this) {
        "library" -> "my library"
        "browse" -> "search"
        else -> this
    }
/**
 * Maps the Configuration orientation constants to names; any other value, including an undefined
 * orientation, gives "unknown".
 */
private fun Int.orientationName() =
    when (this) {
        ORIENTATION_PORTRAIT -> "portrait"
        ORIENTATION_LANDSCAPE -> "landscape"
        else -> "unknown"
    }

fun appContextAttributes(appContext: ApplicationTelxContext?): Sequence<Pair<String, String>> =
    appContext?.let {
        val version = it.appVersion.orZeroIfDevelopment()

        // app_name is normalized while site keeps the raw name, so an appName of "browse" yields
        // app_name "search" and site "browse".
        sequenceOf(
            "app_name" to it.appName.normalizeSiteName(),
            "app_build" to it.appBuild.toString(),
            "site" to it.appName,
            "app_version" to version,
            "language" to it.locale.language
        )
    } ?: emptySequence()

fun deviceAttributes(deviceInformation: DeviceInformationContext?): Sequence<Pair<String, String>> =
    deviceInformation?.let {
        sequenceOf("orientation" to it.deviceOrientation.orientationName())
    } ?: emptySequence()

private fun featureContextAttributes(featureContext: FeatureContext?): Sequence<Pair<String, String>> =
    featureContext?.let {
        // Normalization runs before lowercasing, so "Library" misses the match and becomes
        // "library". Locale.ENGLISH keeps the result the same whatever the device locale is.
        sequenceOf(
            "page_name" to it.pageName.normalizeSiteName().lowercase(Locale.ENGLISH),
            "content_type" to it.contentType,
            "content_id" to it.contentId
        )
    } ?: emptySequence()

private fun buildStandardAttributesMap(contextChain: TelxContextChain): Map<String, String> {
    val appCtx = contextChain.asSequence().filterIsInstance<ApplicationTelxContext>().firstOrNull()
    val devCtx = contextChain.asSequence().filterIsInstance<DeviceInformationContext>().firstOrNull()
    val featCtx = contextChain.asSequence().filterIsInstance<FeatureContext>().firstOrNull()
    val entCtx = contextChain.asSequence().filterIsInstance<EntityLayoutContext>().firstOrNull()

    // toMap keeps the last value for a repeated key, so entity-layout pairs override feature,
    // device and app pairs. A context missing from the chain contributes no pairs.
    return sequenceOf(
        appContextAttributes(appCtx), deviceAttributes(devCtx), featureContextAttributes(featCtx), contentPairsOrEmpty(entCtx)
    ).flatten().toMap()
}

fun MParticleReceiver.trackEvent(
    eventName: String,
    contextChain: TelxContextChain,
    attributes: Map<String, String> = emptyMap(),
    eventType: MParticleFacade.EventType = MParticleFacade.EventType.OTHER
) {
    // With +, caller attributes replace standard ones that share a key; for example, passing
    // page_name overrides the derived value.
    this.trackEvent(eventName, eventType, buildStandardAttributesMap(contextChain) + attributes)
}

fun MParticleReceiver.trackEventWithoutType(
    eventName: String,
    contextChain: TelxContextChain,
    attributes: Map<String, String>
) {
    // Uses the same merge as trackEvent, but sends through trackScreen and carries no event type.
    this.trackScreen(eventName, buildStandardAttributesMap(contextChain) + attributes)
}
