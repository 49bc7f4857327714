/*
 * Renders an apply-filters button row. The presenter names its layout and wraps the inflated view
 * in a ButtonBinding. Binding writes a label that includes the card's count, and each click pushes
 * a tap event carrying the unchanged card data onto the shared event subject.
 */
package com.evtetec.library.torsarex.view.pinwheel.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.viewbinding.ButtonBinding
import cards.BindablePresenter
import io.reactivex.subjects.PublishSubject
import app.librarycard.LibraryApplyFiltersCardData
import pinwheel.CardEvent
import res.FilterTypes
import res.ViewTypes

class ActionButtonAdapter : BindablePresenter<LibraryApplyFiltersCardData>() {

    override fun getLayoutId(): Int {
        return ViewTypes.actionButtonItem
    }

    override fun createViewBinder(view: View): ViewBinding = ButtonBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: LibraryApplyFiltersCardData, cardCardEvent: PublishSubject<CardEvent>) {
        // Throws IllegalArgumentException when the binder is not a ButtonBinding, and smart-casts
        // it for the block below.
        require(viewBinder is ButtonBinding)
        with(viewBinder) {
            button.apply {
                // The count fills the format argument of the label resource, so a count of 3
                // appears inside the button text.
                text = context.getString(FilterTypes.actionButtonLabel, data.count)

                setOnClickListener { publishCardClick(cardCardEvent, data, it) }
            }
        }
    }

    private fun publishCardClick(cardEventsPublisher: PublishSubject<CardEvent>, data: LibraryApplyFiltersCardData, view: View) {
        cardEventsPublisher.onNext(CardEvent.CardTappedEvent(data))
    }
}
