/*
 * Binds issue pages into a vertically scrolling list. Each page's badge image is registered with a
 * scroll-driven visibility registry under its page number. Visible events become
 * CurrentVisiblePage card events on the most recently bound subject, and unbinding unregisters the
 * view. Taps on the content emit a plain TAP, and the page image loads through the shared loader.
 */
package com.evtetec.fennodex.view.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.layout.binding.FrameProgressLayoutBinding
import app.bradaro.model.IssuePageCardData
import cards.BindablePresenter
import com.evtetec.fennodex.LayoutIds
import com.evtetec.fennodex.enums.PageTapEvent
import com.evtetec.pinwheel.visibilityevents.VisibilityEvent
import com.evtetec.pinwheel.visibilityevents.VisibilityEventListener
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import player.imaging.ImageRequester

class FennoDexVerticalPageAdapter(private val imageLoader: ImageRequester, private val visibilityEventsRegistry: VisibilityEventsGeneratorRecyclerViewOnScrollListener) : BindablePresenter<IssuePageCardData>() {

    override fun getLayoutId(): Int
        = LayoutIds.verticalPage

    /**
     * The scroll view argument is ignored; every tap on the content emits TAP.
     */
    private fun emitPageTap(cardCardEvent: PublishSubject<CardEvent>, scrollView: View) {
        cardCardEvent.onNext(CardEvent.CardTappedEvent(PageTapEvent.TAP))
    }

    /**
     * Set on each bind and shared by every page's visibility callback. The callback would throw if
     * it fired before any bind.
     */
    private lateinit var publishCardEvent: PublishSubject<CardEvent>

    /**
     * One listener serves all pages. The event data is the page number given at registration, and
     * only Visible events carrying an Int are forwarded.
     */
    private val visibilityListener = object : VisibilityEventListener {
        override fun onEvent(event: VisibilityEvent) {
            val data = event.data
            if (event is VisibilityEvent.Visible && data is Int) {
                publishCardEvent.onNext(CardEvent.CardVisibilityEvent(CurrentVisiblePage(data)))
            }
        }
    }

    override fun createViewBinder(view: View) = FrameProgressLayoutBinding.bind(view)

    override fun unbindViewBinder(viewBinder: ViewBinding) {
        require(viewBinder is FrameProgressLayoutBinding)
        // Removes the badge view from the registry so a recycled view stops reporting visibility
        // for its old page.
        visibilityEventsRegistry.unregister(viewBinder.badgeImage)
    }

    override fun bindContent(viewBinder: ViewBinding, data: IssuePageCardData, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is FrameProgressLayoutBinding)

        publishCardEvent = cardCardEvent

        visibilityEventsRegistry.apply {
            // The registry is checked by page number, so binding the same page again does not
            // register it a second time.
            if (!isRegistered(data.pageNumber)) {
                register(viewBinder.badgeImage, data.pageNumber, visibilityListener)
            }
        }

        viewBinder.contentLayout.setOnClickListener { emitPageTap(cardCardEvent, it) }

        with(viewBinder.badgeImage) {
            // Bounds follow the image only when there is a thumbnail to load.
            adjustViewBounds = data.thumbnail != null
        }

        loadIssuePageImage(viewBinder.badgeImage, viewBinder.progressIndicator, imageLoader,
                data.thumbnail,
                errorCallback = {
                    viewBinder.badgeImage.apply {
                        // A failed load turns bound adjustment off again, the same state as a null
                        // thumbnail.
                        adjustViewBounds = false
                    }
                })
    }
}
