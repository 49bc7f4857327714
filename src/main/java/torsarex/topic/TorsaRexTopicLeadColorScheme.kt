package torsarex.topic

import androidx.compose.ui.graphics.Color

/**
 * Field names match TorsaRexTopicLeadStyle, pairing each colour with a text style.
 */
data class TorsaRexTopicLeadColorScheme(
    val title: Color,
    val secondary: Color,
)
