/*
 * Defines the closed set of results that a feed's MVI flow can emit, each of them a FeedAction and
 * therefore an MviResult. They fall into groups: feed requests, load and paging outcomes,
 * live-update subscriptions, show and hide pairs for menus and dialogs, overflow, personalization,
 * permission, share and focus signals. Because FeedAction is sealed, a `when` expression over it
 * must cover every subtype.
 */
package com.evtetec.prinotia.viewmodel

import app.card2.ComponentAction
import app.query.LayoutSection
import card.overflow.ContentAction
import card.update.CardUpdate
import com.evtetec.prinotia.overflow.OverflowComponentDetail
import com.evtetec.helper.activity.AndroidPermission
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Filter2
import com.evtetec.model.core.IssueCrop as FastcastEvent
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.model.core.ViewOptionQueryParameter
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.Personalization
import share.Share
import personalization.ActionLifeCycle
import personalization.PersonalizationAction

sealed class FeedAction : MviResult {

    // region request actions
    sealed class FeedRequest : FeedAction() {
        /**
         * Refresh carries no filter, sort or view state, unlike Feed.
         */
        data object Refresh : FeedRequest()
        /**
         * Feed holds the selections as model objects, whereas FeedLoaded reports them as Filter2
         * values, a plain sort string and ViewOptionQueryParameter values.
         */
        data class Feed(
            val selectedFilters: List<SearchFilter>,
            val selectedSort: SortOption2?,
            val selectedViewOptions: List<ViewOption>
        ) : FeedRequest()
    }

    // endregion

    //region feed actions
    data class Loading(val firstPage: Boolean) : FeedAction()
    /**
     * The lead component is kept apart from components and may be null, as may title, selectedSort
     * and nextPage.
     */
    data class FeedLoaded(
        val selectedFilters: List<Filter2>,
        val selectedSort: String?,
        val selectedViewOptions: List<ViewOptionQueryParameter>,
        val nextPage: String?,
        val totalCount: Int,
        val title: String?,
        val lead: ComponentData<out ComponentDetail>?,
        val components: List<ComponentData<out ComponentDetail>>
    ) : FeedAction()

    /**
     * Holds both the id of the following page and the id of the page that was requested, and
     * either one may be null.
     */
    data class AppendPage(
        val data: List<ComponentData<out ComponentDetail>>,
        val nextPage: String?,
        val requestPageId: String?
    ) : FeedAction()
    /**
     * This and FeedLoadError are distinct payload-free objects, so a consumer can tell the two
     * failures apart.
     */
    data object PageLoadError : FeedAction()
    data object FeedLoadError : FeedAction()
    data object ClearPage : FeedAction()
    /**
     * Subscribing and unsubscribing both carry a FastcastEvent, which is IssueCrop under an import
     * alias.
     */
    data class SubscribedToComponentUpdates(val subscriptionInfo: FastcastEvent) : FeedAction()
    data class UnsubscribedFromComponentUpdates(val subscriptionInfo: FastcastEvent) : FeedAction()
    data class LayoutSectionError(val layoutSectionContent: EntityRef<LayoutSection>) : FeedAction()
    //endregion

    // region requestMenuAction
    data object ShowFilterMenu : FeedAction()
    /**
     * Each menu has its own show and dismiss object with no payload, so visibility is driven only
     * by which object arrives.
     */
    data object DismissFilterMenu : FeedAction()
    data object ShowViewMenu : FeedAction()
    data object DismissViewMenu : FeedAction()
    data object ShowSortMenu : FeedAction()
    data object DismissSortMenu : FeedAction()
    data object ShowDisplayOptionMenu : FeedAction()
    data object DismissDisplayOptionMenu : FeedAction()
    /**
     * The star projection lets any ComponentData fit here, whatever its detail type.
     */
    data class DownloadDialogShow(val componentData: ComponentData<*>) : FeedAction()
    data object DownloadDialogHide : FeedAction()

    // endregion
    data class OverflowMenuLoading(val componentData: ComponentData<*>) : FeedAction()
    /**
     * Bundles the component, the flag updatedData and its overflow entries, so the menu can be
     * shown in a single result.
     */
    data class OverflowMenuShow(
        val componentData: ComponentData<*>,
        val updatedData: Boolean,
        val overflowList: List<OverflowComponentDetail>
    ) : FeedAction()

    data object OverflowMenuHide : FeedAction()
    data class ComponentUpdateResult(val update: CardUpdate) : FeedAction()
    data class PersonalizationToast(val action: PersonalizationAction, val actionLifeCycle: ActionLifeCycle) :
        FeedAction()

    data class Navigate(val cardAction: ComponentAction) : FeedAction()
    data class InitializeConfiguration(val layoutSection: LayoutSection) : FeedAction()

    // region paywall actions
    data object ReturnFromPaywall : FeedAction()

    // endregion
    // region permission check actions
    data class RequestAndroidPermission(val androidPermission: AndroidPermission) : FeedAction()
    data object PermissionDialogDisplayed : FeedAction()
    data object DismissPermissionDialog : FeedAction()

    // endregion
    // region share action
    data class ShareIssue(val share: Share, val contentReference: EntityRef.EntityReference<*>) : FeedAction()

    // endregion
    data class PersonalizationUpdate(
        val progressMap: Map<PersonalizationAction, (p: Personalization) -> Personalization>
    ) : FeedAction() {
        /**
         * Wraps one action and its update function in a one-entry map, so PersonalizationUpdate(a,
         * f) equals PersonalizationUpdate(mapOf(a to f)). Because the map holds lambdas, two
         * updates are equal only when they hold the same function instances.
         */
        constructor(action: PersonalizationAction, updateFunction: (p: Personalization) -> Personalization) : this(
            mapOf(action to updateFunction)
        )
    }

    // region confirmation actions
    data class ShowConfirmationDialog(val contentAction: ContentAction?) : FeedAction()
    /**
     * Its pair, ShowConfirmationDialog, accepts a null ContentAction.
     */
    data object HideConfirmationDialog : FeedAction()

    // endregion
    data object DismissToast : FeedAction()
    /**
     * Paired with ComponentFocused, which carries no id.
     */
    data class FocusComponent(val componentId: String) : FeedAction()
    data object ComponentFocused : FeedAction()
}
