/*
 * Renders an entity layout screen from EntityLayoutViewState into a view binding, switching
 * between loading, error and content states. The content state covers a header card, a tabbed
 * section pager, toolbar menu items, a search view, popups and dialogs. User input becomes
 * LayoutAction intents in two ways: through the streams listed in intentSources, or directly
 * through produceIntent from click, dialog and header-card callbacks. Each render first stores its
 * state in viewState, and later Rx callbacks and getCurrentTabIndex read that field. The header is
 * inflated lazily on the first content render and torn down in onStopped. saveState writes the app
 * bar, pager and header view state to a bundle, and restoreViewState applies it at the end of each
 * render.
 */
package com.evtetec.cuento.entity.layout.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.savedstate.SavedStateRegistry
import app.viewstub.ViewStubInflater
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.entity.R
import com.evtetec.cuento.entity.databinding.EntityLayoutViewBinding
import com.evtetec.cuento.entity.layout.telemetry.CarouselPageSelectedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLeadClickedEvent
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.cuento.entity.layout.viewmodel.PermissionDialogState
import com.evtetec.extension.rx.justOrEmptyMaybe
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.extension.rx.throttleFirst
import com.evtetec.extensions.setAccessibilityHeading
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setVisible
import com.evtetec.extensions.show
import com.evtetec.extensions.showIf
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.throttleClicks
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.PermissionHelper
import com.evtetec.log.Logger2
import com.evtetec.model.core.DisplayOptionPreference
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.toDisplayOptionType
import com.evtetec.model.entity.layout.Layout
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ActionBarHelper
import com.evtetec.mvi.view.helper.activity.MenuHelper
import app.card2.addBookmarkUri
import app.card2.cancelDownloadUri
import app.card2.carouselPageSelectedUri
import app.card2.deleteDownloadUri
import app.card2.downloadUri
import app.card2.followUri
import app.card2.markProgressCompletedUri
import app.card2.removeBookmarkUri
import app.card2.removeProgressUri
import app.card2.showPaywallUri
import app.card2.unfollowUri
import app.card2.CardPresenter
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.card2.TitleProvider as HeaderToolBarTitle
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.PermissionPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.material.selections
import app.android.LayoutResources
import app.android.SnackbarHelper
import app.android.StringResources
import ui.layout.LayoutIdentifier
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject
import app.dialog.DialogFactory
import app.dialog.ModalAction
import personalization.PersonalizationAction
import personalization.ActionLifeCycle
import card.mapper.ObservableProvider
import card.mapper.CardMapper
import share.Share
import app.event.EventFilter
import app.event.EventFilterProvider
import app.event.Pause

/**
 * Takes all collaborators through the constructor. menuPublishSubject is written to by the menu
 * click listeners built here and is also read back as one of the intent sources. refreshTrigger is
 * invoked as a function to get the stream of content updates that resumeEvents buffers.
 */
