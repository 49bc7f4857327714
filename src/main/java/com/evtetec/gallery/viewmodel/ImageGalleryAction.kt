/*
 * Lists every action the gallery's MVI pipeline can handle, as a sealed hierarchy implementing
 * MviResult so that a when over it can be checked as exhaustive. Actions without a payload are
 * singleton objects, and actions that carry data are data classes compared by value. Most are
 * internal, so only this module can create them. Initialize, MoveTo, OpenDeeplink, Paywall,
 * GarrazoBottomSheet, SaveState, Share, Bookmark and Unbookmark are public.
 */
package com.evtetec.gallery.viewmodel

import android.net.Uri
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.view.GalleryContent2
import com.evtetec.model.core.Access
import com.evtetec.mvi.MviResult
import imagegallery.GalleryConfig
import pinwheel.PinwheelDataItem

sealed class ImageGalleryAction : MviResult {
    internal object Close : ImageGalleryAction()
    internal object Next : ImageGalleryAction()
    internal object Previous : ImageGalleryAction()
    internal object Download : ImageGalleryAction()
    internal object Like : ImageGalleryAction()
    internal object Unlike : ImageGalleryAction()
    internal object Refresh : ImageGalleryAction()

    /**
     * Startup action used to initialize the screen.
     *
     * @param shareUrl Share url if one exists
     */
    data class Initialize(val imageList: List<PinwheelDataItem<GalleryPhotoCardData>>,
                          val initialPhotoPosition: Int = 0,
                          val id: String,
                          val type: String,
                          val bookmarkState: BookmarkState,
                          val bookmarkingAvailable: Boolean,
                          val bannerState: BannerState = BannerState.Hidden,
                          val accessType: Access = Access.UNGATED,
                          val preview: Boolean = false,
                          val title: String? = null,
                          val shareUrl: String? = null) : ImageGalleryAction()

    /**
     * The index is carried as given, with no bounds check at this point.
     */
    data class MoveTo(val selectedIndex: Int) : ImageGalleryAction()
    internal object Back : ImageGalleryAction()
    data class OpenDeeplink(val uri: Uri) : ImageGalleryAction()
    /**
     * galleryId may be null, and fromUpsell defaults to false, so only an explicit true marks an
     * upsell origin.
     */
    data class Paywall(val galleryId: String?, val fromUpsell: Boolean = false) : ImageGalleryAction()
    /**
     * One action type covers both opening and closing the sheet, chosen by show.
     */
    data class GarrazoBottomSheet(val show: Boolean) : ImageGalleryAction()

    data class SaveState(val selectedItem: Int) : ImageGalleryAction()
    /**
     * Bundles the config with the GalleryContent2 it belongs to, so both travel together with the
     * error.
     */
    internal data class Error(val config: GalleryConfig, val initializeContent: GalleryContent2) : ImageGalleryAction()
    internal object Retry : ImageGalleryAction()
    internal object Pause : ImageGalleryAction()
    internal object Resume : ImageGalleryAction()
    internal object Reload : ImageGalleryAction()
    /**
     * A null title is allowed, but shareContent and galleryId must always be supplied.
     */
    data class Share(val title: String?, val shareContent: String, val galleryId: String) : ImageGalleryAction()

    /**
     * Bookmark and Unbookmark are separate singletons rather than a single toggle with a flag.
     */
    object Bookmark : ImageGalleryAction()
    object Unbookmark : ImageGalleryAction()

    internal object Dismiss : ImageGalleryAction()
}
