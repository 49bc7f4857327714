/*
 * Turns each sort menu intent into one action: loaded options pass straight through, dismissing
 * the dialog becomes Refresh, and applying an option first sends an ApplySortEvent through the
 * courier.
 */
package app.sortmenu2

import app.sort.ApplySortEvent
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.MviProcessor
import com.evtetec.sortMenu.view.SortMenuIntent
import io.reactivex.Observable

class SortMenuActionProcessor(private val courier: SendingCourier) : MviProcessor<SortMenuIntent, SortMenuAction> {
    override fun process(intent: SortMenuIntent): Observable<SortMenuAction> {
        return when (intent) {
            is SortMenuIntent.LoadSortOptions -> Observable.just(SortMenuAction.LoadSortOptions(intent.sortOptions))
            is SortMenuIntent.ApplySortOption -> handleApplySortOption(intent)
            SortMenuIntent.DismissDialog -> Observable.just(SortMenuAction.Refresh)
        }
    }

    private fun handleApplySortOption(intent: SortMenuIntent.ApplySortOption): Observable<SortMenuAction> {
        // Runs as soon as process is called, not on subscription, so the event is sent even if the
        // returned Observable is never subscribed.
        courier.send(ApplySortEvent(intent.sortOption))
        return Observable.just(SortMenuAction.ApplySortOption(intent.sortOption.data))
    }
}
