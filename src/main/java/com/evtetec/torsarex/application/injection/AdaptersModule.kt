/*
 * Builds the telemetry adapter sets and the attribute builder that feeds them. The builder reads
 * the application and device contexts from a context chain and joins their attributes into one
 * sequence of name/value pairs. If the chain has no context of either type, `first()` throws
 * `NoSuchElementException`. `provideTelemetryAdapters` passes that builder only into
 * `allEventTypes`, and passes the string resources only to the mParticle and `syteTo` adapter
 * factories. The Sentry adapter sets are provided separately.
 */
package com.evtetec.torsarex.application.injection

import app.android.StringResources
import app.zalmelio.ApplicationTelxContext
import com.evtetec.dtci.cuento.telx.mparticle.allEventTypes
import com.evtetec.torsarex.telemetry.adapters.createMParticleAdapters
import com.evtetec.torsarex.telemetry.adapters.commerceAdapters
import com.evtetec.torsarex.telemetry.adapters.searchAdapters
import com.evtetec.torsarex.telemetry.adapters.syteToAdapters
import com.evtetec.torsarex.telemetry.adapters.launchInteractionAdapters
import com.evtetec.torsarex.telemetry.adapters.libraryAdapters
import com.evtetec.torsarex.telemetry.adapters.allAdapters
import com.evtetec.torsarex.telemetry.adapters.createAdapters
import com.evtetec.torsarex.telemetry.adapters.notificationChangedAdapter
import com.evtetec.torsarex.telemetry.adapters.searchEntityAdapters
import com.evtetec.torsarex.telemetry.adapters.createSentryAdapters
import com.evtetec.torsarex.telemetry.adapters.createSentryErrorAdapters
import com.evtetec.torsarex.telemetry.appContextAttributes
import com.evtetec.torsarex.telemetry.deviceAttributes
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import deviceinfo.DeviceInformationContext

class AdaptersModule {

    // Standard attributes taken from the application and device contexts of the chain.
    fun provideApplicationAttributeBuilder(): (TelxContextChain) -> Sequence<Pair<String, String>> =
            { contexts ->
                val appContext =
                        contexts.asSequence().filter { it is ApplicationTelxContext }.first() as ApplicationTelxContext

                val appAttributes = appContextAttributes(appContext)

                val deviceInformation =
                        contexts.asSequence().filter { it is DeviceInformationContext }.first() as DeviceInformationContext

                appAttributes + deviceAttributes(deviceInformation)
            }

    /**
     * The result is the union of every factory's set, combined left to right with `Set.plus`. Each
     * `plus` yields a `LinkedHashSet`, so equal adapters collapse into one entry, and iteration
     * follows the order in which the sets are listed.
     */
    fun provideTelemetryAdapters(
            applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>,
            stringHelper: StringResources
    ): Set<TelxAdapter<*, *>> =
            createMParticleAdapters(stringHelper) +
                    commerceAdapters() +
                    allEventTypes(applicationAttributesBuilder) +
                    searchEntityAdapters() +
                    searchAdapters() +
                    launchInteractionAdapters() +
                    allAdapters() +
                    createAdapters() +
                    syteToAdapters(stringHelper) +
                    libraryAdapters() +
                    notificationChangedAdapter()

    /**
     * Takes no inputs and hands back whatever `createSentryAdapters` builds.
     */
    fun provideSentryAdapters(): Set<TelxAdapter<*, *>> =
            createSentryAdapters()

    /**
     * Unlike `provideSentryAdapters`, the error adapters are built from the service subcomponent
     * passed in.
     */
    fun provideSentryTelxErrorProcessors(
            serviceSubcomponent: ServiceSubcomponent
    ): Set<TelxAdapter<*, *>> =
            createSentryErrorAdapters(serviceSubcomponent)
}
