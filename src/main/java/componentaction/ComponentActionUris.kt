package componentaction

import android.net.Uri
import app.card2.addBookmarkUri
import app.card2.cancelDownloadUri
import app.card2.deleteDownloadUri
import app.card2.downloadUri
import app.card2.followUri
import app.card2.markProgressCompletedUri
import app.card2.removeBookmarkUri
import app.card2.removeProgressUri
import app.card2.unfollowUri

/**
 * The uris a component action carries, by the name the compose views match them under. The
 * personalization ones are the card deep links the card presenters send.
 */
val BOOKMARK_ADD_URI: Uri = addBookmarkUri
val BOOKMARK_REMOVE_URI: Uri = removeBookmarkUri
val FOLLOW_ADD_URI: Uri = followUri
val FOLLOW_REMOVE_URI: Uri = unfollowUri
val DOWNLOAD_ADD_URI: Uri = downloadUri
val DOWNLOAD_CANCEL_URI: Uri = cancelDownloadUri
val DOWNLOAD_DELETE_URI: Uri = deleteDownloadUri
val PROGRESS_MARK_COMPLETE_URI: Uri = markProgressCompletedUri
val PROGRESS_REMOVE_URI: Uri = removeProgressUri
val LAUNCH_DETAIL_URI: Uri = Uri.parse("card://launchDetail")
val PLAY_URI: Uri = Uri.parse("card://play")
