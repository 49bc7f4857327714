/*
 * Finds endpoint definitions in a JSON asset chosen by the current Host. The asset is loaded and
 * parsed once, lazily, and that cached result serves every getEndpoint call. Any loading failure
 * becomes an empty result instead of an error.
 */
package com.evtetec.dtci.cuento.configuration

import android.content.res.AssetManager
import app.endpoint.ValueHolder
import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.Moshi
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import okio.buffer
import okio.source
import java.util.Locale

/**
 * Repository responsible for fetching [Endpoint] values based on a provided [ValueHolder].
 */
class ConfigurationRepository(
    private val hostProvider: Single<Host>,
    private val assetManager: AssetManager,
    private val parser: Moshi,
    ioScheduler: Scheduler
) {
    /**
     * defer waits to read the asset until the first subscription. cache then replays the same
     * Configuration or empty completion to every later subscriber, so an empty result is never
     * reloaded by this instance.
     */
    private val configuration: Maybe<Configuration> = Maybe.defer { loadConfiguration() }
        .subscribeOn(ioScheduler)
        .cache()

    /**
     * For example, Host.SB gives configuration/configuration-sb.json; Locale.ENGLISH keeps the
     * lowercasing independent of the device locale.
     */
    private fun resolveConfigurationPath(host: Host): String =
        "configuration/configuration-${host.name.lowercase(Locale.ENGLISH)}.json"

    private fun loadConfiguration(): Maybe<Configuration> {
        return hostProvider
            .flatMapMaybe { host ->
                val configuration = assetManager.open(resolveConfigurationPath(host))
                    .source()
                    .buffer()
                    .use { parser.adapter<Configuration>(Configuration::class.java).fromJson(it) }
                if (configuration != null) Maybe.just(configuration) else Maybe.empty<Configuration>()
            }
            .onErrorResumeNext(Maybe.empty())
    }

    /**
     * Matches key.value against identifier.name. With duplicate identifiers the first in list
     * order wins, and a null endpoints list yields empty.
     */
    fun getEndpoint(key: ValueHolder): Maybe<Endpoint> = configuration.flatMap {
        it.endpoints
            ?.firstOrNull { endpoint -> key.value == endpoint.identifier.name }
            ?.let { endpoint -> Maybe.just(endpoint) }
            ?: Maybe.empty<Endpoint>()
    }
}
