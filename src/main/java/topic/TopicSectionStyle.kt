package topic

import androidx.compose.foundation.layout.PaddingValues

/**
 * The padding around a topic section.
 */
data class TopicSectionStyle(
    val padding: PaddingValues
)
