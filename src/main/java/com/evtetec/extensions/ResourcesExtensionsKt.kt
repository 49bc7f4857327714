/*
 * Reads the current display metrics into a ScreenDimens, passing pixel width then height.
 */
package com.evtetec.extensions

import android.content.res.Resources
import android.util.DisplayMetrics
import deviceinfo.ScreenDimens

/**
 * Get the [ScreenDimens] from the given Resources.
 */
fun Resources.getScreenDimens(): ScreenDimens =
    run {
        val metrics: DisplayMetrics = displayMetrics
        // Because run is inline, this return exits getScreenDimens itself.
        return ScreenDimens(
            metrics.widthPixels,
            metrics.heightPixels
        )
    }
