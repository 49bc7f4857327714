/*
 * Opens the photo gallery viewer for deep links whose host is photo or gallery, in any case, and
 * which have at least one path segment. The first segment becomes the item id, the host is passed
 * on, and an optional position query sets the start index.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PhotoGalleryViewerNavigator

@JvmSuppressWildcards
class PhotoGalleryParser (photoGalleryViewerNavigator: PhotoGalleryViewerNavigator) : DeepLinkParser<ActivityArguments.PhotoGalleryViewer, PhotoGalleryViewerNavigator>(
        photoGalleryViewerNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.PhotoGalleryViewer? {
        // The path is checked before the host, so an empty path gives null whatever the host is.
        deepLink.pathSegments?.takeIf { it.isNotEmpty() }?.let {
            if (PHOTO_HOST.equals(deepLink.host, ignoreCase = true) || GALLERY_HOST.equals(
                    deepLink.host,
                    ignoreCase = true
                )
            ) {
                // A missing position gives 0 and position=3 gives 3. An empty or non-integer value
                // such as position=abc gives null, which becomes 0 below.
                val itemIndex: Int? =
                    if (deepLink.queryParameterNames.contains(POSITION_QUERY_PARAMETER)) {
                        val positionValue = deepLink.getQueryParameter(POSITION_QUERY_PARAMETER)
                        positionValue?.toIntOrNull()
                    } else {
                        0
                    }

                // The host keeps its original case, so a link with PHOTO passes PHOTO.
                return ActivityArguments.PhotoGalleryViewer(
                    it[0],
                    deepLink.host ?: GALLERY_HOST,
                    itemIndex ?: 0
                )
            }
        }
        return null
    }

    companion object {

        private const val PHOTO_HOST = "photo"
        private const val GALLERY_HOST = "gallery"
        private const val POSITION_QUERY_PARAMETER = "position"
    }
}
