/*
 * Supplies device descriptors taken from Build, each computed once, plus small formatters for
 * advertising values.
 */
package com.evtetec.dtci.media.sessionManager.advertisingInfo

import android.os.Build
import kotlin.text.Regex

/**
 * Utility Functions for AdvertisingInfo
 */
object AdvertisingInfoUtil {

    val deviceOs: String by lazy { Build.VERSION.RELEASE }

    val deviceType: String by lazy {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // This keeps the manufacturer from being repeated, e.g. "Acme" with "Acme X1" gives "Acme
        // X1", and with "X1" it also gives "Acme X1".
        if (model?.startsWith(manufacturer) == true) model else "$manufacturer $model"
    }

    private val regex by lazy { Regex("[-{}]") }

    /**
     * Strips hyphens and braces, e.g. "{AB-CD}" becomes "ABCD"; a null input stays null.
     */
    fun sanitizeSwid(swid: String?): String? = swid?.replace(regex, "")

    fun Boolean?.toYesNoFlag(): String = when(this){
        true -> "Y"
        false -> "N"
        else -> "-"
    }

    fun Boolean.booleanToInt(): Int = if (this) 1 else 0
}
