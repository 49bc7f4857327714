/*
 * Defines the closed set of intents this screen can send through the MviIntent contract. They
 * cover section loading and paging, sharing and navigation, and bookmark, follow and download
 * changes. They also cover progress and live-update control, plus dialog and visibility toggles.
 * Cases without a payload are singleton objects, while cases with data are data classes, so two
 * such intents with equal fields compare equal. Because the hierarchy is sealed, a when over
 * PrinoTiaAction can be exhaustive, and adding a case makes every such when handle it.
 */
package com.evtetec.prinotia.view

import app.card2.ComponentAction
import app.query.LayoutSection
import card.overflow.ContentAction
import share.Share as ShareInfo
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.IssueCrop as FastcastEvent
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.mvi.MviIntent
import com.evtetec.prism.card.ComponentData

sealed class PrinoTiaAction : MviIntent {

    object Reload : PrinoTiaAction()

    data class Initialize(
        val layoutSectionContent: EntityRef<LayoutSection>
    ) : PrinoTiaAction()

    /**
     * Carries exactly the same fields as RefreshContent, so a handler can tell the two apart only
     * by their case, not by their payload.
     */
    data class LoadContent(
        val layoutSection: LayoutSection,
        val filters: List<SearchFilter>,
        val sortOption: SortOption2?,
        val viewOptions: List<ViewOption>,
        val scrollToTop: Boolean,
    ) : PrinoTiaAction()

    /**
     * Pairs the share details with the reference of the content being shared; both are required.
     */
    data class Share(val share: ShareInfo, val contentReference: EntityRef.EntityReference<*>) :
        PrinoTiaAction()

    data class Navigate(
        val cardAction: ComponentAction,
    ) : PrinoTiaAction()

    data class RefreshContent(
        val layoutSection: LayoutSection,
        val filters: List<SearchFilter>,
        val sortOption: SortOption2?,
        val viewOptions: List<ViewOption>,
        val scrollToTop: Boolean
    ) : PrinoTiaAction()

    /**
     * Unlike LoadContent and RefreshContent, Retry has no scrollToTop, so it repeats the query
     * state but cannot ask for a scroll position.
     */
    data class Retry(
        val layoutSection: LayoutSection,
        val filters: List<SearchFilter>,
        val sortOption: SortOption2?,
        val viewOptions: List<ViewOption>
    ) : PrinoTiaAction()

    object Reset : PrinoTiaAction()

    /**
     * Targets a NavigationTarget instead of a LayoutSection, with a required page string and a
     * requestPageId that may be null.
     */
    data class AppendPage(
        val dataSource: NavigationTarget,
        val page: String,
        val filters: List<SearchFilter>,
        val sortOption: SortOption2?,
        val viewOptions: List<ViewOption>,
        val requestPageId: String?,
    ) : PrinoTiaAction()

    data class AddBookmark(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    data class RemoveBookmark(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    data class AddFollow(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    data class RemoveFollow(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    object Stop : PrinoTiaAction()

    data class DataAction(
        val componentAction: ComponentAction
    ) : PrinoTiaAction()

    object Start : PrinoTiaAction()

    object Skip : PrinoTiaAction()

    /**
     * Takes a Set, so duplicate entries collapse, and two pause intents built from equal sets are
     * equal.
     */
    data class PauseComponentUpdates(
        val updatesSubscriptionInfo: Set<FastcastEvent>
    ) : PrinoTiaAction()

    data class ResumeComponentUpdates(
        val updatesSubscriptionInfo: Set<FastcastEvent>
    ) : PrinoTiaAction()

    object Clear : PrinoTiaAction()

    object Hide : PrinoTiaAction()

    object Show : PrinoTiaAction()

    object Collapse : PrinoTiaAction()

    object Expand : PrinoTiaAction()

    object Confirm : PrinoTiaAction()

    object Dismiss : PrinoTiaAction()

    object Close : PrinoTiaAction()

    object Back : PrinoTiaAction()

    /**
     * Follows by bare entity reference, unlike AddFollow, which takes ComponentData.
     */
    data class AddFollowByReference(
        val contentReference: EntityRef.EntityReference<*>
    ) : PrinoTiaAction()

    data class RemoveFollowByReference(
        val contentReference: EntityRef.EntityReference<*>
    ) : PrinoTiaAction()

    data class OverflowMenuShow(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    /**
     * ignoreMobileDataSettings defaults to false, so Download(data) equals Download(data, false).
     */
    data class Download(
        val componentData: ComponentData<*>, val ignoreMobileDataSettings: Boolean = false
    ) : PrinoTiaAction()

    data class DeleteDownload(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    data class CancelDownload(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    data class FocusComponent(
        val componentId: String
    ) : PrinoTiaAction()

    data class HideProgress(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    data class MarkProgressCompleted(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    data class RemoveProgress(
        val componentData: ComponentData<*>
    ) : PrinoTiaAction()

    object Select : PrinoTiaAction()

    object Scroll : PrinoTiaAction()

    data class ShowConfirmationDialog(
        val contentAction: ContentAction
    ) : PrinoTiaAction()

    /**
     * contentAction defaults to null, so the dialog can be hidden without naming the action it
     * belonged to.
     */
    data class HideConfirmationDialog(
        val contentAction: ContentAction? = null
    ) : PrinoTiaAction()
}
