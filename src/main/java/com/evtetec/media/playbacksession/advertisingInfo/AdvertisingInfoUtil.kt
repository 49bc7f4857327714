/*
 * Gives shared helpers for advertising parameters. Device OS and device type are read from Build
 * once, on first use, and then cached. The helpers also strip dashes and braces from IDs and turn
 * booleans into 1/0 numbers or Y/N/- flags.
 */
package com.evtetec.media.playbacksession.advertisingInfo

import android.os.Build

object AdvertisingInfoUtil {

    private val regexLazy: Regex by lazy { Regex("[-{}]") }
    private val deviceOsLazy: String by lazy { Build.VERSION.RELEASE }
    private val deviceTypeLazy: String by lazy {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoid repeating the manufacturer when the model name already starts with it
        if (model?.startsWith(manufacturer) == true) model else "$manufacturer $model"
    }

    private val regex get() = regexLazy
    val deviceOs get() = deviceOsLazy
    val deviceType get() = deviceTypeLazy

    /**
     * Returns null for null input. For example, "{ab-cd}" becomes "abcd".
     */
    fun removeDashes(swid: String?) = swid?.let {
        regex.replace(it, "")
    }

    fun Boolean.toInt() = if (this) 1 else 0

    fun Boolean?.toFlag() = when (this) {
        true -> "Y"
        false -> "N"
        else -> "-"
    }

}
