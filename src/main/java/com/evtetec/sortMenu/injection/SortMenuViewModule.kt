/*
 * Builds the SortMenuView from the list adapter, the Start event stream, the saved state registry
 * and an error callback.
 */
package com.evtetec.sortMenu.injection

import androidx.savedstate.SavedStateRegistry
import app.event.Start
import app.sortmenu.SortMenuFragment
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.sortMenu.data.SortAction
import com.evtetec.sortMenu.view.SortMenuView
import io.reactivex.Observable

class SortMenuViewModule {

    fun provideSortMenuView(
        dialogCancelledRelay: Observable<Start>,
        pinwheelAdapter: PinwheelAdapterV2<SortOptionSelectionState, SortAction>,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (tag: String, e: Throwable) -> Unit,
    ): SortMenuView {
        return SortMenuView(
            pinwheelAdapter,
            dialogCancelledRelay,
            savedStateRegistry,
            { e -> exceptionHandler(SortMenuFragment::class.java.name, e) }
        )
    }
}
