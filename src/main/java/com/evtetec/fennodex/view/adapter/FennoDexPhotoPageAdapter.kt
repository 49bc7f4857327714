/*
 * Binds an issue page card into a zoomable PhotoView. It wires the shared tap-to-event listener,
 * applies the orientation-based zoom and scale settings, then loads the page thumbnail through the
 * shared loader.
 */
package com.evtetec.fennodex.view.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.layout.binding.PhotoPageBinding
import app.bradaro.model.IssuePageCardData
import cards.BindablePresenter
import com.evtetec.fennodex.LayoutIds
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import player.imaging.ImageRequester

class FennoDexPhotoPageAdapter(
        private val fitWidthInLandscape: Boolean,
        private val imageLoader: ImageRequester
) : BindablePresenter<IssuePageCardData>() {
    override fun getLayoutId(): Int
        = LayoutIds.photoPage

    override fun createViewBinder(view: View) = PhotoPageBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: IssuePageCardData, cardCardEvent: PublishSubject<CardEvent>) {
        // Throws IllegalArgumentException if handed a binding of another layout type.
        require(viewBinder is PhotoPageBinding)

        viewBinder.pageView.setOnViewTapListener(createTapListener(cardCardEvent))
        configurePhotoView(viewBinder.pageView, fitWidthInLandscape)

        // A selected page loads with high priority, while default sizing and no callbacks are used
        // otherwise.
        loadIssuePageImage(viewBinder.pageView, viewBinder.loadingSpinner, imageLoader, data.thumbnail, data.isSelected)
    }
}
