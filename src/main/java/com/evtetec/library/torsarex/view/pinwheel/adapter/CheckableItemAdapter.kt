/*
 * Renders a checkbox filter row: the label shows the card's title resource and the box mirrors
 * data.selected. Tapping anywhere on the row emits a tap event whose data has selected inverted,
 * leaving the decision to apply that change to whoever listens on the subject.
 */
package com.evtetec.library.torsarex.view.pinwheel.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.viewbinding.CheckBoxRowBinding
import cards.BindablePresenter
import io.reactivex.subjects.PublishSubject
import app.library2.LibraryFilterCardData
import pinwheel.CardEvent
import res.ViewTypes

class CheckableItemAdapter : BindablePresenter<LibraryFilterCardData>() {

    override fun getLayoutId(): Int {
        return ViewTypes.checkableItem
    }

    override fun createViewBinder(view: View): ViewBinding = CheckBoxRowBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: LibraryFilterCardData, cardCardEvent: PublishSubject<CardEvent>) {
        // Throws IllegalArgumentException for any binder other than a CheckBoxRowBinding, and
        // smart-casts it for the block below.
        require(viewBinder is CheckBoxRowBinding)
        with(viewBinder) {
            label.apply {
                text = context.getString(data.titleResourceId)
            }
            checkBox.isChecked = data.selected

            // Publishes the item with its selection toggled
            root.setOnClickListener { publishCardClick(cardCardEvent, data, it) }
        }
    }

    private fun publishCardClick(cardEventsPublisher: PublishSubject<CardEvent>, data: LibraryFilterCardData, view: View) {
        // copy builds a new value and leaves the bound data untouched, so a card bound with
        // selected = true publishes one with selected = false.
        cardEventsPublisher.onNext(CardEvent.CardTappedEvent(data.copy(selected = !data.selected)))
    }
}
