/*
 * Groups the three colors for a byline's content, its contributors and contributor links.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

data class BylineComponentColorScheme(
    val content: Color,
    val contributors: Color,
    val contributorLink: Color,
)
