/*
 * Factory methods that build the parts of the card list: an event subject, a pre-inflation setup,
 * the delegate lookup and the adapter. createCardPresenter takes the results of createCardDelegate
 * and createPinwheelSubject, so those two must be built first.
 */
package pinwheel.injection

import app.adapters.AdaptersByClass
import app.ui.cards.CardRecyclerAdapter
import app.ui.cards.CheckboxCardDelegate
import app.ui.recyclerdecor.PreInflation
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import com.evtetec.library.enums.SortType

class PinwheelModule() {

    fun createPinwheelSubject(): PublishSubject<CardEvent> {
        return PublishSubject.create()
    }

    fun createCardRepository(): PreInflation {
        // Pairs the checkbox delegate class with the number of SortType values, so the count
        // follows the enum when values are added or removed.
        val preInflatedViews = listOf(CheckboxCardDelegate::class.java to SortType.values().size)
        return PreInflation(preInflatedViews)
    }

    fun createCardDelegate(): AdaptersByClass {
        val cardViewDelegates = listOf(CheckboxCardDelegate())
        return AdaptersByClass(cardViewDelegates)
    }

    fun createCardPresenter(
        delegate: AdaptersByClass,
        pinwheelCardEventPublishSubject: PublishSubject<CardEvent>
    ): CardRecyclerAdapter {
        return CardRecyclerAdapter(delegate, pinwheelCardEventPublishSubject)
    }
}
