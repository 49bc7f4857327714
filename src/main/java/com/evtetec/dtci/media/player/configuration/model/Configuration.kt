package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonClass

/**
 * Data model representing all player remote configuration.
 *
 * Data Transfer Object is composed by the sections defined here:
 *   [WebService] to get services provided by third parties.
 *   [Feature] to get features provided by the client.
 *
 * @property webServices    a map of third parties web services.
 * @property features      a map of features provided by the Client.
 */
@JsonClass(generateAdapter = true)
data class Configuration(
  val webServices: Map<String, WebService> = emptyMap(),
  val features: Map<String, Feature> = emptyMap()
)
