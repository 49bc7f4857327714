/*
 * Binds one library media card, whose row layout depends on the kind of content it holds, and
 * turns taps into card events. bindContent sets the accessibility text, enabled state, title and
 * thumbnail, then picks a row binder by content type. Photos and galleries show a photo count,
 * articles show a date and download status, and videos show the first detail's title. The close
 * button and the card root both push a CardTappedEvent onto the PublishSubject passed in on each
 * bind.
 */
package com.evtetec.library.torsarex.view.pinwheel.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.library.enums.BookmarkState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import com.evtetec.model.core.DownloadState
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import com.evtetec.ui.widgets.unison.loadUnisonImage
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.DetailCardBinding
import cards.BindablePresenter
import app.content5.ArticleContent
import app.content5.PhotoContent
import app.content5.PhotoGalleryContent
import app.content5.VideoContent
import app.android.convertDate
import imageloading.ImageLoadingDelegate
import io.reactivex.subjects.PublishSubject
import app.library2.LibraryCardData
import pinwheel.CardEvent
import resources.Drawables
import resources.LayoutIds
import resources.Plurals
import resources.Strings

class LibraryMediaItemAdapter(private val imageLoader: ImageLoadingDelegate) : BindablePresenter<LibraryCardData>() {

    override fun getLayoutId(): Int = LayoutIds.libraryMediaItem

