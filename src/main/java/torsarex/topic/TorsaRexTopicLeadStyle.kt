package torsarex.topic

import app.cuento.style.TextStyleConfig
import androidx.compose.ui.unit.Dp

/**
 * Title and secondary match TorsaRexTopicLeadColorScheme's fields of the same name.
 */
data class TorsaRexTopicLeadStyle(
    val title: TextStyleConfig,
    val secondary: TextStyleConfig,
    val textGoneHeight: Dp
)
