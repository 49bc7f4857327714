/*
 * Holds one immutable snapshot of an entity layout screen as an MVI ViewState. The outer class
 * carries the layout identifier, an optional title and the transient toast and popup. The nested
 * LayoutState says whether the layout is loading, has failed, or is loaded with its sections and
 * dialog states. Sealed hierarchies let a renderer branch exhaustively with `when`.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.model.entity.layout.Layout
import com.evtetec.mvi.ViewState
import com.evtetec.prism.card.ComponentData
import ui.layout.LayoutIdentifier
import kotlinx.collections.immutable.ImmutableList
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import app.query.LayoutSection

data class EntityLayoutViewState(
    val layoutIdentifier: LayoutIdentifier,
    val state: LayoutState,
    val toast: PersonalizationEvent? = null,
    val title: String? = null,
    val popupViewState: PopupViewState = PopupViewState.Hide,
) : ViewState {

    /**
     * Only Loaded carries sections, the header and dialog states, so these exist only while the
     * state is Loaded.
     */
    sealed class LayoutState {
        data class Loaded(
            val type: Layout.Type,
            val header: ComponentData<*>? = null,
            val sections: ImmutableList<LayoutSection>,
            val selectedSectionIndex: Int,
            val downloadDialog: DownloadDialogState = DownloadDialogState.Hide,
            val permissionDialogState: PermissionDialogState = PermissionDialogState.DISMISSED
        ) : LayoutState()

        data object Loading : LayoutState()

        data object Error : LayoutState()
    }

    sealed class PopupViewState {
        data class Show(val text: String, val menuItemId: Int) : PopupViewState()
        data object Hide : PopupViewState()
    }

    sealed class DownloadDialogState {
        data class Show(val componentData: ComponentData<*>) : DownloadDialogState()
        data object Hide : DownloadDialogState()
    }

    /**
     * Each subclass defaults actionLifecycle to its matching lifecycle, so callers usually pass
     * only the action, though the default can be overridden.
     */
    sealed class PersonalizationEvent {
        abstract val action: PersonalizationAction
        abstract val actionLifecycle: ActionLifeCycle

        data class PersonalizationStart(
            override val action: PersonalizationAction,
            override val actionLifecycle: ActionLifeCycle = ActionLifeCycle.Start,
        ) : PersonalizationEvent()

        data class PersonalizationCancelled(
            override val action: PersonalizationAction,
            override val actionLifecycle: ActionLifeCycle = ActionLifeCycle.Cancelled,
        ) : PersonalizationEvent()

        data class PersonalizationSuccess(
            override val action: PersonalizationAction,
            override val actionLifecycle: ActionLifeCycle = ActionLifeCycle.Success,
        ) : PersonalizationEvent()

        /**
         * The default builds a new ActionLifeCycle.Error() each time an instance is created
         * without an explicit lifecycle.
         */
        data class PersonalizationError(
            override val action: PersonalizationAction,
            override val actionLifecycle: ActionLifeCycle = ActionLifeCycle.Error(),
        ) : PersonalizationEvent()
    }
}
