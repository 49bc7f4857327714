/*
 * Renders a single button for a view-issue card that is enabled only while data.isNetworkConnected
 * is true, and publishes the card data unchanged as a tap event on click.
 */
package com.evtetec.library.torsarex.view.pinwheel.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.viewbinding.ButtonFrameBinding
import cards.BindablePresenter
import io.reactivex.subjects.PublishSubject
import app.librarycard.LibraryViewIssueCardData
import pinwheel.CardEvent
import res.ViewTypes

class EnabledItemAdapter : BindablePresenter<LibraryViewIssueCardData>() {

    override fun getLayoutId(): Int {
        return ViewTypes.enabledItem
    }

    override fun createViewBinder(view: View): ViewBinding = ButtonFrameBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: LibraryViewIssueCardData, cardCardEvent: PublishSubject<CardEvent>) {
        // Throws IllegalArgumentException when the binder is not a ButtonFrameBinding.
        require(viewBinder is ButtonFrameBinding)
        with(viewBinder) {
            button.apply {
                // A disabled button does not deliver clicks, so while offline the listener below
                // stays silent.
                isEnabled = data.isNetworkConnected

                setOnClickListener { publishCardClick(cardCardEvent, data, it) }
            }
        }
    }

    private fun publishCardClick(cardEventsPublisher: PublishSubject<CardEvent>, data: LibraryViewIssueCardData, view: View) {
        cardEventsPublisher.onNext(CardEvent.CardTappedEvent(data))
    }
}
