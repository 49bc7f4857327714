/*
 * Binds one library issue card to its layout and turns taps into card events. bindContent sets the
 * accessibility text, enabled state and headline, then calls bindDownloadState, issueThumbnail and
 * bindIssueDate for the status row, the cover image and the date line. Finally it wires two click
 * listeners that push a CardTappedEvent onto the PublishSubject passed in on each bind.
 */
package com.evtetec.library.torsarex.view.pinwheel.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.evtetec.extensions.parseCalendar
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.library.enums.BookmarkState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import com.evtetec.model.core.DownloadState
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import com.evtetec.ui.widgets.unison.loadUnisonImage
import app.ui.binding.ProfileHeaderBinding
import cards.BindablePresenter
import imageloading.ImageLoadingDelegate
import io.reactivex.subjects.PublishSubject
import java.text.DateFormatSymbols
import java.util.Calendar
import app.library2.LibraryCardData
import pinwheel.CardEvent
import resources.Drawables
import resources.LayoutIds
import resources.Strings

class LibraryIssueItemAdapter(private val imageLoader: ImageLoadingDelegate) : BindablePresenter<LibraryCardData>() {

    override fun getLayoutId(): Int = LayoutIds.libraryIssueItem

    override fun createViewBinder(view: View): ViewBinding = ProfileHeaderBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: LibraryCardData, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is ProfileHeaderBinding)

        viewBinder.contentLayout.contentDescription = data.headline

        // The layout is enabled only when the issue is bookmarked or fully downloaded. Any other
        // combination leaves it disabled, including a null download state with no bookmark.
        viewBinder.contentLayout.isEnabled = data.bookmarkState == BookmarkState.BOOKMARKED || data.downloadState == DownloadState.COMPLETE_SUCCESS

        viewBinder.nameText.updateTextOrGone(data.headline)

        bindDownloadState(viewBinder, data)

        issueThumbnail(viewBinder, data.thumbnail)

        bindIssueDate(viewBinder, data.publicationDate)

        viewBinder.root.setOnClickListener { emitCardClick(cardCardEvent, data, it) }

        viewBinder.badgeImage.setOnClickListener {
            emitExpandedSheetClick(cardCardEvent, data, it)
        }
    }

    private fun emitCardClick(cardCardEvent: PublishSubject<CardEvent>, data: LibraryCardData, view: View?) {
        cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
    }

    /**
     * Sends a copy of the data with overflowState set to STATE_EXPANDED. A subscriber tells a
     * badge tap from a plain card tap by that field, since both send the same event type.
     */
    private fun emitExpandedSheetClick(cardCardEvent: PublishSubject<CardEvent>, data: LibraryCardData, view: View?) {
        cardCardEvent.onNext(
                CardEvent.CardTappedEvent(
                        data.copy(overflowState = LibraryBottomSheetExpandedState.STATE_EXPANDED)
                )
        )
    }

    /**
     * A null or blank thumbnail goes to loadUnisonImage, with the placeholder drawable as fallback
     * and the background drawable for errors. Any other value is loaded through the injected
     * imageLoader, whose callback sets that same background drawable on the image view.
     */
    private fun issueThumbnail(viewBinder: ProfileHeaderBinding, thumbnail: String?) {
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
     * Calendar.MONTH is zero based, which matches the index of DateFormatSymbols().months. A March
     * calendar gives index 2, which is the March name in the default locale, and the year goes in
     * as plain digits. A null date or a null parse result hides the date text.
     */
    private fun bindIssueDate(viewBinder: ProfileHeaderBinding, date: String?) {
        date?.parseCalendar()?.run {
            viewBinder.emailText.updateTextOrGone(viewBinder.emailText.context.getString(
                        Strings.issueDateFormat, DateFormatSymbols().months[get(Calendar.MONTH)], "${get(Calendar.YEAR)}"))
        } ?: viewBinder.emailText.setGone()
    }

    /**
     * Both views are shown and unselected first, so a hidden or selected state left by an earlier
     * bind on the same views does not carry over. Each branch below then sets only what differs.
     */
    private fun bindDownloadState(viewBinder: ProfileHeaderBinding, data: LibraryCardData) {
        viewBinder.iconImage.show()
        viewBinder.phoneText.show()

        viewBinder.iconImage.isSelected = false
        viewBinder.phoneText.isSelected = false

        when (data.downloadState) {
            DownloadState.QUEUED, DownloadState.INCOMPLETE_EXECUTING -> {
                viewBinder.iconImage.setImageResource(Drawables.icDownloading)
                viewBinder.phoneText.setText(Strings.downloading)
            }
            DownloadState.COMPLETE_SUCCESS -> {
                viewBinder.iconImage.setImageResource(Drawables.icDownloaded)
                viewBinder.phoneText.setText(Strings.issueDownloaded)
            }
            DownloadState.COMPLETE_ERROR -> {
                viewBinder.iconImage.isSelected = true
                viewBinder.phoneText.isSelected = true
                viewBinder.iconImage.setImageResource(Drawables.icDownloadFailed)
                viewBinder.phoneText.setText(Strings.downloadFailed)
            }
            // A paused download and a missing state both hide the status row.
            DownloadState.INCOMPLETE_PAUSED, null -> {
                viewBinder.iconImage.setGone()
                viewBinder.phoneText.setGone()
            }
            // Any other state leaves the views as they are
            else -> Unit
        }
    }
}