class EntityLayoutViewBindingView(
    private val configuration: EntityLayoutConfiguration,
    private val layoutHelper: LayoutResources,
    private val toolbarHelper: ActionBarHelper?,
    private val snackBarHelper: SnackbarHelper,
    private val menuHelper: MenuHelper?,
    private val stringHelper: StringResources,
    private val activityHelper: ActivityHelper,
    private val permissionsHelper: PermissionHelper,
    private val componentCatalog: ComponentCatalog2,
    private val pagerAdapter: SectionPagerAdapter,
    private val materialAlertModal: DialogFactory,
    private val searchClearListener: ClearQueryClickRelay,
    private val searchViewOnQueryTextListener: SearchQueryListener,
    private val courier: SendingCourier,
    private val entityDeeplinkFactory: SearchUriFactory,
    private val personalizationMessageFunction: (PersonalizationAction, ActionLifeCycle) -> String?,
    private val shareMenuItemProvider: CardMapper,
    private val castViewInflater: ViewStubInflater?,
    private val lifeCycleRelayEvents: Observable<LifecycleEvent>,
    private val displayOptionEvents: Observable<DisplayOptionPreference>,
    // For re-loading the layout
    private val refreshTrigger: ObservableProvider,
    // Menu item clicks
    private val menuPublishSubject: PublishSubject<LayoutAction>,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit

) : AndroidBindingMviView<EntityLayoutViewBinding, LayoutAction, EntityLayoutViewState>(
    savedStateRegistry,
    SavedStateKeys.savedStateKey,
    exceptionHandler
) {

    // Holds configuration.theme, which is also exposed unchanged as renderCount.
    private val layoutId = configuration.theme

    // Loading state with an empty id, used until the first renderWithSavedState replaces it. Until
    // then getCurrentTabIndex falls back to 0, because this state is not Loaded.
    private var viewState: EntityLayoutViewState = EntityLayoutViewState(
        layoutIdentifier = LayoutIdentifier.IdIdentifier(id = ""),
        state = EntityLayoutViewState.LayoutState.Loading
    )

    // Presenter for the inflated header card. It is null whenever the header views are not
    // inflated: initHeaderView sets it and onStopped clears it, and renderHeader uses that null
    // check to decide whether to inflate.
    private var headerBinder: CardPresenter<ComponentDetail>? = null
    // Subscription to the header card's actions. It starts as an already-disposed handle, so the
    // first dispose() in bindHeader or onStopped has nothing to cancel.
    private var headerDisposable = Disposables.disposed()
    // Inflation function required by the base class. It is also re-exposed as inflater.
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> EntityLayoutViewBinding =
        EntityLayoutViewBinding::inflate

    // Subscription to tab selections. bindTabs replaces it and onStopped disposes it; it starts
    // disposed for the same reason as headerDisposable.
    private var tabDisposable = Disposables.disposed()
    // Handles only Pause events, by asking the current section's fragment whether it matches.
    // Every other event returns false, meaning it is not consumed here.
    val systemEventHandler = EventFilter {
        when {
            it is Pause -> dispatchSystemEventToChildFragment(it)
            else -> false
        }
    }

    // Assigned at the start of every render. It must be set before the retry stream maps a click,
    // or reading it throws.
    private lateinit var entityId: LayoutIdentifier
    // The popup currently shown over a menu item, if any. showMenuPopup replaces it after
    // dismissing the previous one.
    private var menuPopup: EntityPopupWindow? = null

    // Saves two CoordinatorLayout behavior states: one for the app bar and one for the pager.
    // Either value is null when the view has no behavior, for example after clearScrollBehavior
    // has removed the app bar's. The header card's view hierarchy state is then added to the same
    // bundle, and restoreViewState reads all three keys back.
    override fun saveState(): Bundle = bundleOf(
        SavedStateKeys.appBarLayoutScrollKey to (binding.appBarLayout.layoutParams
                as CoordinatorLayout.LayoutParams).behavior?.onSaveInstanceState(
            binding.coordinator,
            binding.appBarLayout
        ),
        SavedStateKeys.viewPagerScrollKey to (binding.viewPager.layoutParams
                as CoordinatorLayout.LayoutParams).behavior?.onSaveInstanceState(
            binding.coordinator,
            binding.viewPager
        )
    ).apply {
        // The SparseArray is filled with each view's saved state, keyed by view id, so only header
        // views that have ids are kept.
        val headerState = SparseArray<Parcelable>()

        binding.headerCardView.saveHierarchyState(headerState)
        putSparseParcelableArray(SavedStateKeys.headerStateKey, headerState)
    }

    // The getter builds a new list of streams on every read. Retry clicks become RetryInitialize
    // and settings clicks become Reset. Search clears, search queries, menu clicks and the
    // resume-driven refreshes are merged alongside them.
    override val intentSources: List<Observable<out LayoutAction>>
        get() = listOf(
            resumeEvents(),
            displayOptionEvents(),
            binding.errorStateLayout.getRetryEvents().map {
                // entityId is read when the click is emitted, so the retry targets the identifier
                // of the latest render.
                LayoutAction.RetryInitialize(entityId)
            },
            binding.settingsButton.throttleClicks().map {
                LayoutAction.Reset
            },
            searchClearEvents(),
            searchQueryEvents(),
            menuPublishSubject.throttleFirst().hide()
        )

    // Reuses the configured theme value held in layoutId.
    override val renderCount: Int = layoutId

    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> EntityLayoutViewBinding =
        viewBindingFactory

    // Tears down everything the header and tabs subscribed to. Clearing headerBinder and removing
    // the header views sends the next content render down the inflate path of renderHeader again.
    override fun onStopped() {
        headerDisposable.dispose()
        tabDisposable.dispose()
        headerBinder?.clear()
        headerBinder = null
        // Removing the old views leaves the card empty, so initHeaderView's getChildAt(0) finds
        // the freshly inflated root.
        binding.headerCardView.removeAllViews()
    }

    // Applies configuration-only setup to the bound views: up button, logo, settings button and
    // system-window fitting.
    override fun onBound() {
        toolbarHelper?.showUpButton()
        binding.logoImageView.showOrGone(configuration.showLogo)
        binding.settingsButton.showOrGone(configuration.showSettingsButton)
        binding.coordinator.fitsSystemWindows = configuration.fitsSystemWindows
        // Both stub calls are skipped entirely when no cast inflater is supplied.
        castViewInflater?.prepareViewStub(binding.castButton)
        castViewInflater?.releaseViewStub(binding.castMiniControllerViewStub)
    }

    override fun renderWithSavedState(
        viewState: EntityLayoutViewState,
        savedStateBundle: Bundle?
    ) {
        // Stored first so that getCurrentTabIndex, the refresh streams and the deferred popup all
        // see this render's state.
        this.viewState = viewState
        entityId = viewState.layoutIdentifier
        binding.toolbar.setAccessibilityHeading()
        binding.toolbarTitle.apply {
            updateTextOrGone(viewState.title)
            setAccessibilityHeading()
        }
        // Exactly one of the three state painters runs. Each one sets progress, error and content
        // visibility itself.
        when (val sState = viewState.state) {
            EntityLayoutViewState.LayoutState.Loading -> showLoadingState()
            EntityLayoutViewState.LayoutState.Error -> showErrorState()
            is EntityLayoutViewState.LayoutState.Loaded -> showContentState(
                sState, viewState.toast
            )
        }

        // Showing the popup needs the menu item's action view to be laid out. If the root has
        // never been laid out, or a layout is pending, the popup is deferred to the next layout
        // pass.
        binding.root.let { rootView ->
            if (!rootView.isLaidOut || rootView.isLayoutRequested) {
                rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so the popup is handled once per deferred
                        // render, not on every later layout change.
                        v?.removeOnLayoutChangeListener(this)
                        handleMenuEvent(viewState.popupViewState)
                    }
                })
            } else {
                handleMenuEvent(viewState.popupViewState)
            }
        }

        // Runs after the content is painted so the behaviors and the header views the saved state
        // refers to already exist. A null bundle restores nothing.
        restoreViewState(savedStateBundle)
    }

    // Reads back the three entries written by saveState. On API 33 and above it uses the typed
    // getters; below that it uses the deprecated untyped ones. A missing key or a null bundle
    // simply skips that part.
    @Suppress("DEPRECATION")
    private fun restoreViewState(savedStateBundle: Bundle?) {
        val appBarLayoutState = savedStateBundle?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(SavedStateKeys.appBarLayoutScrollKey, Parcelable::class.java)
            } else {
                it.getParcelable<Parcelable>(SavedStateKeys.appBarLayoutScrollKey)
            }
        }
        // Applied only if the app bar still has a behavior. After clearScrollBehavior it has none,
        // so the saved app bar state is dropped.
        appBarLayoutState?.let {
            (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior?.onRestoreInstanceState(binding.coordinator, binding.appBarLayout, it)
        }

        val viewPagerState = savedStateBundle?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(SavedStateKeys.viewPagerScrollKey, Parcelable::class.java)
            } else {
                it.getParcelable<Parcelable>(SavedStateKeys.viewPagerScrollKey)
            }
        }
        // Same rule for the pager: without a CoordinatorLayout behavior on its params, the saved
        // scroll state is ignored.
        viewPagerState?.let {
            (binding.viewPager.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior?.onRestoreInstanceState(binding.coordinator, binding.viewPager, it)
        }

        val headerState = savedStateBundle?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSparseParcelableArray(SavedStateKeys.headerStateKey, Parcelable::class.java)
            } else {
                it.getSparseParcelableArray<Parcelable>(SavedStateKeys.headerStateKey)
            }
        }
        // Restores the header card's child state by view id, so it only reaches views that the
        // current render has inflated.
        headerState?.let {
            binding.headerCardView.restoreHierarchyState(it)
        }
    }

    // Only the Show state opens a popup. If the toolbar menu has no item with that id, nothing
    // happens.
    private fun handleMenuEvent(menuPopupState: EntityLayoutViewState.PopupViewState?) {
        if (menuPopupState is EntityLayoutViewState.PopupViewState.Show) {
            binding.toolbar.menu.findItem(menuPopupState.menuItemId)?.let {
                showMenuPopup(it, menuPopupState, binding.root)
            }
        }
    }

    // Refreshes on a later resume when the content changed in the meantime
    private fun resumeEvents(): Observable<LayoutAction> {
        // Resume events after the first one (skip(1) drops the initial resume) act as the buffer
        // boundaries below.
        val lifecycleEvents = lifeCycleRelayEvents.filter {
            it == LifecycleEvent.ResumeEvent
        }.skip(1)
        // Content updates are collected between consecutive resumes. Errors from the trigger end
        // the stream silently instead of failing the intents. Example: two updates arrive while
        // the screen is paused, and the next resume emits one Refresh; a resume with no updates in
        // between emits nothing.
        return refreshTrigger().onErrorComplete()
            .buffer(lifecycleEvents)
            .flatMapMaybe { contentUpdates ->
                val action: LayoutAction.Refresh? =
                    if (contentUpdates.isNotEmpty()) {
                        // The identifier is read when the buffer closes, so it reflects the latest
                        // render.
                        LayoutAction.Refresh(viewState.layoutIdentifier)
                    } else {
                        null
                    }
                action.justOrEmptyMaybe()
            }
    }

    // combineLatest pairs the latest display option with the latest lifecycle event. Only pairs
    // whose lifecycle event is Pause or Stop pass the filter. That includes option changes made
    // while away, and also the pause itself once any option has been received. Each later resume
    // closes a buffer; a non-empty buffer yields one Refresh carrying the newest option.
    private fun displayOptionEvents(): Observable<LayoutAction> {
        val lifecycleEvents = lifeCycleRelayEvents.filter {
            it == LifecycleEvent.ResumeEvent
        }.skip(1)
        return Observables.combineLatest(displayOptionEvents, lifeCycleRelayEvents)
            .filter {
                (it.second is LifecycleEvent.PauseEvent || it.second is LifecycleEvent.StopEvent)
            }
            .doOnError {
                // Errors are logged and then turned into completion, so a failure stops this
                // stream without erroring the other intents.
                Logger2.error().log(it)
            }
            .onErrorComplete()
            .buffer(lifecycleEvents)
            .flatMapMaybe { updates ->
                val layoutIdentifier = viewState.layoutIdentifier
                // Only id-based identifiers are refreshed. A search identifier never produces a
                // refresh here, even if options changed.
                val action: LayoutAction.Refresh? =
                    if (updates.isNotEmpty() && layoutIdentifier is LayoutIdentifier.IdIdentifier) {
                        LayoutAction.Refresh(
                            LayoutIdentifier.IdIdentifier(
                                id = layoutIdentifier.id,
                                displayOption = updates.last().first.toDisplayOptionType()
                            )
                        )
                    } else {
                        null
                    }
                action.justOrEmptyMaybe()
            }
    }


    // Paints the Loaded state in order: hide progress and error, show the content, then the
    // toolbar and header, search, the download dialog, menu items, tabs, full-height handling and
    // finally the notification dialog.
    private fun showContentState(
        state: EntityLayoutViewState.LayoutState.Loaded,
        personalizationMessage: EntityLayoutViewState.PersonalizationEvent?
    ) {
        binding.entityProgressBar.setGone()
        binding.errorStateLayout.setGone()
        updateContentVisibility(true)

        applyToolbarState(state, personalizationMessage)
        updateSearchVisibility(state)
        maybeShowDownloadDialog(state.downloadDialog)

        // Compares the adapter's current sections with the new ones by equality. Any difference
        // rebuilds the pager.
        val tabsChanged = pagerAdapter.sections != state.sections
        val currentHeaderState = getHeaderComponent(state)
        val personalization = currentHeaderState?.personalization

        // Menu items are rebuilt only when the sections changed or the header carries bookmark or
        // permission personalization. Otherwise the existing menu items stay as they are.
        if (tabsChanged || personalization is BookmarkPersonalization || personalization is PermissionPersonalization) {
            updateMenuItems(state)
        }

        updateTabsForSelection(state, tabsChanged)

        if (isStandardLayoutEmpty(state)) {
            // Without sections the header takes the whole screen
            expandHeaderToFullHeight()
        }
        // The permission request comes last, after all the content for this state has been
        // painted.
        maybeShowNotificationsDialog(state.permissionDialogState)
    }

    // New sections rebind the whole pager. Otherwise the tab is re-selected only when the pager's
    // position differs from selectedSectionIndex. getCurrentTabIndex reads viewState, which this
    // render already set, so it yields that same index.
    private fun updateTabsForSelection(
        state: EntityLayoutViewState.LayoutState.Loaded,
        tabsChanged: Boolean
    ) {
        if (tabsChanged) {
            bindTabs(state)
        } else if (binding.viewPager.currentItem != state.selectedSectionIndex) {
            selectTab(getCurrentTabIndex())
        }
    }

    // True only for a STANDARD layout with zero sections. Other types with no sections keep their
    // normal layout.
    private fun isStandardLayoutEmpty(state: EntityLayoutViewState.LayoutState.Loaded) =
        state.type == Layout.Type.STANDARD && state.sections.isEmpty()


    private fun showLoadingState() {
        binding.entityProgressBar.show()
        binding.errorStateLayout.setGone()
        updateContentVisibility(false)
    }

    // Requests the permission only when the state is REQUESTED and it is not already granted. The
    // callback passed in produces Dismiss.
    private fun maybeShowNotificationsDialog(state: PermissionDialogState) {
        if (state == PermissionDialogState.REQUESTED && !permissionsHelper.hasNotificationPermission()) {
            permissionsHelper.requestNotificationPermission(R.style.NotificationPermissionDialog) {
                produceIntent(LayoutAction.Dismiss)
            }
        }
    }

    // Blank or null text shows nothing and leaves the message in the state. Otherwise a snackbar
    // is anchored to the given view and DismissToast is sent, so later states stop carrying the
    // message.
    private fun showPersonalizationMessage(
        view: View,
        message: EntityLayoutViewState.PersonalizationEvent
    ) {

        // Inside apply, this is the nullable text returned for the action and its lifecycle step.
        personalizationMessageFunction(message.action, message.actionLifecycle).apply {
            if (!isNullOrBlank()) {
                snackBarHelper.showMessage(view, this)
                produceIntent(LayoutAction.DismissToast)
            }
        }
    }

    // The error layout supplies the retry clicks that intentSources maps to RetryInitialize.
    private fun showErrorState() {
        binding.entityProgressBar.setGone()
        binding.errorStateLayout.setVisible()
        updateContentVisibility(false)
    }

    private fun maybeShowDownloadDialog(downloadDialog: EntityLayoutViewState.DownloadDialogState?) {
        if (downloadDialog is EntityLayoutViewState.DownloadDialogState.Show) {
            showMobileDataDownloadDialog(downloadDialog.componentData)
        }
    }

    // Maps each dialog button to intents. Negative yields Dismiss. Positive yields Stop (only if
    // the checkbox is ticked at the moment of the click), followed by Download(componentData,
    // true). concat keeps Stop ahead of Download.
    private fun showMobileDataDownloadDialog(componentData: ComponentData<*>) {
        materialAlertModal.showDownloadPermission().let { dialog ->
            val dialogActions = dialog.actions.flatMap { action ->
                when (action) {
                    ModalAction.NegativeAction -> Observable.just<LayoutAction>(
                        LayoutAction.Dismiss
                    )

                    ModalAction.PositiveAction -> Observable.concat<LayoutAction>(
                        if (dialog.isChecked) {
                            Observable.just<LayoutAction>(
                                LayoutAction.Stop
                            )
                        } else {
                            Observable.empty<LayoutAction>()
                        },
                        Observable.just<LayoutAction>(LayoutAction.Download(componentData, true))
                    )
                }
            }
            // Intents from this dialog are bound to the dialog's own lifecycle rather than the
            // view's.
            dialogActions.bindIntents(dialog.lifecycle)
        }
    }

    // Only ClearQuery actions pass the filter. Each one navigates to the URI the factory builds
    // from an empty query with false.
    private fun searchClearEvents(): Observable<LayoutAction> = searchClearListener.getActions().filter {
        it is SearchQueryAction.ClearQuery
    }.map {
        LayoutAction.Navigate(entityDeeplinkFactory.createUri("", false))
    }

    // Each debounced query navigates to the URI the factory builds from that query text with true.
    private fun searchQueryEvents(): Observable<LayoutAction> =
        searchViewOnQueryTextListener.debouncedQueries().map {
            LayoutAction.Navigate(entityDeeplinkFactory.createUri(it.query, true))
        }

    // Any existing popup is dismissed first, even when the new item has no action view. In that
    // case no new popup is shown.
    private fun showMenuPopup(
        item: MenuItem,
        menuPopupState: EntityLayoutViewState.PopupViewState.Show,
        group: ViewGroup
    ) {
        val actionView = item.actionView
        // Dismissing through dismissMenuPopup mutes the old popup's listener, so replacing it does
        // not produce Exit.
        dismissMenuPopup()
        if (actionView != null) {
            createMenuPopup(actionView).also { popup ->
                menuPopup = popup
            }.showPopup(menuPopupState, getVisibleMenuItemPosition(item), group)
        }
    }

    // Returns the item's 1-based position among visible items only. Example: A visible, B hidden,
    // C visible gives 2 for C. An item that is hidden or absent gets index -1 and so returns 0.
    private fun getVisibleMenuItemPosition(menuItem: MenuItem): Int {
        val menu = binding.toolbar.menu

        return menu.children.toList().filter {
            it.isVisible
        }.run {
            // Menu items start at 1
            indexOf(menuItem) + 1
        }
    }

    // An index with no tab makes getTabAt return null, and nothing is selected.
    private fun selectTab(index: Int) {
        binding.tabLayout.getTabAt(index)?.select()
    }

    // Builds the bookmark and share item properties. Either one may be null and is dropped by
    // listOfNotNull. Nothing is applied when menuHelper is null.
    private fun updateMenuItems(state: EntityLayoutViewState.LayoutState.Loaded) {
        val header = getHeaderComponent(state)
        // Share data is mapped from the header only when the header is a ComponentData.
        // contentReference comes from the raw header.
        val share = header?.let { shareMenuItemProvider.map(it) }
        val contentReference = state.header?.contentInfo()

        menuHelper?.updateMenuItems(
            listOfNotNull(
                createBookmarkMenuItem(state.header),
                createShareMenuItem(share, contentReference)
            )
        )
    }

    // Handles the toolbar in steps. The scroll behavior is removed unless scrolling collapse is
    // enabled. HIDE hides the collapsing toolbar and stops. A missing header hides the card. A
    // title-only header sets just the toolbar title. Anything else goes on to render the header.
    private fun applyToolbarState(
        state: EntityLayoutViewState.LayoutState.Loaded,
        personalizationMessage: EntityLayoutViewState.PersonalizationEvent?
    ) {
        if (configuration.collapsingToolbarState != CollapsingToolBarState.COLLAPSING_SCROLL_ENABLE) {
            clearScrollBehavior()
        }

        if (configuration.collapsingToolbarState == CollapsingToolBarState.HIDE) {
            binding.collapsingToolbar.setGone()
            return
        }

        val header = getHeaderComponent(state)
        if (header == null) {
            binding.headerCardView.setGone()
            return
        }

        // A header without an id only provides the toolbar title
        if (header.detail.id.isBlank() && header.detail is HeaderToolBarTitle) {
            binding.headerCardView.setGone()
            // The toolbar title is taken from the header's title provider instead of the view
            // state's title.
            binding.toolbarTitle.updateTextOrGone((header.detail as HeaderToolBarTitle).title)
            return
        }

        // Parallax is switched off before the header renders, on every content render where the
        // config asks for it.
        if (configuration.disableParallax) {
            disableHeaderParallax()
        }

        renderHeader(header, personalizationMessage)
    }

    private fun renderHeader(
        header: ComponentData<ComponentDetail>,
        personalizationMessage: EntityLayoutViewState.PersonalizationEvent?
    ) {
        // headerBinder is null whenever the header views are not inflated. The first render
        // inflates, binds, shows the card and sets the scroll flags and the scrim title. Later
        // renders only rebind. initHeaderView must run before bindHeader, because with a null
        // binder bindHeader only stores a disposed handle.
        if (headerBinder != null) {
            bindHeader(header)
        } else {
            initHeaderView(header)
            bindHeader(header)
            binding.headerCardView.setVisible()
            setCollapseScrollFlags(binding.collapsingToolbar)
            bindToolbarHeader(header)
        }
        // The message is shown on both paths, after the header is bound, anchored to the header
        // card.
        if (personalizationMessage != null) {
            showPersonalizationMessage(binding.headerCardView, personalizationMessage)
        }
    }

    // Shows or hides the header card and pager together, and reapplies the configured offscreen
    // limit on each call. Tabs appear only with more than one section in the adapter; during
    // showContentState these are still the old sections until bindTabs updates them. Example: one
    // section keeps the tabs hidden.
    private fun updateContentVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.headerCardView.visibility = visibility
        binding.viewPager.visibility = visibility
        binding.viewPager.offscreenPageLimit = configuration.viewPagerOffscreenPageLimit
        binding.tabLayout.showOrGone(isVisible && pagerAdapter.sections.size > 1)
    }

    // Swaps in the new sections by detaching and reattaching the adapter, so the pager rebuilds
    // its pages. The old selection subscription is disposed first, so no stale SectionSelected
    // intents arrive during the swap.
    private fun bindTabs(state: EntityLayoutViewState.LayoutState.Loaded) {
        tabDisposable.dispose()
        // Captured before the adapter is cleared on the next line. Only a pager that has never had
        // an adapter counts as the first load.
        val isFirstLoad = binding.viewPager.adapter == null
        binding.viewPager.adapter = null
        pagerAdapter.sections = state.sections
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.showOrGone(pagerAdapter.sections.size > 1)
        configureTabLayout(binding.tabLayout)
        binding.viewPager.isUserInputEnabled = configuration.allowSwipeBetweenSections

        // The mediator, which names each tab after its section title, is attached only once. Later
        // rebinds reuse the same pagerAdapter instance.
        if (isFirstLoad) {
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->
                tab.text = pagerAdapter.sections[position].title
                tab.view.setAccessibilityHeading()
            }.attach()
        }
        // The tab is selected before subscribing. The subscription's skip(1) then drops the
        // current selection, so this programmatic select never becomes a SectionSelected intent.
        selectTab(getCurrentTabIndex())
        bindTabLayoutSelections()
    }

    private fun bindTabLayoutSelections() {
        // The first emission is the current selection
        tabDisposable = binding.tabLayout.selections()
            .skip(1)
            .subscribe {
                // Each later selection reports its position and tab text.
                produceIntent(
                    LayoutAction.SectionSelected(
                        it.position,
                        it.text.toString()
                    )
                )
            }
    }

    // Dismissing the popup, whether by the user or otherwise, produces Exit. The exception is
    // dismissMenuPopup, which swaps in a no-op listener first.
    private fun createMenuPopup(targetView: View): EntityPopupWindow {
        return EntityPopupWindow(
            activityHelper.context,
            layoutHelper,
            targetView
        ).apply {
            setOnDismissListener {
                produceIntent(LayoutAction.Exit)

            }
        }
    }

    // Makes the toolbar visible and removes scroll collapse so the search field stays on screen.
    // Focus is requested only when the view turns visible, so later renders do not grab focus
    // again.
    private fun setupSearchView() {
        binding.toolbar.setVisible()
        clearScrollBehavior()
        bindSearchClearButton()
        binding.searchView.apply {
            if (visibility != View.VISIBLE) {
                setVisible()
                requestFocus()
            }
            // Styles the search text field, looked up by the AppCompat SearchView id.
            findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
                .setTextAppearance(R.style.SearchTextAppearance)
            setOnQueryTextListener(searchViewOnQueryTextListener)
        }
    }

    private fun bindSearchClearButton() {
        binding.searchView.findViewById<ImageView>(
            R.id.search_close_btn
        ).setOnClickListener(searchClearListener)
    }

    // Applies only to SEARCH layouts with a search identifier. For an empty query the listener is
    // removed before the text is cleared, so clearing emits no query; setupSearchView then
    // reattaches it. Tabs show with any section here. Example: a single-section search still shows
    // its tab, unlike the more-than-one rule elsewhere.
    private fun updateSearchVisibility(state: EntityLayoutViewState.LayoutState.Loaded) {
        val identifier = entityId
        if (state.type == Layout.Type.SEARCH && identifier is LayoutIdentifier.SearchIdentifier) {
            if (identifier.query.isEmpty()) {
                binding.searchView.setOnQueryTextListener(null)
                binding.searchView.setQuery("", false)
            }
            setupSearchView()
            binding.tabLayout.showIf(state.sections.isNotEmpty())
        }
    }

    // The generic argument is unchecked, so any ComponentData header passes. Null or
    // non-ComponentData headers return null.
    @Suppress("UNCHECKED_CAST")
    private fun getHeaderComponent(state: EntityLayoutViewState.LayoutState.Loaded)
            : ComponentData<ComponentDetail>? =
        state.header as? ComponentData<ComponentDetail>

    // Built only when both share data and a content reference exist. The item is visible only for
    // a non-blank URL. A click pushes ShareEntity into the menu subject and returns true to
    // consume the click.
    private fun createShareMenuItem(
        share: Share?,
        contentReference: EntityRef.EntityReference<*>?
    ): MenuHelper.MenuItemProperties? = if (share != null && contentReference != null) {
        MenuHelper.MenuItemProperties(
            id = R.id.action_share,
            showItem = share.url.isNotBlank(),
            clickListener = {
                menuPublishSubject.onNext(
                    LayoutAction.ShareEntity(
                        share,
                        contentReference
                    )
                )
                true
            }
        )
    } else {
        null
    }

    // Built only when bookmarks are enabled and the header has bookmark personalization.
    // personalization is non-null only if the header is, so header!! holds. The state is captured
    // when the item is built, and an Updating state shows a progress bar. The description reads
    // remove only for Value(true); every other state reads add.
    private fun createBookmarkMenuItem(
        header: ComponentData<*>?
    ): MenuHelper.MenuItemProperties? {
        val personalization = header?.personalization
        val isEnabled = configuration.showBookmark && personalization is BookmarkPersonalization

        return if (isEnabled) {
            val bookmarkState = personalization.bookmarkState
            MenuHelper.MenuItemProperties(
                id = R.id.action_bookmark,
                showItem = true,
                clickListener = {
                    createBookmarkIntent(header!!, bookmarkState)?.apply {
                        menuPublishSubject.onNext(this)
                    }
                    true
                },
                drawableOverload = getBookmarkIconRes(bookmarkState),
                contentDescription = stringHelper.getString(
                    if (bookmarkState is Personalization.State.Value && bookmarkState.data) {
                        R.string.remove_bookmark
                    } else {
                        R.string.add_bookmark
                    }
                ),
                showProgressBar = bookmarkState is Personalization.State.Updating
            )
        } else {
            null
        }
    }

    // Empty, Initial and Updating give no icon override. Value(true) gives the filled icon and
    // Value(false) the outline one.
    @DrawableRes
    private fun getBookmarkIconRes(bookmarkState: Personalization.State<Boolean>) =
        when (bookmarkState) {
            is Personalization.State.Empty,
            is Personalization.State.Initial,
            is Personalization.State.Updating -> null
            is Personalization.State.Value -> when {
                bookmarkState.data -> R.drawable.check_circle_filled_bk
                else -> R.drawable.check_circle_outline_bk
            }
        }

    // Toggles from the captured state. Empty, Initial and Value(false) add a bookmark, Value(true)
    // removes it, and Updating gives null, so clicks during an update send nothing.
    private fun createBookmarkIntent(
        componentData: ComponentData<*>,
        bookmarkState: Personalization.State<Boolean>
    ): LayoutAction? = when (bookmarkState) {
        is Personalization.State.Empty,
        is Personalization.State.Initial -> LayoutAction.AddBookmark(componentData)
        is Personalization.State.Updating -> null
        is Personalization.State.Value -> when {
            bookmarkState.data -> LayoutAction.RemoveBookmark(componentData)
            else -> LayoutAction.AddBookmark(componentData)
        }
    }

    // The toolbar is shown only for SHOW. The scrim title binds only when the detail is a title
    // provider and the collapsing toolbar is not hidden.
    private fun bindToolbarHeader(header: ComponentData<ComponentDetail>) {
        binding.toolbar.showOrGone(configuration.toolbarState == ToolBarState.SHOW)

        if (configuration.collapsingToolbarState != CollapsingToolBarState.HIDE) {
            (header.detail as? HeaderToolBarTitle)?.apply {
                bindScrimTitle(this)
            }
        }
    }

    // Keeps at most one header subscription. Each card action is routed by its URI: follow,
    // bookmark, download and progress URIs become matching intents, carousel page changes only
    // send telemetry, and the paywall URI becomes Play. Any other URI sends lead-click telemetry
    // and then navigates to that URI.
    private fun bindHeader(header: ComponentData<ComponentDetail>) {
        // Need to dispose of any previous subscriptions
        headerDisposable.dispose()

        // With no binder, the elvis operator stores a disposed handle, so nothing is listened to.
        headerDisposable = headerBinder?.loadCard(header)?.subscribe { action ->
            when (action.uri) {
                followUri ->
                    produceIntent(LayoutAction.AddFollow(header))
                unfollowUri ->
                    produceIntent(LayoutAction.RemoveFollow(header))
                addBookmarkUri ->
                    produceIntent(LayoutAction.AddBookmark(header))
                removeBookmarkUri ->
                    produceIntent(LayoutAction.RemoveBookmark(header))
                downloadUri ->
                    produceIntent(LayoutAction.Download(header))
                cancelDownloadUri ->
                    produceIntent(LayoutAction.CancelDownload(header))
                deleteDownloadUri ->
                    produceIntent(LayoutAction.DeleteDownload(header))
                markProgressCompletedUri ->
                    produceIntent(LayoutAction.MarkProgressCompleted(header))
                removeProgressUri ->
                    produceIntent(LayoutAction.RemoveProgress(header))
                carouselPageSelectedUri ->
                    courier.send(CarouselPageSelectedEvent(action.componentData))
                showPaywallUri ->
                    produceIntent(LayoutAction.Play)
                else -> {
                    courier.send(EntityLeadClickedEvent(action.componentData, action.action.title))
                    produceIntent(LayoutAction.Navigate(action.uri))
                }
            }
        } ?: Disposables.disposed()
    }

    // Makes the app bar, collapsing toolbar and header card fill the screen and hides the pager.
    // Nothing in this class restores those heights.
    private fun expandHeaderToFullHeight() {
        val appBarLayoutParams = binding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        appBarLayoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        (appBarLayoutParams?.behavior as? AppBarLayout.Behavior)?.apply {
            // Dragging is disabled only if the app bar still has an AppBarLayout.Behavior. After
            // clearScrollBehavior there is none, so this step is skipped.
            setDragCallback(NonDraggableAppBarBehavior())
        }
        binding.collapsingToolbar.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.headerCardView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.viewPager.setGone()
    }

    // Applies the configured tab mode and gravity, then adds the padding inset.
    private fun configureTabLayout(tabLayout: TabLayout) {
        tabLayout.tabMode = configuration.tabMode
        tabLayout.tabGravity = configuration.tabGravity

        // Pad the start of the first and the end of the last tab child
        layoutHelper.getDimensionPixelSize(R.dimen.tab_layout_padding).let { inset ->
            val firstChild = tabLayout.getChildAt(0)
            // Only the start padding changes; the other three sides are kept.
            firstChild.setPadding(
                inset,
                firstChild.paddingTop,
                firstChild.paddingEnd,
                firstChild.paddingBottom
            )
            // The last index comes from binding.tabLayout, which bindTabs passes in as this same
            // view.
            val lastChild = tabLayout.getChildAt(binding.tabLayout.childCount - 1)
            lastChild.setPadding(
                lastChild.paddingStart,
                lastChild.paddingTop,
                inset,
                lastChild.paddingBottom
            )
        }
    }

    // Whenever the collapsing toolbar's scrim visibility changes, the title text is passed to
    // setTextOrGone along with that visibility flag.
    private fun bindScrimTitle(headerToolBarTitle: HeaderToolBarTitle) {
        binding.collapsingToolbar.setOnScrimVisibilityChangedListener {
            binding.toolbarTitle.setTextOrGone(headerToolBarTitle.title, it)
        }
    }

    // Works only when the card sits directly in a CollapsingToolbarLayout. COLLAPSE_MODE_OFF makes
    // it scroll with the content instead of moving at a parallax rate. The params are reassigned
    // and layout is requested so the change takes effect.
    private fun disableHeaderParallax() {
        val layoutParams = binding.headerCardView.layoutParams
        if (layoutParams is CollapsingToolbarLayout.LayoutParams) {
            layoutParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF
            binding.headerCardView.layoutParams = layoutParams
            binding.headerCardView.requestLayout()
        }
    }

    // Removes the app bar's behavior and sets NO_SCROLL on the collapsing toolbar, so the header
    // stays fixed. As a result, the app bar scroll state is neither saved nor restored afterward.
    private fun clearScrollBehavior() {
        val appBarLayoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        appBarLayoutParams.behavior = null
        binding.appBarLayout.layoutParams = appBarLayoutParams

        val collapsingToolbarParams =
            binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        collapsingToolbarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        binding.collapsingToolbar.layoutParams = collapsingToolbarParams
    }


    // Mutates the params in place with the configured flags, without reassigning them or
    // requesting layout.
    private fun setCollapseScrollFlags(parent: CollapsingToolbarLayout) {
        val layoutParams = parent.layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = configuration.collapsingToolBarScrollFlags
    }

    // The catalog resolves the header to a layout and a presenter factory. The layout is inflated
    // straight into the card, and the presenter wraps child 0, which is the inflated root because
    // onStopped leaves the card empty.
    private fun initHeaderView(header: ComponentData<ComponentDetail>) {
        val headerLayout = componentCatalog.resolve(header).layout
        layoutHelper.inflateLayout(
            headerLayout.layoutId,
            binding.headerCardView,
            true
        )
        headerBinder = headerLayout.create(binding.headerCardView.getChildAt(0))
    }

    // Looks up the fragment for the selected section. It matches only if that fragment provides an
    // EventFilter whose filter accepts the event. On a match the header is expanded and true is
    // returned; otherwise the event is left to other handlers.
    private fun dispatchSystemEventToChildFragment(event: Pause): Boolean {
        val fragment = pagerAdapter.findFragmentByIndex(getCurrentTabIndex())
        val isChildFilterMatch = fragment?.let {
            (it as? EventFilterProvider)?.filter()?.matches(event)
        } == true

        if (isChildFilterMatch) {
            expandHeader()
        }

        return isChildFilterMatch
    }

    private fun expandHeader() {
        // Expands the app bar with animation.
        binding.appBarLayout.setExpanded(true, true)
    }

    // Replaces the dismiss listener with a no-op before dismissing, so closing the popup here does
    // not produce Exit. With no popup this does nothing, and the field keeps its reference.
    private fun dismissMenuPopup() {
        menuPopup?.apply {
            setOnDismissListener { }
        }?.dismiss()
    }

    // Uses the stored state's selected section when it is Loaded. Loading, Error and the initial
    // state all fall back to the first tab, 0.
    private fun getCurrentTabIndex() = (viewState.state as? EntityLayoutViewState.LayoutState.Loaded)?.selectedSectionIndex
        ?: 0

    // Drag callback that refuses every drag, so touches on the full-height header cannot collapse
    // the app bar.
    class NonDraggableAppBarBehavior : AppBarLayout.Behavior.DragCallback() {

        override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
    }



}
