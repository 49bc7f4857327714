package com.evtetec.media.player.ads

/**
 * The kind of an ad.
 */
enum class AdType
