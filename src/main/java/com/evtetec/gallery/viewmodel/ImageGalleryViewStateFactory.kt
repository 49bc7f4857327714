/*
 * Reduces gallery actions into the next ImageGalleryViewState. Initialize builds a fresh success
 * state, Error replaces everything with an error state, many other actions adjust fields of the
 * current success content, and five return it unchanged. Each adjustment goes through
 * applyCaptionUpdate, which edits only SuccessState content; every caller passes a null
 * errorUpdate, so error content is left as it is. SaveState is the only path with side effects: it
 * writes the chosen photo's index, count and names into the gallery context builder, then sends
 * GalleryZoomEvent through the courier.
 */
package com.evtetec.gallery.viewmodel

import app.content5.ContentItem
import app.gallery.GalleryZoomEvent
import app.gallery.ImageGalleryContext
import com.evtetec.courier.SendingCourier
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.model.core.Photo
import com.evtetec.model.core.instanceOrNull
import com.evtetec.mvi.Reducer
import util.nullIfBlank

/**
 * The courier and imageGalleryContextBuilder are used only by applyPhotoContext, so only SaveState
 * reaches them, and the same builder instance serves every reduction.
 */
class ImageGalleryViewStateFactory(private val courier: SendingCourier, private val imageGalleryContextBuilder: ImageGalleryContext.ImageGalleryContextBuilder) :
    Reducer<ImageGalleryAction, ImageGalleryViewState> {

    /**
     * Each branch's effect comes from the helper it calls, not from the action's name: for
     * example, Like sets showGridGallery false, Bookmark sets it true, and Unbookmark shows the
     * main UI. Error builds a new state from the action's config alone, dropping all prior
     * content.
     */
    override fun reduce(currentViewState: ImageGalleryViewState, result: ImageGalleryAction): ImageGalleryViewState =
        when (result) {
            is ImageGalleryAction.Initialize -> loadGallery(result)
            is ImageGalleryAction.SaveState -> currentViewState.saveState(result)
            is ImageGalleryAction.MoveTo -> currentViewState.moveToIndex(result)
            is ImageGalleryAction.Error -> ImageGalleryViewState(ViewState.ErrorState(result.config, result.initializeContent))
            is ImageGalleryAction.Unlike -> currentViewState.dismissMetering()
            is ImageGalleryAction.Like -> currentViewState.dismissGridGallery()
            is ImageGalleryAction.Bookmark -> currentViewState.showGridGallery()
            is ImageGalleryAction.OpenDeeplink -> currentViewState
            // Retry, Pause and Refresh are matched as objects rather than with is; together with
            // OpenDeeplink and Share, they return the current instance untouched.
            ImageGalleryAction.Retry -> currentViewState
            is ImageGalleryAction.Close -> currentViewState.showBookmarkProcessing()
            is ImageGalleryAction.Dismiss -> currentViewState.unsuccessfulBookmark()
            is ImageGalleryAction.Back -> currentViewState.showBookmarkState(BookmarkState.NOT_BOOKMARKED)
            is ImageGalleryAction.Next -> currentViewState.showBookmarkState(BookmarkState.BOOKMARKED)
            is ImageGalleryAction.Unbookmark -> currentViewState.showMainUi(true)
            ImageGalleryAction.Pause -> currentViewState
            is ImageGalleryAction.Previous -> currentViewState.collapseCaption()
            is ImageGalleryAction.Resume -> currentViewState.expandCaption()
            is ImageGalleryAction.Reload -> currentViewState.showMainUi(false)
            is ImageGalleryAction.GarrazoBottomSheet -> currentViewState.showGarrazo(result.show)
            is ImageGalleryAction.Paywall -> currentViewState.showPaywallIfRequired()
            is ImageGalleryAction.Share -> currentViewState
            is ImageGalleryAction.Download -> currentViewState.dismissBookmarkMessaging()
            ImageGalleryAction.Refresh -> currentViewState
        }

    /**
     * Requires a non-empty imageList whose item at initialPhotoPosition (or, past its end, the first
     * item) has GalleryPhotoCardData data, or the indexing or cast throws. The caption starts
     * collapsed and no bookmark is processing.
     */
    private fun loadGallery(
        result: ImageGalleryAction.Initialize
    ) = ImageGalleryViewState(
        content = ViewState.SuccessState(
            photoList = result.imageList,
            collapseCaption = true,
            selectedItemPosition = result.initialPhotoPosition,
            selectedItem = (result.imageList.getOrNull(result.initialPhotoPosition) ?: result.imageList[0]).data,
            showMainUI = true,
            id = result.id,
            type = result.type,
            bookmarkState = result.bookmarkState,
            bannerState = result.bannerState,
            accessType = result.accessType,
            bookmarkProcessingState = BookmarkProcessingState.NOT_PROCESSING,
            showBookmark = result.bookmarkingAvailable,
            preview = result.preview,
            title = result.title,
            shareUrl = result.shareUrl,
        )
    )

    /**
     * Like every helper below, this has no effect on ErrorState content because errorUpdate is
     * null.
     */
    private fun ImageGalleryViewState.showGridGallery() =
        applyCaptionUpdate(
            successUpdate = { copy(showGridGallery = true) },
            errorUpdate = null
        )

    private fun ImageGalleryViewState.dismissGridGallery() =
        applyCaptionUpdate(
            successUpdate = { copy(showGridGallery = false) },
            errorUpdate = null
        )

    /**
     * Runs for Unlike and hides the banner whatever its kind, while showPaywallIfRequired hides it
     * only for content metering.
     */
    private fun ImageGalleryViewState.dismissMetering() =
        applyCaptionUpdate(
            successUpdate = { copy(bannerState = BannerState.Hidden) },
            errorUpdate = null
        )

    private fun ImageGalleryViewState.expandCaption() =
        applyCaptionUpdate(
            successUpdate = { copy(collapseCaption = false) },
            errorUpdate = null
        )

    private fun ImageGalleryViewState.collapseCaption() =
        applyCaptionUpdate(
            successUpdate = { copy(collapseCaption = true) },
            errorUpdate = null
        )

    /**
     * Close marks a bookmark as in progress; Dismiss clears that, and Back or Next clear it
     * through showBookmarkState.
     */
    private fun ImageGalleryViewState.showBookmarkProcessing() =
        applyCaptionUpdate(
            successUpdate = { copy(bookmarkProcessingState = BookmarkProcessingState.PROCESSING) },
            errorUpdate = null
        )

    private fun ImageGalleryViewState.unsuccessfulBookmark() =
        applyCaptionUpdate(
            successUpdate = { copy(bookmarkProcessingState = BookmarkProcessingState.NOT_PROCESSING) },
            errorUpdate = null
        )

    /**
     * Also raises showToastMessage, which stays set until Download runs dismissBookmarkMessaging;
     * Back passes NOT_BOOKMARKED and Next passes BOOKMARKED.
     */
    private fun ImageGalleryViewState.showBookmarkState(bookmarkState: BookmarkState) =
        applyCaptionUpdate(
            successUpdate = { copy(bookmarkState = bookmarkState, bookmarkProcessingState = BookmarkProcessingState.NOT_PROCESSING, showToastMessage = true) },
            errorUpdate = null
        )

    /**
     * Unlike saveState, this neither collapses the caption nor touches the builder or courier. An
     * index outside photoList throws, e.g. selectedIndex 5 on a 5-photo list.
     */
    private fun ImageGalleryViewState.moveToIndex(result: ImageGalleryAction.MoveTo) =
        applyCaptionUpdate(
            successUpdate = {
                copy(selectedItemPosition = result.selectedIndex, selectedItem = photoList[result.selectedIndex].data)
            },
            errorUpdate = null
        )

    /**
     * applyPhotoContext runs before the copy and reads the photo at the new index it
     * records. The caption collapses on every save.
     */
    private fun ImageGalleryViewState.saveState(result: ImageGalleryAction.SaveState) =
        applyCaptionUpdate(
            successUpdate = {
                applyPhotoContext(this, result.selectedItem)
                copy(
                    selectedItemPosition = result.selectedItem,
                    selectedItem = photoList[result.selectedItem].data as ContentItem,
                    collapseCaption = true
                )
            },
            errorUpdate = null
        )

    private fun ImageGalleryViewState.dismissBookmarkMessaging() =
        applyCaptionUpdate(
            successUpdate = { copy(showToastMessage = false) },
            errorUpdate = null
        )

    /**
     * Unbookmark passes true and Reload passes false.
     */
    private fun ImageGalleryViewState.showMainUi(showMainUi: Boolean) =
        applyCaptionUpdate(
            successUpdate = { copy(showMainUI = showMainUi) },
            errorUpdate = null
        )

    private fun ImageGalleryViewState.showGarrazo(showGarrazo: Boolean) =
        applyCaptionUpdate(
            successUpdate = { copy(showGarrazo = showGarrazo) },
            errorUpdate = null
        )

    private fun ImageGalleryViewState.showPaywallIfRequired() =
        if ((content as? ViewState.SuccessState)?.bannerState is BannerState.Shown.ContentMetering) {
            applyCaptionUpdate(
                successUpdate = { copy(bannerState = BannerState.Hidden) },
                errorUpdate = null
            )
        } else {
            this
        }

    /**
     * Applies the update that matches the current content type; the state stays as it is
     * when there is no update for that type.
     */
    private fun ImageGalleryViewState.applyCaptionUpdate(
        successUpdate: (ViewState.SuccessState.() -> ViewState)?,
        errorUpdate: (ViewState.ErrorState.() -> ViewState)?
    ): ImageGalleryViewState {
        // Because this when is an expression, it must cover every ViewState kind; a null update
        // from either branch falls through to returning this.
        val updatedContent: ViewState? = when (val content = content) {
            is ViewState.ErrorState -> errorUpdate?.invoke(content)
            is ViewState.SuccessState -> successUpdate?.invoke(content)
        }
        // Returning this rather than a copy keeps the same instance when no update applies.
        return updatedContent?.let {
            withContent(it)
        } ?: this
    }

    /**
     * The photo is read before any setter runs, so a bad index throws before the builder or
     * courier is touched. For example, index 2 in a 5-photo list sets selected index 2 and size 5.
     */
    private fun applyPhotoContext(successState: ViewState.SuccessState, index: Int) {
        val selectedPhoto: Photo? =
            successState.photoList[index].data.entity.instanceOrNull()
        with(imageGalleryContextBuilder) {
            setSelectedIndex(index)
            setSize(successState.photoList.size)
            // Titles that nullIfBlank turns into null get a placeholder, so neither name setter
            // receives null.
            setTitle(successState.title.nullIfBlank() ?: "no gallery name")
            setName(selectedPhoto?.title.nullIfBlank() ?: "no photo name")
            // Sent once per SaveState, after all four setters.
            courier.send(GalleryZoomEvent)
        }
    }
}