    override fun createViewBinder(view: View): ViewBinding = DetailCardBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: LibraryCardData, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is DetailCardBinding)

        viewBinder.contentLayout.contentDescription = data.headline

        viewBinder.contentLayout.isEnabled = data.bookmarkState == BookmarkState.BOOKMARKED || data.downloadState == DownloadState.COMPLETE_SUCCESS

        bindTitle(viewBinder.nameText, data)

        issueThumbnail(viewBinder, data.thumbnail)

        // Each typed branch shows or hides the thumbnail, cover image, caption and subtitle
        // itself. The fallback branch only hides the thumbnail and leaves the other views as an
        // earlier bind set them.
        when (data.identifiable) {
            is PhotoContent,
            is PhotoGalleryContent -> bindPhotoCount(viewBinder, data)
            is ArticleContent -> bindPreview(viewBinder, data)
            is VideoContent -> bindGalleryIcon(viewBinder, data)
            else -> viewBinder.thumbnail.setGone()
        }

        viewBinder.root.setOnClickListener { emitCardClick(cardCardEvent, data, it) }

        viewBinder.closeButton.setOnClickListener {
            emitExpandedSheetClick(cardCardEvent, data, it)
        }
    }

    private fun emitCardClick(cardCardEvent: PublishSubject<CardEvent>, data: LibraryCardData, view: View?) {
        cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
    }

    /**
     * Sends the same event as a card tap, but with overflowState set to STATE_EXPANDED; that field
     * is how a subscriber tells a close-button tap apart.
     */
    private fun emitExpandedSheetClick(cardCardEvent: PublishSubject<CardEvent>, data: LibraryCardData, view: View?) {
        cardCardEvent.onNext(
                CardEvent.CardTappedEvent(
                        data.copy(overflowState = LibraryBottomSheetExpandedState.STATE_EXPANDED)
                )
        )
    }

    private fun issueThumbnail(viewBinder: DetailCardBinding, thumbnail: String?) {
        if (thumbnail.isNullOrBlank()) {
            viewBinder.avatarImage.loadUnisonImage(
                        url = thumbnail,
                        fallbackImage = ContextCompat.getDrawable(viewBinder.avatarImage.context, Drawables.thumbnailPlaceholder),
                        errorResourceId = Drawables.thumbnailBackground)
        } else {
            imageLoader.loadImage(
                    imageView = viewBinder.avatarImage,
                    urlAndAspectRatioProvider = ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio(thumbnail),
                    listener = ImageLoader.Listener.CallBack { viewBinder.avatarImage.setBackgroundResource(Drawables.thumbnailBackground) })
        }
    }

    /**
     * A single photo always gets the fixed viewer title and ignores its headline. A gallery falls
     * back to its fixed title only when the headline is empty, so a headline made of spaces is
     * kept as it is.
     */
    private fun bindTitle(view: MaterialTextView, data: LibraryCardData) {
        when (data.identifiable) {
            is PhotoContent -> view.updateTextOrGone("Photo Viewer")
            is PhotoGalleryContent -> view.updateTextOrGone( if (data.headline.isEmpty()) "Gallery Viewer" else data.headline )
            else -> view.updateTextOrGone(data.headline)
        }
    }

    /**
     * Used for video content: it shows the video icon and sets the subtitle to the first detail's
     * title, or to no text when details is null or empty.
     */
    private fun bindGalleryIcon(viewBinder: DetailCardBinding, data: LibraryCardData) {
        viewBinder.thumbnail.show()
        viewBinder.coverImage.setGone()
        viewBinder.captionText.setGone()

        viewBinder.subtitleText.show()
        viewBinder.thumbnail.setImageResource( Drawables.icVideo )
        viewBinder.subtitleText.setText(data.details?.getOrNull(0)?.title)
    }

    /**
     * Called only from bindPreview, which shows the cover image and caption and clears their
     * selected state beforehand. Unlike the issue adapter, this method resets nothing itself, so
     * it depends on that call order.
     */
    private fun bindDownloadState(viewBinder: DetailCardBinding, data: LibraryCardData) {
        when (data.downloadState) {
            DownloadState.QUEUED, DownloadState.INCOMPLETE_EXECUTING -> {
                viewBinder.coverImage.setImageResource(Drawables.icDownloading)
                viewBinder.captionText.setText(Strings.downloading)
            }
            DownloadState.COMPLETE_SUCCESS -> {
                viewBinder.coverImage.setImageResource(Drawables.icDownloaded)
                viewBinder.captionText.setText(Strings.downloaded)
            }
            DownloadState.COMPLETE_ERROR -> {
                viewBinder.coverImage.isSelected = true
                viewBinder.captionText.isSelected = true
                viewBinder.coverImage.setImageResource(Drawables.icDownloadFailed)
                viewBinder.captionText.setText(Strings.downloadFailed)
            }
            DownloadState.INCOMPLETE_PAUSED, null -> {
                viewBinder.coverImage.setGone()
                viewBinder.captionText.setGone()
            }
            // Any other state leaves the views as they are
            else -> Unit
        }
    }

    /**
     * Subtitle visibility follows whether publicationDate is non-blank, and the date is then
     * converted from the UTC pattern to the short month, day and year pattern. The download state
     * is bound after the show and reset steps, so a paused or missing state can still hide the
     * cover image and caption.
     */
    private fun bindPreview(viewBinder: DetailCardBinding, data: LibraryCardData) {
        viewBinder.thumbnail.show()
        viewBinder.coverImage.show()
        viewBinder.captionText.show()

        viewBinder.coverImage.isSelected = false
        viewBinder.captionText.isSelected = false
        viewBinder.thumbnail.setImageResource(Drawables.icArticle)

        if (!data.publicationDate.isNullOrBlank()) {
            viewBinder.subtitleText.showOrGone(true)
        } else {
            viewBinder.subtitleText.showOrGone(false)
        }

        bindDownloadState(viewBinder, data)

        data.publicationDate?.takeUnless { it.isBlank() }?.run {
            viewBinder.subtitleText.setText(convertDate(DatePattern.UTC, DatePattern.SHORT_MONTH_DAY_YEAR, data.publicationDate, false))
        }
    }

    private fun bindPhotoCount(viewBinder: DetailCardBinding, data: LibraryCardData) {
        viewBinder.thumbnail.show()
        viewBinder.coverImage.setGone()
        viewBinder.captionText.setGone()

        viewBinder.subtitleText.show()

        // The count is the first detail's quantity, or 1 when details is null or empty. For example, a
        // quantity of 3 gives the gallery icon and 1 gives the photo icon.
        val count = data.details?.getOrNull(0)?.quantity ?: 1

        // The count serves both as the plural quantity and as the format argument, so a quantity
        // of 3 selects the plural form for 3 and prints 3 inside it. A quantity of 0 takes the
        // photo icon, since only counts above 1 pick the gallery icon.
        viewBinder.subtitleText.setText(viewBinder.subtitleText.context.resources.getQuantityString(Plurals.photoCount, count, count))
        viewBinder.thumbnail.setImageResource( if (count > 1) Drawables.icGallery else Drawables.icPhoto )
    }
}
