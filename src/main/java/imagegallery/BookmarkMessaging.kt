package imagegallery

import androidx.annotation.StringRes
import app.android.SnackbarHelper

/**
 * How the gallery tells the user that a bookmark was added or removed.
 */
sealed class BookmarkMessaging {
    /**
     * No message: the bookmark icon alone shows the change.
     */
    object None : BookmarkMessaging()

    /**
     * A snackbar with the text for the new bookmark state.
     */
    data class ShowToast(
        val snackbarHelper: SnackbarHelper,
        @StringRes val bookmarkedText: Int,
        @StringRes val unbookmarkedText: Int
    ) : BookmarkMessaging()

    companion object {
        val DEFAULT: BookmarkMessaging = None
    }
}
