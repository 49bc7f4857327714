/*
 * Fills a library issue row from LibraryCardData. The headline becomes both the title and the
 * content description. The thumbnail is loaded through the injected image loader or falls back to
 * a placeholder. A month-and-year subtitle is parsed from the publication timestamp, and the
 * download and favorite counts hide themselves when they are zero. bindContent calls one private
 * helper per part, and a tap publishes the unchanged card data.
 */
package com.evtetec.library.torsarex.view.pinwheel.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.viewbinding.DetailBinding
import cards.BindablePresenter
import com.evtetec.extensions.setGone
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import com.evtetec.ui.widgets.unison.loadUnisonImage
import imageloading.ImageLoadingDelegate
import io.reactivex.subjects.PublishSubject
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.library2.LibraryCardData
import pinwheel.CardEvent
import res.DrawableResources
import res.FilterTypes
import res.PluralStrings
import res.ViewTypes

class LibraryParentItemAdapter(private val imageLoader: ImageLoadingDelegate) : BindablePresenter<LibraryCardData>() {

    /**
     * Z is quoted, so it is matched as literal text rather than read as a zone, and parsed fields
     * are taken in the device's default time zone; this one instance is reused for every bind.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    override fun getLayoutId(): Int {
        return ViewTypes.libraryParentItem
    }

    override fun createViewBinder(view: View): ViewBinding = DetailBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: LibraryCardData, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is DetailBinding)
        with(viewBinder) {
            layout.contentDescription = data.headline
            titleText.updateTextOrGone(data.headline)
            issueThumbnail(viewBinder, data.thumbnail)
            bindIssueDate(viewBinder, data.publicationDate)
            bindDownloads(viewBinder, data.downloadCount)
            bindFavorites(viewBinder, data.bookmarkCount)
            root.setOnClickListener { publishCardClick(cardCardEvent, data, it) }
        }
    }

    private fun publishCardClick(cardEventsPublisher: PublishSubject<CardEvent>, data: LibraryCardData, view: View) {
        cardEventsPublisher.onNext(CardEvent.CardTappedEvent(data))
    }

    private fun bindDownloads(binding: DetailBinding, downloadCount: Int) {
        // Icon and label both hide for counts of zero or below, yet the text is still set. The
        // count both chooses the plural form and fills the number, so 1 takes the singular
        // wording.
        binding.iconStart.showOrGone(downloadCount > 0)
        binding.labelStart.apply {
            showOrGone(downloadCount > 0)
            text = context.resources.getQuantityString(PluralStrings.downloads, downloadCount, downloadCount)
        }
    }

    private fun bindFavorites(binding: DetailBinding, favoriteCount: Int) {
        binding.iconEnd.showOrGone(favoriteCount > 0)
        binding.labelEnd.apply {
            showOrGone(favoriteCount > 0)
            text = binding.labelStart.context.resources.getQuantityString(PluralStrings.favorites, favoriteCount, favoriteCount)
        }
    }

    private fun bindIssueDate(binding: DetailBinding, issuePublishDate: String?) {
        // A null or unparsable date hides the subtitle through the elvis branch.
        parseDate(issuePublishDate)?.let { cal ->
            val monthName: String = DateFormatSymbols().months[cal.get(Calendar.MONTH)]
            val year: String = cal.get(Calendar.YEAR).toString()
            binding.subtitleText.updateTextOrGone(binding.subtitleText.context.getString(FilterTypes.issueMonthYear, monthName, year))
        } ?: binding.subtitleText.setGone()
    }

    private fun parseDate(issuePublicationDateString: String?): Calendar? {
        val issuePublicationDate: Date? = try {
            // A null string skips parsing and yields null, and a ParseException is also turned
            // into null.
            issuePublicationDateString?.let { dateFormat.parse(it) }
        } catch (ex: ParseException) {
            null
        }
        return issuePublicationDate?.let {
            Calendar.getInstance().apply { time = issuePublicationDate }
        }
    }

    private fun issueThumbnail(binding: DetailBinding, thumbnail: String?) {
        // Non-blank URLs go through the image loader, whose callback sets the thumbnail
        // background. Null or blank values go to loadUnisonImage with the placeholder drawable and
        // the same background resource.
        if (!thumbnail.isNullOrBlank()) {
            val target = binding.badgeImage
            imageLoader.loadImage(
                target,
                ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio(thumbnail),
                listener = ImageLoader.Listener.CallBack { binding.badgeImage.setBackgroundResource(DrawableResources.thumbnailBackground) })
        } else {
            binding.badgeImage.loadUnisonImage(
                thumbnail,
                ContextCompat.getDrawable(binding.badgeImage.context, DrawableResources.thumbnailPlaceholder),
                DrawableResources.thumbnailBackground)
        }
    }
}
