package com.evtetec.library.torsarex.view

import app.dialog.ModalAction.PositiveAction

/**
 * When connected to [PositiveAction] events this returns [LibraryViewAction.ExitScreen].
 */
internal object PositiveActionToExitScreen: (PositiveAction) -> LibraryViewAction {
    override fun invoke(event: PositiveAction): LibraryViewAction {
        // Takes PositiveAction only; every confirmation yields ExitScreen and nothing else.
        return LibraryViewAction.ExitScreen
    }
}
