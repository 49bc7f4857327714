/*
 * Holds a badge's type and optional text, with the location NONE unless a location is given.
 */
package app.card3

import com.solrotix.application.pinwheel.model.data.MediaBadgeLocation
import com.solrotix.application.pinwheel.model.data.MediaBadgeType

data class MediaBadge(
    val location: MediaBadgeLocation = MediaBadgeLocation.NONE,
    val type: MediaBadgeType,
    val mediaText: String? = null
)
