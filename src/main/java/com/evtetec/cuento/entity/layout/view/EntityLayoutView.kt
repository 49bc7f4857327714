/*
 * Turns each entity screen view state into Android views and turns user actions back into intents,
 * in the MVI style. render reads the state and shows one of three screens: loading, error, or
 * loaded content. Loaded content binds a header card taken from the component catalog and maps the
 * header's actions to intents. It rebuilds the menu, rebinds the tabs when the sections change,
 * and runs one-shot effects such as the download dialog. State is shared across renders: entityId,
 * the header binder created once, the selected tab, and one header-action subscription. render
 * must run before a retry intent can be built, because entityId is only assigned there.
 */
package com.evtetec.cuento.entity.layout.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.evtetec.component.personalization.PersonalizationAction
import com.evtetec.component.personalization.PersonalizationResult
import com.evtetec.courier.Courier
import com.evtetec.cuento.entity.R
import com.evtetec.cuento.entity.databinding.EntityLayoutBinding
import com.evtetec.cuento.entity.layout.EntityId
import com.evtetec.cuento.entity.layout.telemetry.EntityHeaderActionEvent
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutIntent
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.Effect
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.LayoutState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.PersonalizationMessage
import com.evtetec.dtci.cuento.core.cast.CastViewInflater
import com.evtetec.extension.asType
import com.evtetec.extensions.configureAccessibility
import com.evtetec.extensions.gone
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setTextOrHide
import com.evtetec.extensions.setVisibleOrGone
import com.evtetec.extensions.show
import com.evtetec.extensions.visibleIf
import com.evtetec.helper.app.LayoutHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.Content
import com.evtetec.model.entity.layout.Layout
import com.evtetec.mvi.SystemEvent
import com.evtetec.mvi.relay.ChildFragmentEvent
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.SystemEventRelayHolder
import com.evtetec.mvi.view.MviView
import com.evtetec.mvi.view.helper.activity.MenuHelper
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.card.ToolbarTitleDetail
import com.evtetec.prism.card.bookmarkActionUri
import com.evtetec.prism.card.cancelDownloadActionUri
import com.evtetec.prism.card.contentReference
import com.evtetec.prism.card.deleteDownloadActionUri
import com.evtetec.prism.card.downloadActionUri
import com.evtetec.prism.card.favoriteActionUri
import com.evtetec.prism.card.followActionUri
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.ComponentPersonalization.PersonalizationState
import com.evtetec.prism.card.removeBookmarkActionUri
import com.evtetec.prism.card.share
import com.evtetec.prism.card.unfavoriteActionUri
import com.evtetec.prism.card.unfollowActionUri
import com.evtetec.share.Share
import com.evtetec.ui.widgets.dialog.DialogEvent
import com.evtetec.ui.widgets.dialog.MaterialAlertModal
import com.evtetec.widget.error.ErrorView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.material.selections
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Of the constructor parameters, toolbarHelper, menuHelper and castViewInflater may be null. When
 * one is null, the toolbar setup, menu items or cast views are simply skipped.
 */
