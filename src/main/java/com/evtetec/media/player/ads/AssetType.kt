package com.evtetec.media.player.ads

/**
 * The kind of an ad asset.
 */
enum class AssetType
