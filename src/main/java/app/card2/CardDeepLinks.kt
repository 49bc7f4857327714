/*
 * Defines fixed card-scheme URIs, one per card action, each parsed once when the file is first
 * loaded. Related actions come in groups: follow and unfollow, adding and removing a bookmark, the
 * three download steps, and the two progress actions. Most values are public; unselectUri and
 * weatherLocationUri are private and can only be used inside this file.
 */
package app.card2

import android.net.Uri

val overflowUri: Uri = Uri.parse("card://overflow")

val followUri: Uri = Uri.parse("card://follow")
val unfollowUri: Uri = Uri.parse("card://unfollow")

val addBookmarkUri: Uri = Uri.parse("card://addBookmark")
val removeBookmarkUri: Uri = Uri.parse("card://removeBookmark")

val downloadUri: Uri = Uri.parse("card://download")
val cancelDownloadUri: Uri = Uri.parse("card://cancelDownload")
val deleteDownloadUri: Uri = Uri.parse("card://deleteDownload")

val markProgressCompletedUri: Uri = Uri.parse("card://markProgressCompleted")
val removeProgressUri: Uri = Uri.parse("card://removeProgress")

val selectUri: Uri = Uri.parse("card://select")
/**
 * Private, unlike its select counterpart.
 */
private val unselectUri: Uri = Uri.parse("card://unselect")

val shareUri: Uri = Uri.parse("card://share")

val enterPipUri: Uri = Uri.parse("card://enterPip")

val searchUri: Uri = Uri.parse("card://search")

val confirmationDialogUri: Uri = Uri.parse("card://confirmationDialog")

val showPaywallUri: Uri = Uri.parse("card://showPaywall")

/**
 * Unlike the others, which have only a host, this URI has host carousel plus path /page/selected,
 * so it needs the full path to match.
 */
val carouselPageSelectedUri: Uri = Uri.parse("card://carousel/page/selected")

private val weatherLocationUri: Uri = Uri.parse("card://weatherLocation")