class EntityLayoutView(
    private val configuration: EntityLayoutConfiguration,
    private val layoutHelper: LayoutHelper,
    private val toolbarHelper: ToolbarHelper?,
    private val snackBarHelper: SnackBarHelper,
    private val menuHelper: MenuHelper?,
    private val stringHelper: StringHelper,
    private val componentCatalog: ComponentCatalog,
    private val pagerAdapter: EntityLayoutPagerAdapter,
    private val materialAlertModal: MaterialAlertModal,
    private val searchClearListener: SearchClearListener,
    private val searchViewOnQueryTextListener: SearchViewOnQueryTextListener,
    private val courier: Courier,
    private val entityDeeplinkFactory: EntityDeeplinkFactory,
    private val personalizationMessageFunction: (PersonalizationAction, PersonalizationResult) -> String?,
    private val castViewInflater: CastViewInflater?,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : MviView<EntityLayoutBinding, EntityLayoutIntent, EntityLayoutViewState>(
    savedStateRegistry,
    entityLayoutViewInflater,
    exceptionHandler
) {

    /**
     * Assigned at the top of every render. retryIntent and setupSearchMode read it, so reading it
     * before the first render throws UninitializedPropertyAccessException.
     */
    private lateinit var entityId: EntityId

    /**
     * Non-null once bindHeaderCard has inflated the header layout. Later renders then only
     * resubscribe with new data and do not inflate the layout again.
     */
    private var headerComponent: ComponentViewBinder<ComponentDetail>? = null

    /**
     * Starts at INVALID_POSITION (-1). bindTabs sets it from the view state, and
     * sendSystemEventToChildFragment sets it from the tab layout's current selection.
     */
    private var selectedTabIndex: Int = TabLayout.Tab.INVALID_POSITION

    /**
     * Starts already disposed, so the first dispose() in subscribeHeaderAction does nothing. It
     * holds only the header-action subscription.
     */
    private var disposable: Disposable = Disposables.disposed()

    // Forwards child fragment events to the fragment of the selected tab.
    val systemEventRelay: SystemEventRelay = object : SystemEventRelay {
        // Returns true only for ChildFragmentEvent, after handing the event to the selected tab's
        // fragment. Every other event returns false, meaning this view did not handle it.
        override fun relay(event: SystemEvent): Boolean {
            return if (event is ChildFragmentEvent) {
                sendSystemEventToChildFragment(event)
                true
            } else false
        }
    }

    /**
     * Runs one-time setup driven by the configuration flags, before any view state is rendered.
     */
    override fun initialize() {
        toolbarHelper?.apply {
            setupToolbar()
        }
        binding.logoImageView.setVisibleOrGone(configuration.showLogo)
        binding.settingsButton.setVisibleOrGone(configuration.showSettings)
        binding.coordinatorLayout.fitsSystemWindows = configuration.fitsSystemWindows

        // The cast button and the cast mini controller are inflated only when a CastViewInflater
        // was supplied.
        castViewInflater?.apply {
            inflateCastButton(binding.castButton)
        }
        castViewInflater?.apply {
            inflateCastMiniController(binding.castMiniControllerViewStub)
        }
    }

    override fun createBinding(rootView: View): EntityLayoutBinding = EntityLayoutBinding.bind(rootView)

    /**
     * The order matters here: entityId is stored first, then the title is set, then the layout
     * state is shown, and scroll state is restored last.
     */
    override fun render(viewState: EntityLayoutViewState, bundle: Bundle?) {
        entityId = viewState.entityId
        // Accessibility setup is reapplied to the toolbar and its title on every render, after the
        // title text may have changed.
        binding.toolbar.configureAccessibility()
        binding.toolbarTitle.setTextOrHide(viewState.title)
        binding.toolbarTitle.configureAccessibility()
        // The when over LayoutState has no else branch, so each state gets exactly one of the
        // three screens.
        when (val state = viewState.layoutState) {
            LayoutState.Loading -> showLoading()
            LayoutState.Error -> showError()
            is LayoutState.Loaded -> renderContent(state, viewState.personalizationMessage)
        }
        // Runs for Loading and Error states too. A null bundle, or a missing key, leaves the
        // scroll positions untouched.
        restoreScrollState(bundle)
    }

    /**
     * Saves the coordinator behaviors' state for the app bar and the view pager under the same
     * keys that restoreScrollState reads. A view with no behavior stores null. Both casts require
     * the views' parent to be a CoordinatorLayout.
     */
    override fun saveState(): Bundle = bundleOf(
        appBarStateKey to (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior?.onSaveInstanceState(binding.coordinatorLayout, binding.appBarLayout),
        viewPagerStateKey to (binding.viewPager.layoutParams as CoordinatorLayout.LayoutParams).behavior?.onSaveInstanceState(binding.coordinatorLayout, binding.viewPager)
    )

    /**
     * Each list entry is a separate stream of intents. RxBinding's selections() emits the
     * currently selected tab as soon as it is subscribed, so skip(1) drops that initial emission
     * and only real user selections remain. distinctUntilChanged then drops consecutive equal
     * TabSelected intents.
     */
    override fun intentSources(): List<Observable<out EntityLayoutIntent>> {
        return listOf(
            binding.errorStateLayout.actions()
                .map { retryIntent(it) },
            binding.tabLayout.selections()
                .skip(1L)
                .map { tabSelectedIntent(it) }
                .distinctUntilChanged(),
            binding.settingsButton.clicks()
                .map { settingsClickIntent(it) },
            searchClearIntents(),
            searchQueryIntents()
        )
    }

    /**
     * Only the header-action subscription is disposed here. Download-dialog streams are handed to
     * addIntentSource together with the dialog's lifecycle.
     */
    override fun onDestroy() {
        disposable.dispose()
    }

    /**
     * Shows or hides the header card and the view pager together. Loading and Error pass false,
     * which hides both behind the progress bar or the error layout.
     */
    private fun setHeaderVisibility(isVisible :Boolean){
        val visibility = when(isVisible){
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.headerCardView.visibility = visibility
                    binding.viewPager.visibility = visibility
    }

    /**
     * The empty state applies only to STANDARD layouts with zero sections. A SEARCH layout with no
     * sections instead just hides its tab layout in setupSearchMode.
     */
    private fun shouldShowEmptyState(state: LayoutState.Loaded): Boolean =
        state.layoutType == Layout.Type.STANDARD && state.sections.isEmpty()

    /**
     * Loading and error views are hidden first, then the header is bound, search mode is set up,
     * and the effect is handled. Tabs and the menu follow, updated only when something relevant
     * changed.
     */
    private fun renderContent(state: LayoutState.Loaded, personalizationMessage: PersonalizationMessage?) {
        binding.entityProgressBar.gone()
        binding.errorStateLayout.gone()

        setHeaderVisibility(true);
        bindHeaderData(state, personalizationMessage)
        setupSearchMode(state)
        handleEffect(state.effect)
        // Computed before bindTabs calls updateSections, so the list comparison sees the adapter's
        // previous sections. Computing it after bindTabs would always make it false.
        val tabsUpdated = pagerAdapter.sections != state.sections

        val header = headerComponentOf(state)

        // The menu is rebuilt whenever the tabs change. It is also rebuilt on every render whose
        // header carries bookmark personalization, so the bookmark icon, title and loading flag
        // follow the latest state.
        if (tabsUpdated || header?.personalization is BookmarkPersonalization) {
            updateMenu(state)
        }

        if (tabsUpdated) {
            bindTabs(state)
        }

        // For an empty standard layout, the app bar is stretched to fill the screen and the pager
        // is hidden.
        if (shouldShowEmptyState(state)) {
            disableAppBarScroll()
        }
    }

    private fun showError() {
        binding.entityProgressBar.gone()
        binding.errorStateLayout.show()
        setHeaderVisibility(false)
    }

    private fun showLoading() {
        binding.entityProgressBar.show()
        binding.errorStateLayout.gone()
        setHeaderVisibility(false)
    }

    /**
     * Only ShowDownloadDialog is acted on. A null effect or any other effect does nothing.
     */
    private fun handleEffect(effect: Effect?) {
        when (effect) {
            is Effect.ShowDownloadDialog -> {
                showDownloadDialog(effect.componentData)
            }
        }
    }

    /**
     * Builds at most two menu items, bookmark then share, dropping whichever is null. Nothing is
     * set when menuHelper is null.
     */
    private fun updateMenu(state: LayoutState.Loaded) {
        val header = state.header
        val share = header?.share()
        val contentReference = state.header?.contentReference()

        val menuItems = listOfNotNull(
            createBookmarkMenuItem(state.header),
            shareMenuItem(share, contentReference)
        )
        menuHelper?.setMenuItems(menuItems)
    }

    /**
     * A bookmark item exists only when bookmarks are enabled in the configuration and the header
     * personalization is BookmarkPersonalization. Its title reads "remove" only for Loaded(true);
     * Idle, Error and Loading all read "add". Loading also turns on the item's loading indicator.
     */
    private fun createBookmarkMenuItem(header: ComponentData<*>?): MenuHelper.MenuItemData? {
        val personalization = header?.personalization
        return when {
            configuration.bookmarkEnabled && personalization is BookmarkPersonalization -> {
                val bookmarkState = personalization.bookmarkState
                MenuHelper.MenuItemData(
                    R.id.menu_bookmark,
                    true,
                    { onBookmarkMenuItemClick(header, bookmarkState, it) },
                    bookmarkState.bookmarkIconId(),
                    stringHelper.getString(
                        when (bookmarkState) {
                            is PersonalizationState.Loaded -> if (bookmarkState.value) R.string.remove_bookmark else R.string.add_bookmark
                            else -> R.string.add_bookmark
                        }
                    ),
                    enableLoading = bookmarkState is PersonalizationState.Loading
                )
            }
            else -> null
        }
    }

    /**
     * Always returns true, reporting the click as handled, even while Loading, when no intent is
     * sent.
     */
    private fun onBookmarkMenuItemClick(
        header: ComponentData<*>?,
        bookmarkState: PersonalizationState<Boolean>,
        item: MenuItem
    ): Boolean {
        bookmarkIntentFor(header, bookmarkState)?.let { sendIntent(it) }
        return true
    }

    /**
     * Maps the bookmark state to an intent. Error or Idle gives Bookmark. Loaded(true) gives
     * RemoveBookmark and Loaded(false) gives Bookmark. Loading gives null, so a second tap during
     * a pending request sends nothing.
     */
    private fun bookmarkIntentFor(componentData: ComponentData<*>?, bookmarkState: PersonalizationState<Boolean>): EntityLayoutIntent? {
        return when (bookmarkState) {
            is PersonalizationState.Error,
            is PersonalizationState.Idle -> EntityLayoutIntent.Bookmark(componentData)
            is PersonalizationState.Loaded -> if (bookmarkState.value) EntityLayoutIntent.RemoveBookmark(componentData) else EntityLayoutIntent.Bookmark(componentData)
            is PersonalizationState.Loading -> null
        }
    }

    /**
     * Only a Loaded state has an icon: bookmarked for true and plain for false. Every other state
     * returns null.
     */
    private fun PersonalizationState<Boolean>.bookmarkIconId(): Int? {
        return when (this) {
            is PersonalizationState.Loaded -> if (this.value) R.drawable.ic_bookmarked else R.drawable.ic_bookmark
            is PersonalizationState.Idle,
            is PersonalizationState.Error,
            is PersonalizationState.Loading -> null
        }
    }

    /**
     * The as? check covers only ComponentData itself, not its type argument. A detail of another
     * type therefore passes here and fails later, where the detail is used.
     */
    private fun headerComponentOf(state: LayoutState.Loaded): ComponentData<ComponentDetail>? {
        val component = state.header
        @Suppress("UNCHECKED_CAST")
        return component as? ComponentData<ComponentDetail>
    }

    /**
     * The catalog entry's layout is inflated and attached into headerCardView. The binder factory
     * is then given child 0, so headerCardView must still be empty at this point. That holds
     * because this runs only while headerComponent is null.
     */
    private fun bindHeaderCard(componentData: ComponentData<ComponentDetail>) {
        (componentData.detail as? ToolbarTitleDetail)?.let {
            setToolBarTitleOnScrim(it)
        }
        componentCatalog.lookup(componentData).binder.also {
            layoutHelper.inflate(it.layoutId, binding.headerCardView, true)
        }.viewBinderFactory
            .invoke(binding.headerCardView.getChildAt(0))
            .also {
                @Suppress("UNCHECKED_CAST")
                headerComponent = it as ComponentViewBinder<ComponentDetail>
            }
    }

    /**
     * The toolbar title is shown while the collapsing toolbar's scrim is visible and hidden while
     * it is not.
     */
    private fun setToolBarTitleOnScrim(headerToolBarTitle: ToolbarTitleDetail) {
        binding.collapsingToolbar.setOnScrimVisibilityChangedListener { isShown: Boolean ->
            binding.toolbarTitle.setTextAndVisibility(headerToolBarTitle.title, isShown)
        }
    }

    /**
     * Three cases return early. Headers disabled hides the whole collapsing toolbar. No header
     * hides the card. A blank primary text with a ToolbarTitleDetail moves the title into the
     * toolbar.
     */
    private fun bindHeaderData(state: LayoutState.Loaded, personalizationMessage: PersonalizationMessage?) {
        if (!configuration.headerEnabled) {
            binding.collapsingToolbar.gone()
            return
        }
        val header = headerComponentOf(state)
        if (header == null) {
            binding.headerCardView.gone()
            return
        }
        if (header.detail.primaryText.isBlank() && header.detail is ToolbarTitleDetail) {
            binding.headerCardView.gone()
            binding.toolbarTitle.setTextOrHide((header.detail as ToolbarTitleDetail).title)
            return
        }
        // On first bind, the card is inflated, the action subscription is made, the card is shown,
        // and the scroll flags are set. Later renders only resubscribe with the new data.
        if (headerComponent != null) {
            subscribeHeaderAction(header)
        } else {
            bindHeaderCard(header)
            subscribeHeaderAction(header)
            binding.headerCardView.show()
            binding.collapsingToolbar
                .setCollapsingToolbarScrollFlags()
        }
        // A pending personalization message is shown anchored to the header card, after binding.
        if (personalizationMessage != null) {
            showPersonalizationMessage(binding.headerCardView, personalizationMessage)
        }
    }

    /**
     * entityId is copied to a local val so that the is-check can smart-cast it to EntityId.Search.
     * Search mode applies only when the layout type is SEARCH and the id is a search id.
     */
    private fun setupSearchMode(state: LayoutState.Loaded) {
        val entityId = this.entityId
        if (state.layoutType == Layout.Type.SEARCH &&
            entityId is EntityId.Search
        ) {
            setupSearchToolbar()
            // An empty query clears the search field. Passing false keeps that from counting as a
            // submission.
            if (entityId.query.isEmpty()) {
                binding.searchView.setQuery("", false)
            }
            binding.tabLayout.visibleIf(state.sections.isNotEmpty())
        }
    }

    /**
     * Removing the coordinator behavior and zeroing the scroll flags stops the app bar from
     * scrolling or collapsing in search mode. Each params object is assigned back to its view so
     * the change takes effect.
     */
    private fun resetAppBarLayoutParams() {
        with(binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams) {
            behavior = null
            binding.appBarLayout.layoutParams = this
        }
        with(binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams) {
            scrollFlags = 0
            binding.collapsingToolbar.layoutParams = this
        }
    }

    /**
     * Stretches the app bar, the collapsing toolbar and the header card to MATCH_PARENT and hides
     * the pager. The drag callback blocks dragging the app bar. The safe casts skip the behavior
     * step if the params are not coordinator params.
     */
    private fun disableAppBarScroll() {
        with(binding) {
            with(appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams) {
                this?.height = ViewGroup.LayoutParams.MATCH_PARENT
                (this?.behavior as? AppBarLayout.Behavior)?.setDragCallback(NonDraggableBehaviorCallback())
            }
            collapsingToolbar.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            headerCardView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            viewPager.gone()
        }
    }

    /**
     * Drag callback that always refuses, so the user cannot drag the app bar.
     */
    class NonDraggableBehaviorCallback internal constructor() : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout) = false
    }

    private fun setupSearchToolbar() {
        binding.toolbar.show()
        resetAppBarLayoutParams()
        setupSearchClose()
        binding.searchView.show()
        binding.searchView.requestFocus()
        // This is the EditText found by appcompat's search_src_text id; it gets the entity search
        // text style.
        val searchIcon: EditText = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        searchIcon.setTextAppearance(R.style.EntitySearchViewText)
        binding.searchView.setOnQueryTextListener(searchViewOnQueryTextListener)
    }

    /**
     * Taps on the close button go to searchClearListener, which feeds searchClearIntents.
     */
    private fun setupSearchClose() {
        val searchClose = binding.searchView
            .findViewById<ImageView>(R.id.search_close_btn)
        searchClose.setOnClickListener(searchClearListener)
    }

    /**
     * Only submitted queries become intents; other query text events are filtered out. For
     * example, submitting "news" opens createSearchDeeplink("news", true).
     */
    private fun searchQueryIntents(): Observable<EntityLayoutIntent> = searchViewOnQueryTextListener
        .queryTextEvents()
        .filter { it is QueryTextEvent.Submitted }
        .map { (it as QueryTextEvent.Submitted).query }
        .map {
            EntityLayoutIntent.OpenDeeplink(
                entityDeeplinkFactory.createSearchDeeplink(it, true)
            )
        }

    /**
     * A clear event opens a search deeplink with an empty query and the flag set to false.
     */
    private fun searchClearIntents(): Observable<EntityLayoutIntent> = searchClearListener
        .searchClearEvents()
        .filter { it is SearchClearEvent.Cleared }
        .map {
            EntityLayoutIntent.OpenDeeplink(
                entityDeeplinkFactory.createSearchDeeplink("", false)
            )
        }

    /**
     * Negative emits CancelDownloadDialog. Positive uses concat so the order is fixed:
     * DisableDownloadDialog comes first if the checkbox is ticked, then Download(componentData,
     * true). A ticked Positive therefore yields two intents and an unticked one yields one. The
     * stream is registered with the dialog's lifecycle.
     */
    private fun showDownloadDialog(componentData: ComponentData<*>) {
        materialAlertModal.show().also { dialog ->
            val disposable = dialog
                .events()
                .flatMap { result ->
                    when (result) {
                        DialogEvent.Negative -> Observable.just<EntityLayoutIntent>(EntityLayoutIntent.CancelDownloadDialog)
                        DialogEvent.Positive -> Observable.concat(
                            if
                                (dialog.isChecked()) Observable.just<EntityLayoutIntent>(EntityLayoutIntent.DisableDownloadDialog)
                            else Observable.empty(),
                            Observable.just<EntityLayoutIntent>(EntityLayoutIntent.Download(componentData, true))
                        )
                    }
                }

            addIntentSource(disposable, dialog.lifecycle)
        }
    }

    /**
     * No share item is created unless both share and contentReference exist. The item is enabled
     * only for a non-blank URL, and its click sends Share and returns true.
     */
    private fun shareMenuItem(share: Share?, contentReference: Content.Reference<*>?): MenuHelper.MenuItemData? {
        return when {
            share == null || contentReference == null -> null
            else -> MenuHelper.MenuItemData(
                R.id.menu_share,
                !share.url.isBlank(),
                {
                    sendIntent(EntityLayoutIntent.Share(share, contentReference))
                    true
                })
        }
    }

    private fun settingsClickIntent(it: Unit): EntityLayoutIntent =
        EntityLayoutIntent.OpenSettings

    private fun tabSelectedIntent(it: TabLayout.Tab): EntityLayoutIntent =
        EntityLayoutIntent.TabSelected(it.position, it.text.toString())

    /**
     * Retries with the entityId from the most recent render.
     */
    private fun retryIntent(it: ErrorView.Action): EntityLayoutIntent =
        EntityLayoutIntent.Retry(entityId)

    /**
     * Adds the configured padding to the start of the first child and the end of the last child,
     * keeping each child's other paddings.
     */
    private fun setupTabLayout(layout: TabLayout) {
        with(layout) {
            tabMode = configuration.tabMode
            tabGravity = configuration.tabGravity
            val padding: Int = layoutHelper.dimensionPixelSize(R.dimen.entity_tab_padding)

            getChildAt(0).apply {
                setPadding(padding, paddingTop, paddingEnd, paddingBottom)
            }
            getChildAt(binding.tabLayout.childCount - 1).apply {
                setPadding(paddingStart, paddingTop, padding, paddingBottom)
            }
        }
    }

    /**
     * Sections are updated before the visibility check, and the tab layout shows only when there
     * is more than one section. The adapter, swipe setting and TabLayoutMediator are set up once,
     * the first time the pager has no adapter.
     */
    private fun bindTabs(state: LayoutState.Loaded) {
        pagerAdapter.updateSections(state.sections)
        binding.tabLayout.setVisibleOrGone(pagerAdapter.sections.size > 1)
        if (binding.viewPager.adapter == null) {
            setupTabLayout(binding.tabLayout)
            binding.viewPager.isUserInputEnabled = configuration.swipeEnabled
            binding.viewPager.adapter = pagerAdapter
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }
        // getTabAt returns null for an out-of-range index such as -1, so no tab gets selected in
        // that case.
        selectedTabIndex = state.selectedTabIndex
        binding.tabLayout.getTabAt(selectedTabIndex)?.select()
    }

    /**
     * The tab title is read from the adapter's current sections at the given position.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(pagerAdapter.sections[position].title)
        tab.view.configureAccessibility()
    }

    /**
     * API 33 and above use the typed getParcelable overload; older versions use the deprecated
     * one. Each key is restored independently, and a null value is skipped.
     */
    private fun restoreScrollState(bundle: Bundle?) {
        bundle?.let {
            val key = appBarStateKey
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(key, Parcelable::class.java) else it.getParcelable<Parcelable>(key)
        }?.also {
            (binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior
                ?.onRestoreInstanceState(binding.coordinatorLayout, binding.appBarLayout, it)
        }
        bundle?.let {
            val key = viewPagerStateKey
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(key, Parcelable::class.java) else it.getParcelable<Parcelable>(key)
        }?.also {
            (binding.viewPager.layoutParams as CoordinatorLayout.LayoutParams)
                .behavior
                ?.onRestoreInstanceState(binding.coordinatorLayout, binding.viewPager, it)
        }
    }

    /**
     * Reads the live selected position instead of trusting the stored index. If the fragment is
     * missing, nothing is relayed, and the child relay's return value is ignored.
     */
    private fun sendSystemEventToChildFragment(event: SystemEvent) {
        selectedTabIndex = binding.tabLayout.selectedTabPosition
        pagerAdapter.getFragment(selectedTabIndex)?.let { fragment ->
            fragment.asType(SystemEventRelayHolder::class) { childView ->
                childView.systemEventRelay.relay(event)
            }
        }
    }

    /**
     * Applies the configured scroll flags. This runs when the header card is first bound.
     */
    private fun CollapsingToolbarLayout.setCollapsingToolbarScrollFlags() {
        val params = layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = configuration.collapsingToolbarScrollFlags
    }

    /**
     * The previous subscription is disposed first, so only one header-action subscription is ever
     * live. With no header binder, a disposed placeholder is stored.
     */
    private fun subscribeHeaderAction(componentData: ComponentData<ComponentDetail>) {
        disposable.dispose()
        disposable = headerComponent?.bind(componentData)
            ?.subscribe {
                // Known action URIs map directly to personalization or download intents.
                when (it.uri) {
                    followActionUri -> sendIntent(
                        EntityLayoutIntent.Follow(componentData)
                    )
                    unfollowActionUri -> sendIntent(
                        EntityLayoutIntent.Unfollow(componentData)
                    )
                    bookmarkActionUri -> sendIntent(
                        EntityLayoutIntent.Bookmark(componentData)
                    )
                    removeBookmarkActionUri -> sendIntent(
                        EntityLayoutIntent.RemoveBookmark(componentData)
                    )
                    downloadActionUri -> sendIntent(
                        EntityLayoutIntent.Download(componentData)
                    )
                    cancelDownloadActionUri -> sendIntent(
                        EntityLayoutIntent.CancelDownload(componentData)
                    )
                    deleteDownloadActionUri -> sendIntent(
                        EntityLayoutIntent.DeleteDownload(componentData)
                    )
                    favoriteActionUri -> sendIntent(
                        EntityLayoutIntent.Favorite(componentData)
                    )
                    unfavoriteActionUri -> sendIntent(
                        EntityLayoutIntent.Unfavorite(componentData)
                    )
                    else -> {
                        // Any other URI first sends a telemetry event carrying the action name and
                        // detail, and then opens the URI as a deeplink.
                        courier.send(
                            EntityHeaderActionEvent(
                                it.name,
                                it.componentData
                                    .detail
                            )
                        )
                        sendIntent(EntityLayoutIntent.OpenDeeplink(it.uri))
                    }
                }
            } ?: Disposables.disposed()
    }

    /**
     * A null or blank message from the function shows nothing and sends no intent. Otherwise a
     * snackbar is shown and PersonalizationMessageShown is sent.
     */
    private fun showPersonalizationMessage(view: View, personalizationMessage: PersonalizationMessage) {
        personalizationMessageFunction(personalizationMessage.action, personalizationMessage.result)
            .also {
                if (!it.isNullOrBlank()) {
                    snackBarHelper.showSnackBar(view, it)
                    sendIntent(EntityLayoutIntent.PersonalizationMessageShown)
                }
            }
    }
}
