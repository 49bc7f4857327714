/*
 * Rebuilds PrinoTiaArguments from a fragment Bundle using the keys newInstance writes, and defines
 * zero-dp padding defaults. The content configuration is mandatory, enforced here by
 * requireNotNull; the section parcel and focused id come back null when absent.
 */
package com.evtetec.prinotia

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evtetec.extensions.requireString
import prism.PrismContentConfiguration
import app.query.LayoutSection

val defaultPaddingDp = 0.dp
val defaultPaddingModifier = PaddingValues(defaultPaddingDp)

fun Bundle.parseArguments() = PrinoTiaArguments(
    layoutSectionId = requireString("ARGUMENT_LAYOUT_SECTION_ID"),
    layoutSection = when {
        // API 33 and up use the class-checked getParcelable overload; older releases fall back to
        // the deprecated untyped one, whose result Kotlin infers as LayoutSection?.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            getParcelable(
                "ARGUMENT_LAYOUT_SECTION",
                LayoutSection::class.java
            )
        }
        else -> @Suppress("DEPRECATION") getParcelable("ARGUMENT_LAYOUT_SECTION")
    },
    focusedComponentId = getString("ARGUMENT_FOCUSED_COMPONENT_ID"),
    prismContentConfiguration = requireNotNull(
        when {
            // A missing configuration makes requireNotNull throw IllegalArgumentException with the
            // key in its message, so a fragment built without it fails while parsing.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                getParcelable(
                    "ARGUMENT_PRISM_CONTENT_CONFIGURATION",
                    PrismContentConfiguration::class.java
                )
            }
            else -> @Suppress("DEPRECATION") getParcelable("ARGUMENT_PRISM_CONTENT_CONFIGURATION")
        }
    ) { "Missing required value for key: ARGUMENT_PRISM_CONTENT_CONFIGURATION" }
)
