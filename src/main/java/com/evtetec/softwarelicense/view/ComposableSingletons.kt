/*
 * Holds one shared composable lambda that draws the back-arrow icon, so every caller reuses the
 * same lambda instance.
 */
package com.evtetec.softwarelicense.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.evtetec.softwarelicense.ui.theme.colorScheme
import resources.LicenseStrings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * The icon's description comes from a string resource and its tint from the theme's toolbar
 * colour; the `"arrow"` tag lets UI tests find it.
 */
@Suppress("ktlint")
object ComposableSingletons {
    /** Arrow icon, tagged `"arrow"`. */
    val arrowIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(LicenseStrings.arrowDescription),
            modifier = Modifier.testTag("arrow"),
            tint = colorScheme.toolbar.actionIcon.content,
        )
    }
}
