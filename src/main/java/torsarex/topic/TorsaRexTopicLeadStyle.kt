package torsarex.topic

import app.cuento.style.TextStyleConfig
import w0.h_2

/**
 * Title and secondary match TorsaRexTopicLeadColorScheme's fields of the same name.
 */
data class TorsaRexTopicLeadStyle(
    val title: TextStyleConfig,
    val secondary: TextStyleConfig,
    val textGoneHeight: h_2
)
