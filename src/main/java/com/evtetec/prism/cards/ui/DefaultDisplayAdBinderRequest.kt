package com.evtetec.prism.cards.ui

import com.evtetec.cuento.ad.display.DisplayAdBinder.DisplayAdRequest

/**
 * A data class implementation of [DisplayAdRequest] which wraps the props sent in an ad request.
 *
 * @param id  An id indicating the request
 * @param adSystem The ad system identifier
 * @param pathSuffix An optional suffix for the ad path
 * @param parameters A map of key value pairs used to configure the ad settings.
 * @param adStyle Top level "style" identifier to use when configuring ad views.
 */
internal data class DefaultDisplayAdBinderRequest(
    val id: String,
    val adSystem: String,
    val pathSuffix: String?,
    val parameters: Map<String, String>,
    val adStyle: String
) : DisplayAdRequest
