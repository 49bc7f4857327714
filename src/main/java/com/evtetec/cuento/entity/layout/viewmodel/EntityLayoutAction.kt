/*
 * Defines the closed set of results for the entity layout view model, each implementing MviResult.
 * Events without data are singletons, and events with data are data classes.
 * EntityLayoutSideEffectFactory switches over every subtype, so a new subtype here needs a branch
 * there before the code compiles.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import android.net.Uri
import app.query.LayoutSection
import com.evtetec.cuento.entity.layout.view.EntityPopupPlaceholder
import com.evtetec.helper.activity.AndroidPermission
import com.evtetec.model.core.EntityRef
import com.evtetec.model.entity.layout.Layout
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.Personalization
import share.Share
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import ui.layout.LayoutIdentifier

sealed class EntityLayoutAction : MviResult {
    /**
     * Carries the layout's starting data; lead may be null, and popupView defaults to null, so
     * callers without a popup can omit it.
     */
    data class Initialize(
            val layoutIdentifier: LayoutIdentifier,
            val type: Layout.Type,
            val lead: ComponentData<*>?,
            val sections: List<LayoutSection>,
            val popupView: EntityPopupPlaceholder? = null
    ) : EntityLayoutAction()

    object Reset : EntityLayoutAction()
    object Refresh : EntityLayoutAction()

    object Start : EntityLayoutAction()

    object Stop : EntityLayoutAction()

    object Load : EntityLayoutAction()

    object Close : EntityLayoutAction()

    object Back : EntityLayoutAction()

    object Dismiss : EntityLayoutAction()

    object Retry : EntityLayoutAction()

    /**
     * Selects a section by its position, while SectionSelectedById selects it by id string.
     */
    data class SectionSelected(val whichIndex: Int) : EntityLayoutAction()

    data class SectionSelectedById(val sectionId: String) : EntityLayoutAction()

    data class DownloadDialogShow(val componentData: ComponentData<*>) : EntityLayoutAction()

    data class ShareEntity(
        val share: Share,
        val contentReference: EntityRef.EntityReference<*>
    ) : EntityLayoutAction()

    data class Navigate(val uri: Uri) : EntityLayoutAction()

    data class PersonalizationToast(
        val action: PersonalizationAction,
        val actionLifeCycle: ActionLifeCycle
    ) : EntityLayoutAction()

    data class RequestAndroidPermission(val permission: AndroidPermission) : EntityLayoutAction()

    /**
     * Maps each personalization action to a function that turns one Personalization into the next;
     * as a map key, an action appears at most once per update.
     */
    data class PersonalizationUpdate(
        val progressMap: Map<PersonalizationAction, (Personalization) -> Personalization>
    ) : EntityLayoutAction() {
        // Wraps one action and function in a one-entry map, so PersonalizationUpdate(a, f) holds
        // the same map as PersonalizationUpdate(mapOf(a to f)).
        constructor(action: PersonalizationAction, updateFunction: (Personalization) -> Personalization) : this(mapOf(action to updateFunction))
    }
}
