/*
 * Binds one table-of-contents entry. Selection state drives the content layout, the footer color
 * and the badge visibility. The entry's thumbnail is loaded with a placeholder on a missing URL or
 * a failed load, and the title shows the page number. A click on the root emits the whole data
 * object as a CardTappedEvent.
 */
package com.evtetec.fennodex.view.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.layout.binding.ProgressLayoutBinding
import app.bradaro.model.IssuePageContentData
import cards.BindablePresenter
import colors.getColorCompat
import com.evtetec.extensions.gone
import com.evtetec.extensions.showOrGone
import com.evtetec.fennodex.SyteToComponent
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.LayoutIds
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import player.imaging.ImageRequester

class FennoDexTableOfContentsItemAdapter(private val imageLoader: ImageRequester) : BindablePresenter<IssuePageContentData>() {

    override fun getLayoutId(): Int
        = LayoutIds.tableOfContentsItem

    override fun createViewBinder(view: View) = ProgressLayoutBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: IssuePageContentData, cardCardEvent: PublishSubject<CardEvent>) {

        require(viewBinder is ProgressLayoutBinding)

        with(viewBinder) {
            // The badge visibility below is read back from this flag, so it must be set first.
            contentLayout.isSelected = data.isSelected

            footerLayout.apply {
                // Selected and unselected entries get different footer background colors from
                // SyteToComponent.
                val color = if (data.isSelected) SyteToComponent.selectedColor else SyteToComponent.unselectedColor
                setBackgroundColor(getColorCompat(color))
            }
            // The error listener puts the placeholder in the background and hides the progress
            // indicator, matching the null-thumbnail path in loadImage.
            loadImage(viewBinder, data.thumbnail, ImageLoader.Listener.CallBack {
                imageView.setBackgroundResource(FennoDexIcons.placeholder)
                progressIndicator.gone()
            })
            badgeImage.showOrGone(contentLayout.isSelected)
            // The page number is shown as plain text.
            titleText.text = data.pageNumber.toString()
            root.setOnClickListener { emitItemClick(cardCardEvent, data, it) }
        }

    }

    /**
     * The clicked view is not used; only the data object goes into the event.
     */
    private fun emitItemClick(cardCardEvent: PublishSubject<CardEvent>, data: IssuePageContentData, view: View) {
        cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
    }

    /**
     * Clears the old image and background before loading, so a recycled item never keeps a
     * previous thumbnail. Images load with no dimension-ratio strategy.
     */
    private fun loadImage(binding: ProgressLayoutBinding, thumbnail: String?, onError: ImageLoader.Listener) {
        binding.imageView.setImageResource(0)
        binding.imageView.setBackgroundResource(0)
        // The progress indicator is visible only while a non-null thumbnail is loading. A null
        // thumbnail shows the placeholder at once.
        thumbnail?.let { url ->
            binding.progressIndicator.showOrGone(true)
            imageLoader.loadImage(binding.imageView,
                    urlAndAspectRatioProvider = ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio(url),
                    imageSizingStrategy = ImageLoader.DimensionRatioStrategy.NONE,
                    onLoaded = { binding.progressIndicator.gone() },
                    listener = onError
            )
        } ?: binding.imageView.apply { setBackgroundResource(FennoDexIcons.placeholder); binding.progressIndicator.gone() }
    }
}
