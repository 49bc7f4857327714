/*
 * Carries base and custom advertising key-value maps, both empty by default.
 */
package app.media.model

data class MediaItemAdvertisingInfo(
    val base: Map<String, Any> = emptyMap(),
    val custom: Map<String, Any> = emptyMap()
)
