package ui.viewmenu

import app.viewoption.ApplyViewEvent
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.justFlowable
import com.evtetec.mvi.MviProcessor
import com.evtetec.viewMenu.view.ViewMenuIntent
import io.reactivex.Observable

class ViewMenuActionProcessor(private val courier: SendingCourier) : MviProcessor<ViewMenuIntent, ViewMenuAction> {
    private fun handleApplyViewOption(intent: ViewMenuIntent.ApplyViewOption): Observable<ViewMenuAction> {
        // The event is sent as soon as process runs, before anyone subscribes to the returned
        // stream.
        courier.send(ApplyViewEvent(intent.viewOption))
        return justFlowable(ViewMenuAction.ApplyViewOption(intent.viewOption))
    }

    override fun process(intent: ViewMenuIntent): Observable<ViewMenuAction> {
        // This when has no else, so every ViewMenuIntent case must be handled here.
        return when (intent) {
            is ViewMenuIntent.LoadViewOptions -> justFlowable(ViewMenuAction.LoadViewOptions(intent.viewOptions))
            // Cancelling the dialog yields Idle, which keeps the current view state.
            ViewMenuIntent.DialogCancelled -> justFlowable(ViewMenuAction.Idle)
            is ViewMenuIntent.ApplyViewOption -> handleApplyViewOption(intent)
        }
    }
}
