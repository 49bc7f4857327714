/*
 * Turns a Maybe of an Endpoint into a Maybe of its expanded URL string.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.rx

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import io.reactivex.Maybe

//
// Reactive extensions around endpoint configuration
//
fun Maybe<Endpoint>.asPath(pathParams: Map<String, Any> = emptyMap()) =
        map{it.url.expandPath(pathParams)}

/**
 * If keys repeat, the value of the last pair wins, as it does with mapOf.
 */
fun Maybe<Endpoint>.asPath(vararg pathParams: Pair<String, Any>) =
        map{it.url.expandPath(mapOf(*pathParams))}
