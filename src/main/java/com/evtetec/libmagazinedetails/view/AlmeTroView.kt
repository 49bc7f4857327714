/*
 * Shows the details screen for one magazine issue and turns user input on it into AlmeTroAction
 * intents. renderWithSavedState picks a render path from the view state's status. Initializing
 * stores the issue id, updates the share menu item and, depending on isDigital, either shows the
 * lead card with the card list or stretches the lead card over the whole app bar. The lead card's
 * buttons are rebuilt on each render from the bookmark and download states. Card taps, menu
 * clicks, dialog and bottom-sheet choices, retry, scroll saves and entitlement or identity changes
 * become intents, and most of them carry displayedIssueId. That id must therefore be assigned by a
 * render before any of those mappings run.
 */
package com.evtetec.libmagazinedetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setVisible
import com.evtetec.extensions.submitListSafely
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.libmagazinedetails.AlmeTroBottomSheetFragment
import com.evtetec.libmagazinedetails.AlmeTroColorIds
import com.evtetec.libmagazinedetails.AlmeTroDrawables
import com.evtetec.libmagazinedetails.AlmeTroIds
import com.evtetec.libmagazinedetails.AlmeTroStrings
import com.evtetec.libmagazinedetails.databinding.ActivityAlmeTroBinding
import com.evtetec.libmagazinedetails.viewmodel.model.BookmarkProcessingState
import com.evtetec.libmagazinedetails.viewmodel.model.BookmarkState
import com.evtetec.libmagazinedetails.viewmodel.model.DownloadState
import com.evtetec.libmagazinedetails.viewmodel.model.AlmeTroViewStateStatus
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper
import pinwheel.CardEvent
import pinwheel.PinwheelDataItem
import app.content5.ContentItem as CardData
import com.solrotix.application.pinwheel.model.MagazineTapType
import app.card3.LeadCardAction
import app.card3.CardActions as MagazineCardData
import app.card3.LeadCard as MagazineEntityLeadCardData
import com.google.android.material.appbar.AppBarLayout
import cards.VerticalSpacingDecoration
import app.dialog.DialogFactory
import app.dialog.ModalAction
import domain.entitlement.EntitlementSet
import app.event.Create
import app.event.Resume
import app.android.StringResources
import app.android.ThemedColorResolver
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import carddata.MagazineTapEvent
import ui.cards.CardAdapter
import app.magazine.state.AlmeTroViewState

/**
 * MVI view bound to ActivityAlmeTroBinding. It consumes AlmeTroViewState and emits AlmeTroAction,
 * and the base class is given savedStateKey for its saved state.
 */
