/*
 * Closed set of actions the gallery screen accepts as MVI intents. Actions without data are
 * singleton objects, so every use refers to the same instance. Actions that carry data are data
 * classes, so two intents with equal fields compare equal. The sealed hierarchy lets a when over
 * GalleryIntent be checked for missing cases.
 */
package com.evtetec.gallery.view

sealed class GalleryIntent : com.evtetec.mvi.MviIntent {
    data class Initialize(
        val content: GalleryContent2
    ) : GalleryIntent()

    object Load: GalleryIntent()
    object Back: GalleryIntent()
    object Close: GalleryIntent()
    object Cancel: GalleryIntent()
    object Refresh: GalleryIntent()
    object Play: GalleryIntent()
    object Pause: GalleryIntent()
    object Next: GalleryIntent()
    object Previous: GalleryIntent()
    data class SaveState(
        val selectedItem: Int
    ) : GalleryIntent()

    data class ReturnFromPaywall(
        val initializeContent: GalleryContent2
    ): GalleryIntent()

    /**
     * fromPaywall defaults to false, so callers only pass it when retrying after a paywall.
     */
    data class Retry(
        val initializeContent: GalleryContent2,
        val fromPaywall: Boolean = false
    ): GalleryIntent()
    data class OpenLink(
        val uri: String
    ): GalleryIntent()

    /**
     * Both fields are optional: galleryId may be null and fromUpsell defaults to false.
     */
    data class Paywall(
        val galleryId: String? = null,
        val fromUpsell: Boolean = false
    ) : GalleryIntent()

    data class DismissBanner(
        val upsell: Boolean
    ): GalleryIntent()

    data class MoveTo(
        val selectedIndex: Int
    ) : GalleryIntent()

    data class Share(val title: String?, val shareUrl: String, val galleryId: String): GalleryIntent()

    data class Bookmark(val id: String, val type: String): GalleryIntent()

    data class DeleteBookmark(val id: String, val type: String): GalleryIntent()

    /**
     * show defaults to false when no value is given.
     */
    data class GarrazoBottomSheet(
        val show: Boolean = false
    ): GalleryIntent()
}
