package imagegallery

import androidx.annotation.StringRes

/**
 * What the gallery's error view shows: its title and message, and whether its retry button shows.
 */
data class GalleryConfig(
    @StringRes val title: Int,
    @StringRes val message: Int,
    val buttonText: Boolean
)