class AlmeTroView(
    private val upNavigationRelay: Observable<Create>,
    private val activityHelper: ActivityHelper,
    private val toolbarHelper: ActionBarHelper,
    private val menuHelper: MenuHelper,
    private val stringHelper: StringResources,
    private val colorHelper: ThemedColorResolver,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (error: Throwable) -> Unit,
    private val pinwheelPagedAdapter: CardAdapter,
    private val scrollStateRelay: Observable<Resume>,
    private val menuItemEventPublisher: PublishSubject<AlmeTroAction>,
    private val fragmentManager: FragmentManager,
    private val entitlementRepository: EntitlementSet<*>,
    private val oneIdRepository: OneIdRepository,
    private val materialAlertModal: DialogFactory

) : AndroidBindingMviView<ActivityAlmeTroBinding, AlmeTroAction, AlmeTroViewState>(
    savedStateRegistry, savedStateKey, exceptionHandler
) {

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityAlmeTroBinding =
        ActivityAlmeTroBinding::inflate
    /**
     * Receives events from the lead card view, which gets it in bindData. createLeadCardEvents
     * turns these events into intents, separately from the recycler adapter's card events.
     */
    private val pinwheelEvents = PublishSubject.create<CardEvent>()
    /**
     * Assigned only in renderInitialize and renderError. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var displayedIssueId: String

    /**
     * A PROCESSING state wins over the bookmark flag. For example, BOOKMARKED plus PROCESSING
     * gives a spinner with no icon and NO_ACTION, so taps are ignored until processing ends.
     */
    private fun buildBookmarkState(
        bookmarkState: BookmarkState, bookmarkProcessingState: BookmarkProcessingState
    ): CardActionInfo {
        return if (bookmarkProcessingState == BookmarkProcessingState.PROCESSING) {
            CardActionInfo(
                null,
                MagazineTapType.NO_ACTION,
                stringHelper.getString(AlmeTroStrings.processing),
                showProgressBar = true
            )
        } else if (bookmarkState == BookmarkState.BOOKMARKED) {
            CardActionInfo(
                AlmeTroDrawables.bookmarked,
                MagazineTapType.UNBOOKMARK,
                stringHelper.getString(AlmeTroStrings.unBookmark)
            )
        } else {
            CardActionInfo(
                AlmeTroDrawables.bookmark,
                MagazineTapType.BOOKMARK,
                stringHelper.getString(AlmeTroStrings.bookmark)
            )
        }
    }

    /**
     * The tap type depends on isDigital, so a digital issue yields DOWNLOAD_DIGITAL and a print
     * replica yields DOWNLOAD_PRINT_REPLICA.
     */
    private fun buildDownloadPrompt(
        isDigital: Boolean
    ) = CardActionInfo(
        AlmeTroDrawables.download,
        if (isDigital) MagazineTapType.DOWNLOAD_DIGITAL else MagazineTapType.DOWNLOAD_PRINT_REPLICA,
        stringHelper.getString(AlmeTroStrings.download),
        colorHelper.getColor(AlmeTroColorIds.magazineSubtitleColor)
    )

    /**
     * Opens the download-permission dialog only when showDialog is true. Its button choices are
     * bound as intents for the dialog's own lifecycle.
     */
    private fun showDownloadDialog(showDialog: Boolean, isDigital: Boolean) {
        if (showDialog) {
            materialAlertModal.showDownloadPermission().let {
                // Negative closes the screen via NavigateBack. Positive emits Cancel first when
                // the dialog's checkbox is ticked, then the download for displayedIssueId with
                // true as its second argument. concat keeps that order.
                it.actions.flatMap<AlmeTroAction> { downloadPermissionAction ->
                        when (downloadPermissionAction) {
                            ModalAction.NegativeAction -> Observable.just(
                                AlmeTroAction.NavigateBack
                            )
                            ModalAction.PositiveAction -> {
                                Observable.concat(
                                    if (it.isChecked) Observable.just(
                                        AlmeTroAction.Cancel
                                    )
                                    else Observable.empty(),
                                    Observable.just(
                                        if (isDigital) {
                                            AlmeTroAction.DownloadDigital(
                                                displayedIssueId,
                                                true
                                            )
                                        } else {
                                            AlmeTroAction.DownloadPrintReplica(
                                                displayedIssueId,
                                                true
                                            )
                                        }
                                    )
                                )
                            }
                        }
                    }.bindIntents(it.lifecycle)
            }
        }
    }

    /**
     * The when over DownloadState is exhaustive, so adding a state requires a new branch here.
     * Only the in-progress and deleting states show a progress bar.
     */
    private fun buildDownloadState(
        downloadState: DownloadState, isDigital: Boolean
    ): CardActionInfo {
        return when (downloadState) {
            DownloadState.CAN_BE_DOWNLOADED -> buildDownloadPrompt(isDigital)
            DownloadState.DOWNLOAD_IN_PROGRESS -> {
                CardActionInfo(
                    AlmeTroDrawables.stop,
                    if (isDigital) MagazineTapType.STOP_DIGITAL_DOWNLOAD else MagazineTapType.STOP_PRINT_REPLICA_DOWNLOAD,
                    stringHelper.getString(AlmeTroStrings.stopDownload),
                    colorHelper.getColor(AlmeTroColorIds.magazineSubtitleColor),
                    true
                )
            }
            DownloadState.DOWNLOAD_COMPLETE -> {
                CardActionInfo(
                    AlmeTroDrawables.delete,
                    if (isDigital) MagazineTapType.DELETE_DIGITAL_DOWNLOAD else MagazineTapType.DELETE_PRINT_REPLICA_DOWNLOAD,
                    stringHelper.getString(AlmeTroStrings.deleteDownload),
                    colorHelper.getColor(AlmeTroColorIds.magazineSubtitleColor)
                )
            }
            // The error state reuses the plain download tap types, so tapping the retry label
            // starts a new download. It is the only state drawn in the title color.
            DownloadState.ERROR -> {
                CardActionInfo(
                    AlmeTroDrawables.error,
                    if (isDigital) MagazineTapType.DOWNLOAD_DIGITAL else MagazineTapType.DOWNLOAD_PRINT_REPLICA,
                    stringHelper.getString(AlmeTroStrings.retry),
                    colorHelper.getColor(AlmeTroColorIds.magazineTitleColor)
                )
            }
            // While deleting, there is no icon and the tap type is NO_ACTION, so taps fall through
            // to Dismiss in createLeadCardEvents.
            DownloadState.DOWNLOAD_DELETING -> {
                CardActionInfo(
                    null,
                    MagazineTapType.NO_ACTION,
                    stringHelper.getString(AlmeTroStrings.deleting),
                    colorHelper.getColor(AlmeTroColorIds.magazineSubtitleColor),
                    true
                )
            }
        }
    }

    /**
     * Finds a sheet that is already shown by its tag, for example one restored with the fragment
     * manager. Any other fragment type under that tag gives null.
     */
    private fun findBottomSheet() =
        fragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) as? AlmeTroBottomSheetFragment

    /**
     * Only lead-card data is replaced. Any other item is returned as the same instance.
     */
    private fun withActionStates(
        pinwheelDataItem: PinwheelDataItem<CardData>,
        bookmarkStateInfo: CardActionInfo,
        downloadStateInfo: CardActionInfo
    ): PinwheelDataItem<CardData> {
        return if (pinwheelDataItem.data is MagazineEntityLeadCardData) {
            PinwheelDataItem(
                data = createLeadCardData(pinwheelDataItem, bookmarkStateInfo, downloadStateInfo),
                itemAdapter = pinwheelDataItem.itemAdapter
            )
        } else {
            pinwheelDataItem
        }
    }

    /**
     * The unchecked cast holds only because withActionStates checked the data type first.
     * Delegation keeps every other property of the original card.
     */
    private fun createLeadCardData(
        pinwheelDataItem: PinwheelDataItem<CardData>,
        bookmarkStateInfo: CardActionInfo,
        downloadStateInfo: CardActionInfo
    ): MagazineEntityLeadCardData {
        val leadCardData = (pinwheelDataItem as PinwheelDataItem<MagazineEntityLeadCardData>).data
        return object : MagazineEntityLeadCardData by leadCardData {
            /**
             * The primary action shows the download state. If the card has no primary action, it
             * stays null and the download state is dropped.
             */
            override val primaryAction: LeadCardAction? = leadCardData.primaryAction?.copy(
                text = downloadStateInfo.text,
                icon = downloadStateInfo.icon,
                tapType = downloadStateInfo.tapType,
                showProgressBar = downloadStateInfo.showProgressBar,
                color = downloadStateInfo.color
            )

            /**
             * The tertiary action shows the bookmark state. Its color is not overridden, so it
             * keeps the card's own color.
             */
            override val tertiaryAction: LeadCardAction? = leadCardData.tertiaryAction?.copy(
                text = bookmarkStateInfo.text,
                icon = bookmarkStateInfo.icon,
                tapType = bookmarkStateInfo.tapType,
                showProgressBar = bookmarkStateInfo.showProgressBar
            )
        }
    }

    private fun createLeadCardEvents(): Observable<AlmeTroAction> =
        pinwheelEvents.map {
            // Events that are not tap events, and taps with null data, give a null tapEvent and so
            // Dismiss. Non-null data of another type throws ClassCastException.
            val tapEvent = (it as? CardEvent.CardTappedEvent<*>)?.data as MagazineTapEvent?
            when (tapEvent?.tapType) {
                MagazineTapType.DOWNLOAD_DIGITAL -> {
                    AlmeTroAction.DownloadDigital(displayedIssueId, false)
                }
                MagazineTapType.DOWNLOAD_PRINT_REPLICA -> {
                    AlmeTroAction.DownloadPrintReplica(
                        displayedIssueId,
                        false
                    )
                }
                MagazineTapType.DELETE_DIGITAL_DOWNLOAD -> {
                    // The delete tap types do not emit a delete intent. They open the confirmation
                    // bottom sheet as a side effect of this map and emit Dismiss.
                    openBottomSheet(displayedIssueId, true)
                    AlmeTroAction.Dismiss
                }
                MagazineTapType.DELETE_PRINT_REPLICA_DOWNLOAD -> {
                    openBottomSheet(displayedIssueId, false)
                    AlmeTroAction.Dismiss
                }
                MagazineTapType.STOP_DIGITAL_DOWNLOAD -> {
                    AlmeTroAction.StopDigitalDownload(displayedIssueId)
                }
                MagazineTapType.STOP_PRINT_REPLICA_DOWNLOAD -> {
                    AlmeTroAction.StopPrintReplicaDownload(displayedIssueId)
                }
                MagazineTapType.BOOKMARK -> AlmeTroAction.Bookmark(displayedIssueId)
                MagazineTapType.UNBOOKMARK -> AlmeTroAction.UnBookmark(displayedIssueId)
                // The !! cannot fail here, because matching PAGE_VIEW means tapEvent was non-null.
                MagazineTapType.PAGE_VIEW -> AlmeTroAction.OpenArticleViewer(
                    tapEvent!!.cardData
                )
                else -> AlmeTroAction.Dismiss
            }
        }

    /**
     * Returning true marks the click as handled. The intent reaches the screen through
     * menuItemEventPublisher, which is one of the intent sources.
     */
    private fun createMenuClickListener(intent: AlmeTroAction) =
        MenuItem.OnMenuItemClickListener {
            menuItemEventPublisher.onNext(intent)
            true
        }

    /**
     * Scroll state is restored after renderInitialize has set up the list, so the layout manager
     * applies it to the list that was just submitted.
     */
    private fun renderReinitialize(viewState: AlmeTroViewState) {
        renderInitialize(viewState)
        viewState.scrollState?.let { binding.almeTroRecyclerView.layoutManager?.onRestoreInstanceState(it) }
    }

    /**
     * The item spacing is 16dp converted to pixels. For example, at density 2.0 it is 32 px, and
     * at 2.625 it is 42 px after truncation.
     */
    private fun setupRecyclerView() {
        binding.almeTroRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pinwheelPagedAdapter
            addItemDecoration(VerticalSpacingDecoration((resources.displayMetrics.density * 16).toInt()))
        }
    }

    private fun renderFullLeadCard(viewState: AlmeTroViewState) {
        renderLeadCard(viewState)
        submitLeadCards(viewState.list)
    }

    /**
     * Stores the id so that Retry intents from the error layout refer to this issue.
     */
    private fun renderError(viewState: AlmeTroViewState) {
        displayedIssueId = viewState.issueId
        binding.errorStateLayout.setVisible()
    }

    /**
     * Does nothing when leadCard is null, so neither the dialog nor the card buttons are updated.
     * The dialog check runs on every render that reaches this point.
     */
    private fun renderLeadCard(viewState: AlmeTroViewState) {
        viewState.leadCard?.let {
            showDownloadDialog(viewState.showDownloadDialog, viewState.isDigital)

            binding.magazineLeadCardView.bindData(
                withActionStates(
                    it,
                    buildBookmarkState(viewState.bookmarkState, viewState.bookmarkProcessingState),
                    buildDownloadState(viewState.downloadState, viewState.isDigital)
                ),
                pinwheelEvents,
                true
            )
        }
    }

    /**
     * Print-replica layout. The app bar and collapsing toolbar fill the parent, and the rounded
     * corners and the list are hidden, so no list is submitted on this path.
     */
    private fun renderFullBleedLayout(viewState: AlmeTroViewState) {
        renderLeadCard(viewState)
        val appBarLayoutParams = binding.appBar.layoutParams as? CoordinatorLayout.LayoutParams
        appBarLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        appBarLayoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        //turn off swiping to collapse the appbar
        (appBarLayoutParams?.behavior as? AppBarLayout.Behavior)?.setDragCallback(NoDragAppBarBehavior())
        val collapsingToolbarLayoutParams = binding.collapsingToolbar.layoutParams
        collapsingToolbarLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        collapsingToolbarLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.roundedCorners.setGone()
        binding.almeTroRecyclerView.setGone()
    }

    /**
     * The id is assigned before updateMenu, because createMenuListener builds the Share intent
     * from displayedIssueId.
     */
    private fun renderInitialize(viewState: AlmeTroViewState) {
        displayedIssueId = viewState.issueId
        updateMenu(viewState)
        if (viewState.isDigital) {
            renderFullLeadCard(viewState)
        } else {
            renderFullBleedLayout(viewState)
        }
    }

    /**
     * The teaser is used as the shared URL and the headline as the title. A null card or a null or
     * empty teaser gives a listener that returns false and emits nothing.
     */
    private fun createMenuListener(
        data: MagazineEntityLeadCardData?
    ) = data?.teaser
        ?.takeIf { !it.isNullOrEmpty() }
        ?.let { createShareIntent(data.headline, it) }
        ?.let(::createMenuClickListener)
        ?: MenuItem.OnMenuItemClickListener { false }

    private fun createShareIntent(title: String, shareUrl: String): AlmeTroAction.Share =
        AlmeTroAction.Share(title, shareUrl, displayedIssueId)

    /**
     * The sheet's intents are bound before show. The tag lets findBottomSheet re-bind the same
     * sheet later.
     */
    private fun openBottomSheet(issueId: String, isDigital: Boolean) {
        AlmeTroBottomSheetFragment()
            .apply { setIssue(issueId, isDigital) }
            .bindSheetIntents()
            .show(fragmentManager, BOTTOM_SHEET_TAG)
    }

    /**
     * The list goes to the adapter through submitListSafely with an empty completion callback, and
     * a null list is passed on as it is.
     */
    private fun submitLeadCards(list: List<PinwheelDataItem<CardData>>?) {
        pinwheelPagedAdapter.submitListSafely(list) {}
    }

    /**
     * Any status other than LOADING counts as loaded here, so the item is shown only then and only
     * when the teaser is non-empty. The listener is rebuilt on each call.
     */
    private fun updateMenu(viewState: AlmeTroViewState) {
        val data = viewState.leadCard?.data as? MagazineEntityLeadCardData

        menuHelper.updateMenuItems(
            MenuHelper.MenuItemProperties(
                id = AlmeTroIds.shareMenuItem,
                // show share button once the page is loaded.
                showItem = viewState.status != AlmeTroViewStateStatus.LOADING
                    && data?.teaser?.isNotEmpty() == true,
                clickListener = createMenuListener(data)
            )
        )
    }

    /**
     * Returns the same fragment so that the call can be chained before show. Its events are bound
     * for the fragment's lifecycle.
     */
    private fun AlmeTroBottomSheetFragment.bindSheetIntents() = also {
        eventsObservable.bindIntents(lifecycle)
    }

    /**
     * The error layout is hidden at the start of every render, so only the ERROR status leaves it
     * visible. BOOKMARK and DOWNLOAD refresh only the lead card, not the list, and other statuses
     * draw nothing.
     */
    override fun renderWithSavedState(viewState: AlmeTroViewState, savedState: Bundle?) {
        binding.errorStateLayout.setGone()
        when (viewState.status) {
            AlmeTroViewStateStatus.INITIALIZE_DIGITAL -> renderInitialize(viewState)
            AlmeTroViewStateStatus.INITIALIZE_PRINT_REPLICA -> renderInitialize(viewState)
            AlmeTroViewStateStatus.ERROR -> renderError(viewState)
            AlmeTroViewStateStatus.REINITIALIZE -> renderReinitialize(viewState)
            AlmeTroViewStateStatus.LOADING -> updateMenu(viewState)
            AlmeTroViewStateStatus.BOOKMARK -> renderLeadCard(viewState)
            AlmeTroViewStateStatus.DOWNLOAD -> renderLeadCard(viewState)
            else -> return
        }
    }

    /**
     * The getter builds a new list on each access. The scroll-state source reads the layout
     * manager's state at the moment each Resume event arrives.
     */
    override val intentSources: List<Observable<out AlmeTroAction>> get() = listOf(
        scrollStateRelay.map { AlmeTroAction.SaveScrollState(binding.almeTroRecyclerView.layoutManager?.onSaveInstanceState()) },
        menuItemEventPublisher,
        pinwheelPagedAdapter.observeCardEvents()
            .ofType(CardEvent.CardTappedEvent::class.java)
            .map {
                if (it.data is MagazineCardData) {
                    AlmeTroAction.OpenArticleViewer(it.data as CardData)
                } else {
                    AlmeTroAction.OpenArticleViewer(it.data as CardData)
                }
            },

        createLeadCardEvents(),

        binding.errorStateLayout.getRetryEvents().map { AlmeTroAction.Retry(displayedIssueId) },
        Observable.combineLatest(
            entitlementRepository.entitlementsFlow().distinctUntilChanged(),
            oneIdRepository.state,
            { _, _ -> Unit }
        ).take(1).map { AlmeTroAction.Refresh(displayedIssueId) }
    )

    /**
     * The base setup runs first. Up-navigation events call goBack, and a bottom sheet that already
     * exists gets its intents bound again.
     */
    override fun onBound() {
        super.onBound()
        toolbarHelper.showUpOnly()
        upNavigationRelay.subscribe { activityHelper.goBack() }.track()
        setupRecyclerView()
        findBottomSheet()?.bindSheetIntents()
    }

    /**
     * Returning false from canDrag stops the user from dragging the full-screen app bar to
     * collapse it.
     */
    private class NoDragAppBarBehavior : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout) = false
    }

    companion object {
        /**
         * The shared fragment tag is used by openBottomSheet when showing the sheet and by
         * findBottomSheet when looking it up.
         */
        private const val BOTTOM_SHEET_TAG: String = "AlmeTroBottomSheetFragment"
    }
}
