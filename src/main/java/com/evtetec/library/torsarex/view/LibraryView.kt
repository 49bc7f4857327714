package com.evtetec.library.torsarex.view

import app.ui.cards.CardDiffAdapter
import app.ui.cards.CardListAdapter
import library.LibraryFilterEvent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import ui.cards.CardAdapter
import com.evtetec.commerce.container.CommerceContainerFragment
import com.evtetec.commerce.container.createResultIntent
import com.evtetec.commerce.container.newContainerFragment
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.eventdispatch.DispatchedEventNode
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.submitListSafely
import com.evtetec.extensions.showOrGone
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.library.R
import com.evtetec.library.enums.BookmarkLoadingState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import app.library2.LibraryCardData
import app.library2.LibraryFilterCardData
import com.evtetec.library.torsarex.enums.LibraryErrorType
import com.evtetec.library.torsarex.viewmodel.LibraryDestination
import com.evtetec.library.torsarex.viewmodel.LibraryState
import com.evtetec.library.torsarex.viewmodel.LibraryViewState
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.model.core.DownloadState
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.widget.error.ErrorView
import app.content5.ContentItem as CardData
import app.content5.Identifiable
import app.content5.IssueContent
import app.content5.PhotoContent
import app.content5.PhotoGalleryContent
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import empty.state.LibraryConfiguration
import app.ui.binding.ScreenContentBinding
import app.adapters.AdaptersByClass
import app.content3.DownloadContent
import domain.entitlement.EntitlementSet
import app.event.BackPressed
import app.event.EventFilter
import app.event.EventNodeProvider
import app.event.Pause
import app.android.SnackbarHelper
import app.android.StringResources
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import content.ParentContent
import app.dialog.DialogFactory
import app.dialog.ModalAction
import app.dialog.ModalDialogFragment
import app.librarycard.LibraryApplyFiltersCardData
import app.librarycard.LibrarySortCardData
import app.page.Page2
import container.CommerceContainer
import pinwheel.CardEvent as PinwheelCardEvent
import pinwheel.PinwheelDataItem
import app.ui.recyclerdecor.IndexedDividerDecoration
import app.ui.recyclerdecor.PreInflation
import sheet.LibraryFilterBottomSheetFragment
import library.ui.LibraryOverflowBottomSheetFragment
import library.ui.newInstance as newLibraryOverflowBottomSheet
import sortsheet.LibrarySortBottomSheetFragment
import ui.text2.resolveValueText
import app.collection.items.ParentItemFactory

