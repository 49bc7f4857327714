package com.evtetec.gallery.viewmodel

import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.view.GalleryContent2
import com.evtetec.model.core.Access
import imagegallery.GalleryConfig
import app.content5.ContentItem
import pinwheel.PinwheelDataItem

/**
 * A sealed class to be able to represent various states on the screen
 */
sealed class ViewState {

    /**
     * State shown when the gallery could not be loaded.
     * @param config The gallery configuration.
     * @param initializeContent The item used to initialize the content again.
     */
    data class ErrorState(
        val config: GalleryConfig,
        val initializeContent: GalleryContent2
    ) : ViewState()

    /**
     * The state reflecting the loaded gallery.
     * @param photoList The complete list of image pager card data items.
     * @param showMainUI The flag determining whether or not to show the main UI elements.
     * @param selectedItemPosition The item position (starting at zero, relative to [photoList]).
     * @param selectedItem The selected item for the gallery.
     * @param collapseCaption The flag allowing for the collapse or non-collapse of the caption.
     * @param id The ID of the gallery.
     * @param type The type of gallery.
     * @param bookmarkState The bookmarked state of the gallery.
     * @param bannerState The state of whether to show or hide the upsell banner.
     * @param accessType The access type of the item.
     * @param bookmarkProcessingState The state on bookmark processing.
     * @param showBookmark Determines whether to show the bookmark icon ([false] by default).
     * @param preview Whether or not we are previewing the page (false by default).
     * @param title The gallery title (null by default).
     * @param shareUrl The path / URL for the share (null by default).
     * @param showGarrazo Whether or not to show garrazo section (false by default).
     * @param showGridGallery Whether or not to show gallery as grid (false by default).
     * @param showToastMessage Whether or not to show toast message (false by default).
     */
    data class SuccessState(
        val photoList: List<PinwheelDataItem<GalleryPhotoCardData>>,
        val showMainUI: Boolean,
        val selectedItemPosition: Int = 0,
        val selectedItem: ContentItem?,
        val collapseCaption: Boolean = true,
        val id: String,
        val type: String,
        val bookmarkState: com.evtetec.gallery.viewmodel.BookmarkState,
        val bannerState: com.evtetec.gallery.viewmodel.BannerState = com.evtetec.gallery.viewmodel.BannerState.Hidden,
        val accessType: Access = Access.UNGATED,
        val bookmarkProcessingState: com.evtetec.gallery.viewmodel.BookmarkProcessingState,
        val showBookmark: Boolean = false,
        val preview: Boolean = false,
        val title: String? = null,
        val shareUrl: String? = null,
        val showGarrazo: Boolean = false,
        val showGridGallery: Boolean = false,
        val showToastMessage: Boolean = false
    ) : ViewState() {
        /**
         * Get the 1-indexed position of the item visible on screen, relative to [photoList].
         */
        val displayPosition: Int
            get() = selectedItemPosition + 1
        /**
         * Get the [photoList] count.
         */
        val photoCount: Int
            get() = photoList.size
    }
}
