package sortsheet

import io.reactivex.Observable
import pinwheel.CardEvent
import sheet.CardListBottomSheetFragment

/**
 * The library's sort sheet: lists the sort options it is given. Taps come out of [sortEvents].
 */
class LibrarySortBottomSheetFragment : CardListBottomSheetFragment() {

    val sortEvents: Observable<CardEvent>
        get() = cardEvents.hide()
}