class LibraryView(
    private val bookmarkUpdateObservable: Observable<BookmarkUpdate>,
    private val childFragmentManager: FragmentManager,
    private val materialAlertModal: DialogFactory,
    private val adapterDelegate: AdaptersByClass,
    private val preInflateViews: PreInflation,
    private val libraryAdapter: CardDiffAdapter,
    private val inlineAdapter: CardListAdapter,
    private val toolbarHelper: ActionBarHelper,
    private val snackBarHelper: SnackbarHelper,
    private val oneIdRepository: OneIdRepository,
    private val entitlementRepository: EntitlementSet<*>,
    private val libraryConfiguration: LibraryConfiguration,
    private val stringHelper: StringResources,
    private val viewIssueTransformer: ParentItemFactory,
    private val courier: SendingCourier,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit

) : AndroidBindingMviView<ScreenContentBinding, LibraryViewAction, LibraryViewState>(savedStateRegistry, savedStateKey, exceptionHandler), EventNodeProvider {

    private lateinit var compositeDisposable: CompositeDisposable

    private val sortClickListener = View.OnClickListener { onSortClicked(it) }

    private val filterClickListener = View.OnClickListener { onFilterClicked(it) }
    /**
     * True while the current page is an InnerPage. It is set on every render and read by the back
     * handler.
     */
    private var filterClickListener_enabled = false

    /* Reports the applied filters to the courier, skipping the first emission */
    private val filterEvents = PublishSubject.create<List<Identifiable>>().apply {
        // The first list of applied filters, computed on the first category render, is not
        // reported. Every later render of the category page reports its list, even when it has not
        // changed.
        hide()
            .skip(1)
            .subscribe { courier.send(LibraryFilterEvent(it)) }
            .track()
    }

    private var selectedItem: PinwheelDataItem<CardData>? = null

    private var scrollToTopPending = false
    private lateinit var pageData: Map<Page2, Page2.ListState>
    private lateinit var currentPage: Pair<Page2, Page2.ListState>

    /**
     * The ExitScreen action is dispatched only while the current page is an InnerPage. On the main
     * page back is not acted on here.
     */
    private val backPressedNode: DispatchedEventNode<BackPressed> = DispatchedEventNode.MultiChild.MultiChildRoot<BackPressed> {
        // handle back if in inner list
        filterClickListener_enabled.also { inList ->
            if (inList) produceIntent(LibraryViewAction.ExpandFilters)
        }
    }

    private val eventHandler = object : EventFilter {
        override fun matches(event: MviEvent): Boolean = when (event) {
            // A Pause event always matches, and matching dispatches a Reload as a side effect.
            Pause -> true.also {
                produceIntent(LibraryViewAction.OpenSearch)
            }

            else -> false
        }
    }

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ScreenContentBinding = ScreenContentBinding::inflate

    private val filterSortLayout: ConstraintLayout
        get() = binding.header.appBar.includedHeader.content.root
    private val itemCountView: MaterialTextView
        get() = binding.header.appBar.includedHeader.content.titleView
    private val filterButton: LinearLayout
        get() = binding.header.appBar.includedHeader.content.listLayout
    private val filterLabel: MaterialTextView
        get() = binding.header.appBar.includedHeader.content.subtitleView
    private val filterSortBar: ConstraintLayout
        get() = binding.header.appBar.includedHeader.root
    private val sortButton: LinearLayout
        get() = binding.header.appBar.includedHeader.content.footerLayout

    private val appBar: AppBarLayout
        get() = binding.header.appBar.root

    private val toolbarTitle: MaterialTextView
        get() = binding.header.appBar.titleView

    private val innerLayout: RecyclerView
        get() = binding.header.content.sectionFour.root
    private val mainLayout: RecyclerView
        get() = binding.header.content.sectionTwo.root
    private val emptyLayout: ConstraintLayout
        get() = binding.header.content.contentHeader.root
    private val errorLayout: FrameLayout
        get() = binding.header.content.sectionOne.root
    private val errorView: ErrorView
        get() = binding.header.content.sectionOne.errorView
    private val loadingLayout: FrameLayout
        get() = binding.header.content.sectionThree.root

    private fun findOverflowBottomSheet(): LibraryOverflowBottomSheetFragment? = (childFragmentManager.findFragmentByTag("com.evtetec.library.LibraryOverflowBottomSheetFragment") as? LibraryOverflowBottomSheetFragment)

    private fun findFilterBottomSheet(): LibraryFilterBottomSheetFragment? = (childFragmentManager.findFragmentByTag("com.evtetec.library.LibraryFilterBottomSheetFragment") as? LibraryFilterBottomSheetFragment)

    private fun findSortBottomSheet(): LibrarySortBottomSheetFragment? = (childFragmentManager.findFragmentByTag("com.evtetec.library.LibrarySortBottomSheetFragment") as? LibrarySortBottomSheetFragment)

    private fun toCardClickAction(event: PinwheelCardEvent.CardTappedEvent<*>): LibraryViewAction {
        val cardData = event.data as CardData

        // A tap opens the overflow menu only when the card is a LibraryCardData whose
        // overflowState is STATE_EXPANDED. Every other tap, including taps on cards of other
        // types, launches the item.
        return when ((cardData as? LibraryCardData)?.overflowState == LibraryBottomSheetExpandedState.STATE_EXPANDED) {
            true -> LibraryViewAction.ShowOverflowMenu(cardData.id, cardData.contentType)
            false -> LibraryViewAction.LaunchLibraryItem(cardData)
        }
    }

    fun getEventHandler(): EventFilter = eventHandler

    override fun eventNode(): DispatchedEventNode<BackPressed> = backPressedNode

    override val intentSources: List<Observable<out LibraryViewAction>>
        get() = listOf(
            /* User bookmark changes intent */
            bookmarkUpdateObservable.flatMap { bookmarkChangeIntent(it) },

            /* Library Interaction intent (Main RecyclerView) */
            libraryAdapter.observeCardEvents().ofType(PinwheelCardEvent.CardTappedEvent::class.java).map { event -> toCardClickAction(event) },

            /* Library Interaction intent (Inner RecyclerView) */
            inlineAdapter.observeCardEvents().ofType(PinwheelCardEvent.CardTappedEvent::class.java).map { event -> toCardClickAction(event) },

            /* Reload when entitlements or the OneID state change */
            Observable.combineLatest(
                entitlementRepository.entitlementsFlow().hide(),
                oneIdRepository.state,
                BiFunction<Any?, Any?, Unit> { _, _ -> }
            )
                .skip(1)
                .map { LibraryViewAction.OpenSearch },

            /* Error retry intent */
            errorView.getRetryEvents().map { LibraryViewAction.OpenSearch }
        )

    override fun renderWithSavedState(viewState: LibraryViewState, bundle: Bundle?) {
        // A state without pages is ignored. pageData and currentPage stay uninitialized until the
        // first state that has pages arrives.
        if (viewState.pageData.isEmpty()) return
        pageData = viewState.pageData
        // The previous page is captured before it is overwritten so applyPageChange can compare
        // the old and new list states. On the first render there is no previous page, so no scroll
        // is requested.
        val oldPage = if (::currentPage.isInitialized) currentPage else null
        currentPage = viewState.currentPageEntry
        oldPage?.let { applyPageChange(it.second, currentPage.second) }
        filterClickListener_enabled = currentPage.first is Page2.InnerPage
        // The up button is hidden on every render and shown again only for a non-empty inner page.
        toolbarHelper.hideNavigation()
        when (val state = viewState.state) {
            is LibraryState.Error -> showErrorState(state.errorType)
            is LibraryState.ErrorNonSub -> showCommerceContainer(state.commerceContainer)
            is LibraryState.IdleState -> renderListState(viewState)
        }
    }

    private fun renderListState(viewState: LibraryViewState) {
        when (currentPage.second) {
            is Page2.ListState.ListEmpty -> showLoadingState()
            is Page2.ListState.ListLoading -> showErrorLayout()
            is Page2.ListState.ListLoaded -> renderLoadedPage(viewState)
        }
    }

    private fun renderLoadedPage(viewState: LibraryViewState) {
        val (page, pageState) = currentPage
        require(pageState is Page2.ListState.ListLoaded)
        when (page) {
            is Page2.MainPage -> renderCategoryPage(viewState)
            is Page2.InnerPage -> renderFilteredPage(viewState)
        }
        // The download dialog opens on each loaded render whose dialogs include a Download entry.
        (viewState.downloadDialogState as? LibraryDestination.Show)?.let { showDownloadDialog(it) }
    }

    private fun applyPageChange(before: Page2.ListState, after: Page2.ListState) {
        /* Scroll back to the top once the applied filters or the sort options change */
        if (before is Page2.ListState.ListLoaded && after is Page2.ListState.ListLoaded) {
            // The flag is sticky and is cleared only after a list reaches the main adapter. A sort
            // change counts only when the old page already had sort options, so options first
            // arriving (empty to filled) do not scroll.
            scrollToTopPending = scrollToTopPending ||
                before.appliedFilters != after.appliedFilters ||
                (before.sortOptions.isNotEmpty() && before.sortOptions != after.sortOptions)
        }
    }

    private fun showEmptyState() {
        showEmptyLayout()
        binding.header.content.contentHeader.titleText.apply {
            // emptyLayoutTitle and emptyLayoutMessage must each hold at least one entry, or
            // indexing throws.
            text = libraryConfiguration.emptyTitleStringResource[0].resolveValueText(context)
        }
        binding.header.content.contentHeader.valueText.apply {
            text = libraryConfiguration.emptyMessageStringResource[0].resolveValueText(context)
        }
        showOverflowSheet(LibraryBottomSheetExpandedState.STATE_HIDDEN)
    }

    private fun showEmptyLayout() {
        hideAllLayouts()
        emptyLayout.show()
        loadingLayout.gone()
        errorLayout.gone()
        mainLayout.gone()
        innerLayout.gone()
    }

    /* Shows the library content and hides the full screen loading and commerce layouts */
    private fun hideAllLayouts() {
        binding.header.root.show()
        binding.footerPanel.root.gone()
        binding.detailPanel.root.gone()
    }

    private fun showErrorLayout() {
        hideAllLayouts()
        errorLayout.show()
        appBar.show()
        filterSortBar.gone()
        emptyLayout.gone()
        loadingLayout.gone()
        mainLayout.gone()
        innerLayout.gone()
    }

    private fun showErrorState(type: LibraryErrorType) {
        hideAllLayouts()
        when (type) {
            // Snackbar errors dispatch DismissError at once so the error status clears. A full
            // storage waits for the positive button instead. Other error types only show the
            // library content.
            LibraryErrorType.BOOKMARK -> showBookmarkError()
            LibraryErrorType.DOWNLOAD -> showDownloadError()
            LibraryErrorType.OFFLINE -> showOfflineError()
            LibraryErrorType.STORAGE_FULL -> showStorageFullError()
            else -> {}
        }
    }

    private fun showLoadingState() {
        showLoadingLayout()
        showOverflowSheet(LibraryBottomSheetExpandedState.STATE_HIDDEN)
    }

    private fun showLoadingLayout() {
        binding.header.root.gone()
        binding.footerPanel.root.show()
        binding.detailPanel.root.gone()
        // The filter and sort row is hidden during loading and shown again by showResultsState.
        filterSortLayout.gone()
    }

    /* ==============*/
    /*  INNER PAGE  */
    /* ==============*/

    private fun renderFilteredPage(viewState: LibraryViewState) {
        val (page, pageState) = currentPage
        require(page is Page2.InnerPage)
        require(pageState is Page2.ListState.ListLoaded)

        showInnerLayout()
        when {
            // On an empty inner page, the empty state replaces the inner layout shown just before.
            pageState.data.isEmpty() -> showEmptyState()
            else -> {
                toolbarHelper.showUpButton()
                filterSortBar.gone()
                toolbarTitle.apply {
                    text = page.parentTitle
                }
                /* The page items followed by the items of the parent content */
                submitListToInnerAdapter(
                    pageState.data.map { it.first } + viewIssueTransformer.createParentItem(page.parentId, viewState.isNetworkConnected)
                )
                renderSortAndCount(viewState)
            }
        }
    }

    /* ==============*/
    /*  CATEGORY PAGE  */
    /* ==============*/

    private fun renderCategoryPage(viewState: LibraryViewState) {
        val (_, pageState) = currentPage
        require(pageState is Page2.ListState.ListLoaded)

        showResultsState()
        toolbarTitle.setText(R.string.category)
        updateFilterHeader(pageState)
        renderSortAndCount(viewState)

        // The category list is filtered here by the applied filters. The page data itself is not
        // changed.
        val filteredData = filterPagesByApplied(pageState.data, pageState.appliedFilters).map { it.first }
        when {
            filteredData.isNotEmpty() -> {
                itemCountView.show()
                // The count is passed twice: once to pick the plural form and once as the format
                // argument, e.g. 3 selects the "other" form and prints 3.
                itemCountView.text = stringHelper.getPluralString(R.plurals.library_issue_results_format, filteredData.size, filteredData.size)

                submitListToLibraryAdapter(filteredData)

                // The click listeners are attached only when filtered results exist.
                sortButton.setOnClickListener(sortClickListener)
                filterButton.setOnClickListener(filterClickListener)
            }

            else -> {
                itemCountView.gone()
                showEmptyState()
            }
        }
    }

    private fun showDownloadError() {
        snackBarHelper.showStringResource(binding.header.root, R.string.library_issue_download_failed)
        produceIntent(LibraryViewAction.ExitScreen)
    }

    private fun showBookmarkError() {
        snackBarHelper.showStringResource(binding.header.root, R.string.library_bookmark_failed)
        produceIntent(LibraryViewAction.ExitScreen)
    }

    private fun showOfflineError() {
        snackBarHelper.showStringResource(binding.header.root, R.string.library_offline_message)
        produceIntent(LibraryViewAction.ExitScreen)
    }

    private fun showStorageFullError() {
        val dialog = materialAlertModal.showStorageFull()
        dialog.actions
            .ofType(ModalAction.PositiveAction::class.java)
            .map(PositiveActionToExitScreen)
            .bindIntents(dialog.lifecycle)
    }

    private fun showDownloadDialog(download: LibraryDestination.Show) {
        val dialog = materialAlertModal.showDownloadPermission()
        dialog.actions.flatMap(DownloadDialogActions(dialog, download)).bindIntents(dialog.lifecycle)
    }

    private fun showOverflowSheet(
        state: LibraryBottomSheetExpandedState,
        bookmarkLoadingState: BookmarkLoadingState = BookmarkLoadingState.NONE,
        item: PinwheelDataItem<CardData>? = null
    ) {
        // The selected item is replaced on every call. Hiding the sheet passes no item, so it
        // becomes null.
        selectedItem = item
        when (state == LibraryBottomSheetExpandedState.STATE_EXPANDED) {
            true -> showOverflowFragment(bookmarkLoadingState, item)
            false -> {
                val sheet = childFragmentManager.findFragmentByTag("com.evtetec.library.LibraryOverflowBottomSheetFragment") as? LibraryOverflowBottomSheetFragment
                // The sheet is dismissed only while its dialog is showing, so repeated hidden
                // states do nothing.
                if (sheet != null && sheet.dialog?.isShowing == true) {
                    sheet.dismiss()
                }
            }
        }
    }

    private fun showOverflowFragment(state: BookmarkLoadingState, item: PinwheelDataItem<CardData>?) {
        val cardData = item?.data as? LibraryCardData
        // An existing sheet is rebound to the tapped card; otherwise a new one is created and its
        // events are wired. Without card data, the sheet already in the fragment manager is reused
        // without rebinding.
        val sheet = cardData?.let { resolvePageState(it, state) } ?: findOverflowBottomSheet()
        /* Only show the sheet when it is not already showing */
        sheet
            ?.takeIf { it.dialog?.isShowing != true }
            ?.show(childFragmentManager, "com.evtetec.library.LibraryOverflowBottomSheetFragment")
    }

    private fun resolvePageState(cardData: LibraryCardData, bookmarkLoadingState: BookmarkLoadingState): LibraryOverflowBottomSheetFragment {
        val sheet = findOverflowBottomSheet()
        return when (sheet != null) {
            true -> {
                sheet.bind(
                    cardData.id,
                    cardData.headline,
                    cardData.isDownloadable,
                    cardData.downloadState,
                    cardData.bookmarkState,
                    bookmarkLoadingState,
                    cardData.shareUrl
                )
                sheet
            }

            else -> newLibraryOverflowBottomSheet(
                cardData.id,
                cardData.headline,
                cardData.isDownloadable,
                cardData.downloadState,
                cardData.bookmarkState,
                bookmarkLoadingState,
                cardData.shareUrl
            ).also { mapOverflowCard(it) }
        }
    }

    private fun updateSortSheet(state: LibraryBottomSheetExpandedState, sortData: List<PinwheelDataItem<CardData>>) {
        // The sheet gets data only when it is expanded and there are sort options. Otherwise
        // SortSheetClosed is dispatched only if a visible sheet was actually dismissed, so renders
        // do not repeat it.
        when (sortData.isNotEmpty() && state == LibraryBottomSheetExpandedState.STATE_EXPANDED) {
            true -> {
                findSortBottomSheet()?.setData(sortData)
            }

            false -> {
                if (findSortBottomSheet()?.dialog?.isShowing == true) {
                    findSortBottomSheet()?.dismiss()
                    produceIntent(LibraryViewAction.Logout)
                }
            }
        }
    }

    private fun updateFilterHeader(state: Page2.ListState.ListLoaded) {
        val selected = state.appliedFilters.count { (it.data as? LibraryFilterCardData)?.selected == true }

        filterLabel.text = when (selected > 0) {
            true -> stringHelper.getFormattedString(R.string.library_issue_num_filter_called, selected)
            false -> stringHelper.getString(R.string.library_issue_filter_called)
        }

        // The filter and sort bar appears only when the page holds more than one item.
        filterSortBar.showOrGone(state.data.size > 1)
    }

    private fun submitListToLibraryAdapter(list: List<PinwheelDataItem<CardData>>) {
        libraryAdapter.submitListSafely(list) {
            // The pending scroll runs after the diff is applied, so position 0 refers to the new
            // list.
            if (scrollToTopPending) {
                mainLayout.scrollToPosition(0)
                scrollToTopPending = false
            }

            when (list.isEmpty()) {
                true -> showEmptyLayout()
                else -> showResultsState()
            }
        }
    }

    private fun showResultsState() {
        hideAllLayouts()
        errorLayout.gone()
        emptyLayout.gone()
        loadingLayout.gone()
        mainLayout.show()
        innerLayout.gone()
        filterSortLayout.show()
    }

    private fun showInnerLayout() {
        hideAllLayouts()
        errorLayout.gone()
        emptyLayout.gone()
        loadingLayout.gone()
        mainLayout.gone()
        innerLayout.show()
    }

    private fun showScrollLayout() {
        binding.header.root.gone()
        binding.footerPanel.root.gone()
        binding.detailPanel.root.show()
    }

    private fun showCommerceContainer(container: CommerceContainer) {
        showScrollLayout()
        val fragment = childFragmentManager.findFragmentById(binding.detailPanel.fragmentContainer.id) as? CommerceContainerFragment
        when {
            // A commerce fragment that is already added receives the new container as an intent.
            // Otherwise a new fragment replaces whatever fills the container.
            fragment != null && fragment.isAdded -> fragment.dispatchIntent(createResultIntent(container))
            else -> {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    binding.detailPanel.fragmentContainer.id,
                    newContainerFragment(container)
                )

                // commit() runs the replace asynchronously, after this render returns.
                transaction.commit()
            }
        }
        showOverflowSheet(LibraryBottomSheetExpandedState.STATE_HIDDEN)
    }

    private fun submitListToInnerAdapter(list: List<PinwheelDataItem<CardData>>) {
        inlineAdapter.submitListSafely(list) {
            /* Rebind the whole list when it was submitted while hidden */
            if (!innerLayout.isShown) {
                inlineAdapter.notifyDataSetChanged()
            }

            when (list.isEmpty()) {
                true -> showEmptyLayout()
                else -> {
                    // The app bar is expanded without animation so the inner page opens with its
                    // header visible.
                    appBar.setExpanded(true, false)
                    showInnerLayout()
                }
            }
        }
    }

    private fun onSortClicked(v: View) {
        mapSortCard(LibrarySortBottomSheetFragment())
            .show(childFragmentManager, "com.evtetec.library.LibrarySortBottomSheetFragment")

        produceIntent(LibraryViewAction.Close)
    }

    private fun onFilterClicked(v: View) {
        mapFilterCard(LibraryFilterBottomSheetFragment())
            .show(childFragmentManager, "com.evtetec.library.LibraryFilterBottomSheetFragment")
        produceIntent(LibraryViewAction.Reload)
    }

    private fun updateFilterSheet(isConnected: Boolean, state: LibraryBottomSheetExpandedState, filterData: List<PinwheelDataItem<CardData>>) {
        // The network state is set before the data on every expanded render. The closed action
        // follows the same only-if-showing rule as the sort sheet.
        when (filterData.isNotEmpty() && state == LibraryBottomSheetExpandedState.STATE_EXPANDED) {
            true -> {
                findFilterBottomSheet()?.setNetworkConnected(isConnected)

                findFilterBottomSheet()?.setData(filterData)
            }

            false -> {
                if (findFilterBottomSheet()?.dialog?.isShowing == true) {
                    findFilterBottomSheet()?.dismiss()
                    produceIntent(LibraryViewAction.Retry)
                }
            }
        }
    }

    private fun renderSortAndCount(viewState: LibraryViewState) {
        val (_, pageState) = currentPage
        // A page that is not loaded yields empty sort and filter options, which closes both
        // sheets.
        val loadedState = pageState as? Page2.ListState.ListLoaded
        showOverflowSheet(viewState.overflowExpandedState, viewState.bookmarkLoadingState, viewState.overflowItem)
        updateSortSheet(viewState.sortExpandedState, loadedState?.sortOptions ?: emptyList())
        updateFilterSheet(viewState.isNetworkConnected, viewState.filterExpandedState, loadedState?.filterOptions ?: emptyList())

        val selected = (loadedState?.appliedFilters ?: emptyList()).count { (it.data as? LibraryFilterCardData)?.selected == true }
        // This text replaces the label set by updateFilterHeader on the category page. Example:
        // with 2 selected filters it uses the numbered format with 2.
        filterLabel.text = when (selected > 0) {
            true -> filterLabel.context.getString(R.string.library_issue_num_filter_called, selected)
            else -> filterLabel.context.getString(R.string.library_issue_filter_called)
        }
    }

    /* ================== */
    /* == PREDICATES == */
    /* ================== */

    private fun matchesAppliedFilters(
        cardData: LibraryCardData?,
        appliedFilterIds: List<Identifiable>
    ): Boolean {
        // Content is matched by class only, never by id. A gallery card is compared as
        // PhotoContent, any ParentContent as IssueContent, and anything else by its own content
        // type.
        val pageId = if (cardData == null) {
            null
        } else {
            when (cardData.contentType) {
                is PhotoGalleryContent -> PhotoContent(cardData.id)
                is ParentContent -> IssueContent(cardData.id)
                else -> cardData.contentType
            }
        }
        // Filters combine with OR: a card is kept when it matches any applied filter. A
        // DownloadContent filter matches cards whose download completed or that have at least one
        // bookmark. A null card matches nothing.
        return appliedFilterIds.any { selected ->
            when (selected) {
                is DownloadContent -> cardData?.downloadState == DownloadState.COMPLETE_SUCCESS || (cardData?.bookmarkCount ?: 0) > 0
                else -> pageId != null && pageId.javaClass == selected.javaClass
            }
        }
    }

    private fun toViewModelFilters(appliedFilters: List<PinwheelDataItem<CardData>>): List<Identifiable> =
        appliedFilters
            .asSequence()
            .map { it.data }
            .filterIsInstance<LibraryFilterCardData>()
            .filter { it.selected }
            .map { it.contentType }
            .toList()

    private fun filterPagesByApplied(
        data: List<Pair<PinwheelDataItem<CardData>, Page2.InnerPage?>>,
        appliedFilters: List<PinwheelDataItem<CardData>>
    ): List<Pair<PinwheelDataItem<CardData>, Page2.InnerPage?>> {
        val viewModelFilters = toViewModelFilters(appliedFilters)
        filterEvents.onNext(viewModelFilters)
        // With no selected filter, every page is kept unchanged.
        return if (viewModelFilters.isNotEmpty()) data.filter { p -> matchesAppliedFilters(p.first.data as? LibraryCardData, viewModelFilters) } else data
    }

    /**
     * A tap toggles the filter: a selected filter is removed, an unselected one is added.
     */
    private fun toFilterAction(cardData: LibraryFilterCardData): LibraryViewAction =
        if (cardData.selected) {
            LibraryViewAction.RemoveFilter(cardData.contentType)
        } else {
            LibraryViewAction.AddFilter(cardData.contentType)
        }

    /**
     * One UpdatePage is emitted for each loaded page that lists any of the changed ids. If no page
     * lists them, nothing is emitted.
     */
    private fun bookmarkChangeIntent(bookmarkChange: BookmarkUpdate): Observable<LibraryViewAction> =
        Observable.fromIterable(
            pageData.entries
                .asSequence()
                .mapNotNull { (page, state) ->
                    (state as? Page2.ListState.ListLoaded)?.refreshIfContains(page, bookmarkChange.references().map { it.id })
                }
                .asIterable()
        )

    /* An update of the page when it lists one of the given ids, else null */
    private fun Page2.ListState.ListLoaded.refreshIfContains(page: Page2, ids: List<String>): LibraryViewAction.BookmarksChanged? =
        takeIf { state -> state.data.any { ids.contains(it.first.data.id) } }
            ?.let { page.toUpdatePage(it) }

    /**
     * A main page is updated with its own pair of page and state.
     */
    private fun Page2.toUpdatePage(state: Page2.ListState.ListLoaded): LibraryViewAction.BookmarksChanged = when (this) {
        is Page2.InnerPage -> LibraryViewAction.BookmarksChanged(
            (pageData[this] as? Page2.ListState.ListLoaded)?.let { parentPage to it }
        )

        is Page2.MainPage -> LibraryViewAction.BookmarksChanged(this to state)
    }

    private fun mapFilterCard(sheet: LibraryFilterBottomSheetFragment): LibraryFilterBottomSheetFragment {
        sheet.events
            .ofType(PinwheelCardEvent.CardTappedEvent::class.java)
            .map { event ->
                if (event.data is LibraryApplyFiltersCardData) {
                    LibraryViewAction.ClearSearch
                } else {
                    toFilterAction(event.data as LibraryFilterCardData)
                }
            }
            .bindIntents(sheet.lifecycle)
        sheet.dismissEvents.map(OverflowEventToBackOrRetry).bindIntents(sheet.lifecycle)
        return sheet
    }

    private fun mapSortCard(sheet: LibrarySortBottomSheetFragment): LibrarySortBottomSheetFragment {
        sheet.sortEvents
            .ofType(PinwheelCardEvent.CardTappedEvent::class.java)
            .map { it.data }
            .ofType(LibrarySortCardData::class.java)
            .map { LibraryViewAction.ApplySortOption(currentPage, it) }
            .bindIntents(sheet.lifecycle)
        sheet.dismissEvents.map(OverflowEventToLogout).bindIntents(sheet.lifecycle)
        return sheet
    }

    private fun mapOverflowCard(sheet: LibraryOverflowBottomSheetFragment): LibraryOverflowBottomSheetFragment {
        // Each overflow click is paired with the item selected at click time. Clicks with no
        // selected item are dropped, so the non-null assertion cannot fail.
        sheet.actions
            .map { click -> click to selectedItem?.data }
            .filter { it.second != null }
            .map { (click, cardData) -> click to cardData!! }
            .filter(IsLibraryCardClick)
            .map(ToLibraryCardClickPair)
            .map(ToLibraryViewAction)
            .bindIntents(sheet.lifecycle)
        sheet.eventStream().map(OverflowEventToLogin).bindIntents(sheet.lifecycle)
        return sheet
    }

    private fun setupRecyclerView(view: RecyclerView, adapter: CardAdapter) {
        view.adapter = adapter
        // The divider inset is 16dp in pixels, e.g. a density of 2.75 gives 44px.
        val dividerInset = (view.resources.displayMetrics.density * 16f).toInt()
        view.addItemDecoration(
            IndexedDividerDecoration(
                ColorDrawable(ContextCompat.getColor(view.context, R.color.library_card_decoration)),
                dividerInset
            )
        )
    }

    /**
     * Sheets kept by the fragment manager across recreation are found by tag here, and their
     * events are wired again to this view.
     */
    override fun onBound() {
        super.onBound()
        toolbarHelper.showUpAndTitle()
        // A new CompositeDisposable is created on every bind because the previous one is disposed
        // in onStopped.
        compositeDisposable = CompositeDisposable()
        adapterDelegate.preInflate(binding.header.root, preInflateViews.preInflateViews)

        val mainLayout = mainLayout
        setupRecyclerView(mainLayout, libraryAdapter)
        val innerLayout = innerLayout
        setupRecyclerView(innerLayout, inlineAdapter)
        findFilterBottomSheet()
            ?.let {
                mapFilterCard(it)
            }

        findSortBottomSheet()
            ?.let {
                mapSortCard(it)
            }

        findOverflowBottomSheet()
            ?.let {
                mapOverflowCard(it)
            }
    }

    override fun onStopped() {
        // Disposal happens before the base class stops.
        compositeDisposable.dispose()
        super.onStopped()
    }
}
