/*
 * Builds the ViewMenuView from the dialog-cancel stream, the option adapter, the saved state
 * registry and an error handler.
 */
package com.evtetec.viewMenu.injection

import androidx.savedstate.SavedStateRegistry
import app.event.Start
import app.viewmenu.fragment.ViewMenuBottomSheetFragment
import com.evtetec.model.core.ViewOptionSelectionState
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.viewMenu.data.ViewTapAction
import com.evtetec.viewMenu.view.ViewMenuView

class ViewMenuViewModule {

    fun provideViewMenuView(
        dialogCancelledRelay: io.reactivex.Observable<Start>,
        pinwheelAdapter: PinwheelAdapterV2<ViewOptionSelectionState, ViewTapAction>,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
    ): ViewMenuView =
        ViewMenuView(
            pinwheelAdapter = pinwheelAdapter,
            dialogCancelledRelay = dialogCancelledRelay,
            savedStateRegistry = savedStateRegistry,
            exceptionHandler = {
                exceptionHandler.invoke(
                    ViewMenuBottomSheetFragment::class.java.name,
                    it
                )
            }
        )
}
