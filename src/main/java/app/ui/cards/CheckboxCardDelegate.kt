/*
 * Binds sort-option card data to a check-item layout, showing its title and checked state and
 * reporting taps as card events.
 */
package app.ui.cards

import android.view.View
import app.viewbinding.CheckItemCardBinding
import app.librarycard.LibrarySortCardData
import cards.BindablePresenter
import layouts.ViewTypes
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import androidx.viewbinding.ViewBinding

/**
 * Delegate for a checkbox card.
 */
class CheckboxCardDelegate : BindablePresenter<LibrarySortCardData>() {

    override fun getLayoutId() = ViewTypes.CHECK_ITEM_ID

    override fun createViewBinder(view: View): ViewBinding = CheckItemCardBinding.bind(view)

    override fun bindContent(
        viewBinder: ViewBinding,
        data: LibrarySortCardData,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        // Throws IllegalArgumentException for any other binder, and smart-casts it so label and
        // checkBox are reachable.
        require(viewBinder is CheckItemCardBinding)

        viewBinder.label.text = viewBinder.label.context.getString(data.titleResourceId)
        viewBinder.checkBox.isChecked = data.selected
        // toggle isSelected when the card is clicked.
        viewBinder.root.setOnClickListener {
            // Emits a copy with selected flipped, true to false or back; the checkbox itself is
            // not touched here.
            cardCardEvent.onNext(CardEvent.CardTappedEvent(data.copy(selected = !data.selected)))
        }
    }
}
