package com.evtetec.media.player.ads

/**
 * The format of an ad asset; JS marks a script (interactive) ad.
 */
enum class Format {
    JS
}
