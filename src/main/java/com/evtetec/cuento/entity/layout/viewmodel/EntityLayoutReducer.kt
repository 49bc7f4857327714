/*
 * Turns each EntityLayoutAction into a new EntityLayoutViewState by copying the current one, and
 * most changes apply only while the layout is Loaded. reduce runs in two stages: first a when over
 * the action picks a private helper that returns a modified copy, or the same state when nothing
 * applies. Then every resulting state, changed or not, is pushed into the context builder. After
 * that, an Initialize action also sends a load-success event through the courier. Personalization
 * updates share one rule: they are matched to the header component through the content reference
 * carried by each PersonalizationAction key.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadSuccessEvent
import com.evtetec.cuento.entity.layout.view.EntityPopupPlaceholder
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef
import com.evtetec.mvi.Reducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.card.withPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.downloadStateValue
import kotlinx.collections.immutable.toImmutableList
import util.castOrNull
import util.castOrNullOf

class EntityLayoutReducer(
    private val entityLayoutContextBuilder: EntityLayoutContext.EntityLayoutContextBuilder,
    private val courier: SendingCourier
) : Reducer<EntityLayoutAction, EntityLayoutViewState> {

    /**
     * True when any key's content reference has the same id as the given reference; a null
     * reference or an empty map gives false.
     */
    private fun Map<PersonalizationAction, (Personalization) -> Personalization>.containsContentReference(contentReference: EntityRef.EntityReference<*>?) =
        keys.any { contentReference != null && it.contentReference.id == contentReference.id }

    /**
     * Only a Loaded state holds a dialog, so Close or DownloadDialogShow arriving before the
     * layout loads leaves the state untouched.
     */
    private fun EntityLayoutViewState.showDownloadDialog(dialogState: EntityLayoutViewState.DownloadDialogState): EntityLayoutViewState =
        state.castOrNullOf(EntityLayoutViewState.LayoutState.Loaded::class)?.let { loadedState ->
            copy(state = loadedState.copy(downloadDialog = dialogState))
        } ?: this

    /**
     * Back moves the layout to Error while layoutIdentifier, toast and popup state are kept as
     * they were.
     */
    private fun EntityLayoutViewState.resetContentState(): EntityLayoutViewState =
        copy(state = EntityLayoutViewState.LayoutState.Error)

    /**
     * Replaces the whole layout state, so any previous section selection, dialog or permission
     * state is dropped and selection restarts at the first section.
     */
    private fun EntityLayoutViewState.onLayoutLoaded(result: EntityLayoutAction.Initialize): EntityLayoutViewState =
        copy(
            layoutIdentifier = result.layoutIdentifier,
            state = EntityLayoutViewState.LayoutState.Loaded(
                type = result.type,
                header = result.lead,
                sections = result.sections.toImmutableList(),
                selectedSectionIndex = 0
            ),
            popupViewState = defaultPopupState(result.popupView)
        )

    private fun EntityLayoutViewState.setLoadingState(): EntityLayoutViewState =
        copy(state = EntityLayoutViewState.LayoutState.Loading)

    /**
     * Stores the given index as is, with no check against the section count; a non-Loaded state is
     * returned unchanged.
     */
    private fun EntityLayoutViewState.updateProgress(result: EntityLayoutAction.SectionSelected): EntityLayoutViewState =
        state.castOrNull(EntityLayoutViewState.LayoutState.Loaded::class.java)?.let {
            copy(state = it.copy(selectedSectionIndex = result.whichIndex))
        } ?: this

    /**
     * Finds the section by id, e.g. ids [a, b, c] and "c" give index 2; an unknown id yields -1,
     * takeIf turns it into null, and the elvis returns the state unchanged.
     */
    private fun EntityLayoutViewState.updateSelectedIndex(result: EntityLayoutAction.SectionSelectedById): EntityLayoutViewState =
        state.castOrNull(EntityLayoutViewState.LayoutState.Loaded::class.java)?.let { state ->
            state.sections.indexOfFirst { it.id == result.sectionId }.takeIf { it > -1 }?.let {
                copy(state = state.copy(selectedSectionIndex = it))
            }

        } ?: this

    /**
     * Load only drops the pending toast; the layout state and popup are kept.
     */
    private fun EntityLayoutViewState.clearAll(): EntityLayoutViewState =
        copy(toast = null)

    /**
     * Returns the first key, in map iteration order, whose content reference id equals this
     * component's content id.
     */
    private fun ComponentData<*>.findMatchingAction(map: Map<PersonalizationAction, (Personalization) -> Personalization>): PersonalizationAction? =
        map.keys.firstOrNull { it.contentReference.id == contentInfo()?.id }

    /**
     * For a content-reference action past Start, the toast follows the header's download state
     * rather than the lifecycle; if the state is not Loaded or the header has no download state,
     * the toast becomes null.
     */
    private fun EntityLayoutViewState.onActionResult(result: EntityLayoutAction.PersonalizationToast): EntityLayoutViewState =
        if (result.action is PersonalizationAction.ContentReferenceSource && result.actionLifeCycle != ActionLifeCycle.Start) {
            copy(toast = (state as? EntityLayoutViewState.LayoutState.Loaded)?.header?.personalization?.downloadStateValue
                ?.let { mapDownloadState(it, result.action, toast) })
        } else {
            copy(toast = result.actionLifeCycle.toActionState(result.action))
        }

    /**
     * Applies the progress transforms to the header and hides the download dialog only when three
     * things hold: the header matches a ContentReferenceSource action, a dialog is showing, and
     * the map also covers the dialog's component. A missing header leaves the state unchanged.
     */
    private fun EntityLayoutViewState.updateActionState(result: EntityLayoutAction.PersonalizationUpdate): EntityLayoutViewState =
        state.castOrNullOf(EntityLayoutViewState.LayoutState.Loaded::class)?.let { loadedState ->
            loadedState.header?.let { header ->
                val dialogState = loadedState.downloadDialog
                val shouldHideDialog = header.findMatchingAction(result.progressMap)
                    .let { it is PersonalizationAction.ContentReferenceSource } && dialogState is EntityLayoutViewState.DownloadDialogState.Show &&
                        result.progressMap.containsContentReference(dialogState.componentData.contentInfo())
                copy(
                    state = loadedState.copy(
                        header = header.applyTransformsByAction(result.progressMap),
                        downloadDialog = if (shouldHideDialog) EntityLayoutViewState.DownloadDialogState.Hide else dialogState
                    )
                )
            }
        } ?: this

    // The popup always starts hidden, whatever placeholder is given.
    private fun defaultPopupState(popupView: EntityPopupPlaceholder?): EntityLayoutViewState.PopupViewState =
        EntityLayoutViewState.PopupViewState.Hide

    /**
     * Only error, paused and success states produce a new event; any other download state keeps
     * the toast passed in, so in-progress updates do not replace it.
     */
    private fun mapDownloadState(
        downloadState: DownloadState,
        action: PersonalizationAction,
        toast: EntityLayoutViewState.PersonalizationEvent?
    ): EntityLayoutViewState.PersonalizationEvent? =
        when (downloadState) {
            DownloadState.COMPLETE_ERROR -> EntityLayoutViewState.PersonalizationEvent.PersonalizationError(action)
            DownloadState.INCOMPLETE_PAUSED -> EntityLayoutViewState.PersonalizationEvent.PersonalizationCancelled(action)
            DownloadState.COMPLETE_SUCCESS -> EntityLayoutViewState.PersonalizationEvent.PersonalizationSuccess(action)
            else -> toast
        }

    /**
     * Error is rebuilt as a new ActionLifeCycle.Error carrying the same error, so the event holds
     * its own lifecycle value.
     */
    private fun ActionLifeCycle.toActionState(action: PersonalizationAction): EntityLayoutViewState.PersonalizationEvent =
        when (this) {
            ActionLifeCycle.Start -> EntityLayoutViewState.PersonalizationEvent.PersonalizationStart(action)
            ActionLifeCycle.Success -> EntityLayoutViewState.PersonalizationEvent.PersonalizationSuccess(action)
            ActionLifeCycle.Cancelled -> EntityLayoutViewState.PersonalizationEvent.PersonalizationCancelled(action)
            is ActionLifeCycle.Error -> EntityLayoutViewState.PersonalizationEvent.PersonalizationError(action, ActionLifeCycle.Error(this.error))
        }

    /**
     * Looks the transform up by whole-reference map key equality, not by id as the matching
     * helpers do; without a match the component is returned as is.
     */
    private fun ComponentData<*>.applyTransform(
        map: Map<EntityRef.EntityReference<*>, (Personalization) -> Personalization>
    ): ComponentData<*> =
        map[contentInfo()]?.let { transform ->
            withPersonalization(
                transform(
                    personalization
                )
            )
        } ?: this

    /**
     * Re-keys the transforms by content reference; if two actions share a reference, mapKeys keeps
     * the later entry's transform.
     */
    private fun ComponentData<*>.applyTransformsByAction(map: Map<PersonalizationAction, (Personalization) -> Personalization>): ComponentData<*> =
        map.mapKeys { it.key.contentReference }
            .let { applyTransform(it) }

    private fun EntityLayoutViewState.updatePermissionState(permissionDialogState: PermissionDialogState): EntityLayoutViewState {
        // The local copy of state lets the is-check smart-cast it to Loaded for the copy below.
        val state = state
        return if (state is EntityLayoutViewState.LayoutState.Loaded) {
            copy(
                state = state.copy(
                    permissionDialogState = permissionDialogState
                )
            )
        } else this
    }

    /**
     * Every action passes through the same two stages, so telemetry context always reflects the
     * state returned here.
     */
    override fun reduce(
        currentViewState: EntityLayoutViewState,
        result: EntityLayoutAction
    ): EntityLayoutViewState =
        currentViewState
            .let {
                // The when covers each action type; ShareEntity, Navigate, Stop and Start return
                // the state unchanged because they need no view change.
                when (result) {
                    EntityLayoutAction.Back -> it.resetContentState()
                    EntityLayoutAction.Refresh -> it.setLoadingState()
                    is EntityLayoutAction.Initialize -> it.onLayoutLoaded(result)
                    is EntityLayoutAction.ShareEntity -> it
                    is EntityLayoutAction.SectionSelected -> it.updateProgress(result)
                    is EntityLayoutAction.SectionSelectedById -> it.updateSelectedIndex(result)
                    is EntityLayoutAction.Navigate -> it
                    is EntityLayoutAction.PersonalizationUpdate -> it.updateActionState(result)
                    is EntityLayoutAction.Close -> it.showDownloadDialog(EntityLayoutViewState.DownloadDialogState.Hide)
                    is EntityLayoutAction.DownloadDialogShow -> it.showDownloadDialog(
                        EntityLayoutViewState.DownloadDialogState.Show(
                            result.componentData
                        )
                    )
                    EntityLayoutAction.Load -> it.clearAll()
                    // Retry only hides the popup and leaves the layout state alone.
                    EntityLayoutAction.Retry -> it.copy(popupViewState = EntityLayoutViewState.PopupViewState.Hide)
                    is EntityLayoutAction.PersonalizationToast -> it.onActionResult(result)
                    is EntityLayoutAction.Stop -> it
                    is EntityLayoutAction.Start -> it
                    is EntityLayoutAction.RequestAndroidPermission -> it.updatePermissionState(
                        PermissionDialogState.REQUESTED)
                    is EntityLayoutAction.Reset -> it.updatePermissionState(PermissionDialogState.ON_SCREEN)
                    is EntityLayoutAction.Dismiss -> it.updatePermissionState(PermissionDialogState.DISMISSED)
                }
            }
            .let {
                // The builder is updated before the event is sent, so the event goes out after the
                // context holds the newly loaded state.
                entityLayoutContextBuilder.setViewState(it)
                when (result) {
                    is EntityLayoutAction.Initialize -> courier.send(EntityLoadSuccessEvent(result.lead))
                    else -> Unit
                }
                // The reduced state is returned as is; the telemetry stage never alters it.
                it
            }
}
