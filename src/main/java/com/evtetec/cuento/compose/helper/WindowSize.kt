package com.evtetec.cuento.compose.helper

import android.content.res.Configuration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The window's size in dp from the given [configuration].
 */
fun windowSizeOf(configuration: Configuration): DpSize =
    DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
