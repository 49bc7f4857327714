/*
 * Turns each view-menu intent into a single-item observable of the matching action. Applying an
 * option also sends an ApplyViewEvent through the courier.
 */
package ui.viewmenu

import app.viewoption.ApplyViewEvent
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.justObservable
import com.evtetec.mvi.MviProcessor
import com.evtetec.viewMenu.view.ViewMenuIntent
import io.reactivex.Observable

class ViewMenuActionProcessor(private val courier: SendingCourier) : MviProcessor<ViewMenuIntent, ViewMenuAction> {
    private fun handleApplyViewOption(intent: ViewMenuIntent.ApplyViewOption): Observable<ViewMenuAction> {
        // The event is sent at once when process runs, before anything subscribes to the returned
        // observable.
        courier.send(ApplyViewEvent(intent.viewOption))
        return ViewMenuAction.ApplyViewOption(intent.viewOption).justObservable()
    }

    override fun process(intent: ViewMenuIntent): Observable<ViewMenuAction> {
        return when (intent) {
            is ViewMenuIntent.LoadViewOptions -> ViewMenuAction.LoadViewOptions(intent.viewOptions).justObservable()
            // Cancelling the dialog yields Idle, which the reducer uses to leave the state
            // unchanged.
            ViewMenuIntent.DialogCancelled -> ViewMenuAction.Idle.justObservable()
            is ViewMenuIntent.ApplyViewOption -> handleApplyViewOption(intent)
        }
    }
}
