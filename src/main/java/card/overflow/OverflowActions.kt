/*
 * Fixed URIs naming each action a card's overflow menu can trigger, parsed once when the object is
 * first accessed. Callers match a received Uri against these values.
 */
package card.overflow

import android.net.Uri

/**
 * A set of well-known [Uri] for the actions that can be taken via
 * the overflow menu of a card.
 */

public object OverflowActions {
    /**
     * Every entry uses scheme card and host overflow, so only the path tells actions apart.
     */
    public val shareUri: Uri = Uri.parse("card://overflow/share")
    private val viewDetailsUri: Uri = Uri.parse("card://overflow/viewDetails")
    public val markAsReadUri: Uri = Uri.parse("card://overflow/markAsRead")
    public val markAsUnreadUri: Uri = Uri.parse("card://overflow/markAsUnread")
    public val downloadUri: Uri = Uri.parse("card://overflow/download")
    public val cancelDownloadUri: Uri = Uri.parse("card://overflow/cancelDownload")
    public val deleteDownloadUri: Uri = Uri.parse("card://overflow/deleteDownload")
    public val addBookmarkUri: Uri = Uri.parse("card://overflow/addBookmark")
    public val removeBookmarkUri: Uri = Uri.parse("card://overflow/removeBookmark")
    public val addFollowUri: Uri = Uri.parse("card://overflow/addFollow")
    public val removeFollowUri: Uri = Uri.parse("card://overflow/removeFollow")
    public val hideProgressUri: Uri = Uri.parse("card://overflow/hideProgress")
    public val confirmationDialogUri: Uri = Uri.parse("card://overflow/confirmationDialog")
}
