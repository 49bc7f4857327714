/*
 * Renders a feed screen in Compose from an MVI view state and turns taps, card actions, menu
 * results, lifecycle resumes and refresh triggers into actions passed to produceIntent or emitted
 * through intentSources. View stores each incoming state in currentViewState, and click handlers,
 * menu helpers and Rx callbacks read that field later to build actions from the current layout
 * section, filters, sort option and view options. The overflow, display-option, filter, sort and
 * view menus are fragments looked up by tag in the fragment manager, or created, then shown once
 * and observed through Rx subscriptions whose Disposables a DisposableEffect or the caller must
 * release. Composing each list item calls updateScrollProgress and pager.submitPage, so scroll
 * milestones and paging follow what has been drawn. A Resume event passing through eventFilter
 * calls intTrigger.emit(), and SetupScrollToTop reacts by scrolling the list back to the first
 * item.
 */
package com.evtetec.prinotia.view.compose

import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.evtetec.prinotia.newInstance
import com.evtetec.prinotia.DisplayOptionsDialogFragment
import com.evtetec.prinotia.OverflowDialogFragment
import com.evtetec.prinotia.overflow.OverflowComponentDetail
import com.evtetec.prinotia.overflow.defaultOverflowMenuTitle
import com.evtetec.prinotia.view.dismissIfVisible
import com.evtetec.prinotia.viewmodel.OverflowMenuState
import com.evtetec.prism.card.presentationOf2
import app.card2.ComponentAction
import card.overflow.OverflowActions
import io.reactivex.disposables.Disposables
import com.evtetec.prinotia.R
import com.evtetec.prinotia.extensions.background
import com.evtetec.prinotia.displayOptions.DisplayOptionDetail
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.view.PrinoTiaConfiguration
import com.evtetec.prinotia.view.ComponentLinkResolver
import com.evtetec.prinotia.view.RefreshTriggerProvider
import com.evtetec.prinotia.view.RefreshTriggerEvent
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.prinotia.viewmodel.FeedConfiguration
import com.evtetec.prinotia.viewmodel.FeedState
import com.evtetec.prinotia.viewmodel.FocusedComponentState
import com.evtetec.prinotia.viewmodel.NewUpdatesState
import com.evtetec.prinotia.viewmodel.NextPageState
import com.evtetec.prinotia.viewmodel.OptionMenuState
import com.evtetec.prinotia.viewmodel.PagingEvent
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoStandaloneSnackBar
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.CuentoApplicationTheme
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaTheme
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaThemeAccessor
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.extension.rx.justOrEmptyMaybe
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.extensions.withoutParameters
import com.evtetec.filterMenu.data.FilterMenuEvent
import com.evtetec.filterMenu.service.toAppliedFilters
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOptionModel
import com.evtetec.model.core.ViewOption
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.navigation.FilterMenuFragmentNavigator
import com.evtetec.navigation.FragmentArguments
import com.evtetec.navigation.SortMenuFragmentNavigator
import com.evtetec.navigation.ViewMenuFragmentNavigator
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.ui.ComposableContent
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import com.evtetec.prism.cards.compose.ui.lists.EmptyListMarker
import com.evtetec.prism.cards.compose.ui.lists.ListScroller
import com.evtetec.viewMenu.service.toAppliedViewOptions
import com.evtetec.widget.error.ErrorView

import app.card2.enterPipUri
import app.card2.followUri
import app.card2.overflowUri
import app.card2.unfollowUri
import prinotia.events.PrinoTiaApplyFilterEvent
import prinotia.events.PrinoTiaComponentDataClicked
import prinotia.events.PrinoTiaProgressViewEvent
import app.compose.ComposableSection
import filter.datepicker.FilterMenuFragment
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import prism.PrismContentConfiguration
import sorting.toSortOption
import app.sortmenu.SortMenuFragment
import util.castOrNullOf
import app.event.EventFilter
import app.event.EventFilterProvider
import app.event.Resume
import app.viewmenu.fragment.ViewMenuBottomSheetFragment
import visibility.VisibilityEventsGenerator

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import kotlinx.collections.immutable.toImmutableList

import java.util.concurrent.atomic.AtomicInteger

/**
 * Passes the initial state and exception handler to AndroidComposeMviView and implements
 * EventFilterProvider so the host can route MVI events through eventFilter. The paging prefetch
 * distance goes only to the Pager, and the fragment manager is shared by every menu helper below,
 * which find their fragments by fixed tags.
 */
internal class PrinoTiaComposeView(
    private val applicationTheme: CuentoApplicationThemeConfiguration,
    private val prinoTiaTheme: PrinoTiaThemeConfiguration,
    private val customTheme: CustomThemeConfiguration,
    private val prinoTiaConfiguration: PrinoTiaConfiguration,
    private val configuration: PrinoTiaConfiguration,
    private val listFactory: CardListGroupRenderer,
    private val prismContentConfiguration: PrismContentConfiguration,
    private val componentToComposeRender: CardComponentRenderer,
    private val componentActionHandler: ComponentActionHandler,
    private val prinoTiaIntentParser: ComponentLinkResolver,
    private val errorView: ComposableSection,
    internal val courier: SendingCourier,
    private val personalizationMessageFunction: (PersonalizationAction, ActionLifeCycle) -> String?,
    visibilityEventsGenerator: VisibilityEventsGenerator?,
    listScrollStateProvider: EmptyListMarker?,
    private val fragmentManager: FragmentManager,
    private val filterMenuFragmentFactory: FilterMenuFragmentNavigator,
    private val sortMenuFragmentFactory: SortMenuFragmentNavigator,
    private val viewMenuFragmentFactory: ViewMenuFragmentNavigator,
    private val lifecycleRefreshTrigger: RefreshTriggerProvider,
    private val lifecycle: Lifecycle,
    private val loadingView: ComposableContent,
    pagingPrefetchDistance: Int,
    initialViewState: PrinoTiaViewState,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<PrinoTiaAction, PrinoTiaViewState>(
    initialViewState,
    exceptionHandler
), EventFilterProvider {

    // Emitted from eventFilter on each Resume event and collected in SetupScrollToTop, which
    // treats its starting value -1 as no scroll requested and launches a new scroll to the top
    // whenever the collected value changes.
    private val intTrigger = IntTrigger()

    // Gets the prefetch distance, the lifecycle and a callback that forwards its actions to
    // produceIntent; it is fed by pager.submitPage from the SideEffect of every composed list
    // item.
    internal val pager: Pager = Pager(pagingPrefetchDistance, { intent -> produceIntent(intent) }, lifecycle)

    // Assigned at the start of every View call. Click handlers, menu helpers and Rx callbacks read
    // it when they run, so they see the latest state; any of them running before the first View
    // call throws UninitializedPropertyAccessException.
    private lateinit var currentViewState: PrinoTiaViewState

    // Receives retry taps from the error view; errorEventStream exposes it hidden, and
    // retryInitializeEvents maps each tap to a Retry action.
    private val errorEvents: PublishSubject<ErrorView.RetryEvent> = PublishSubject.create()

    // Set by InitFeedScrollProgress when a non-empty feed is composed and holds the last scroll
    // milestone reported. updateScrollProgress reads it, so that method must not run before a
    // non-empty feed has been composed.
    private lateinit var feedScrollProgress: MutableState<AtomicInteger>

    // Stores only the integer in saved state and wraps it in a new AtomicInteger on restore, so
    // the last reported milestone survives a state save and restore and is not reported again.
    private val scrollProgressSaver: Saver<AtomicInteger, Int> = Saver(
        save = { it.get() },
        restore = { AtomicInteger(it) }
    )

    // Starts at Long.MAX_VALUE so that, before any loaded state sets it, now minus this value is
    // negative (for example 1_000_000 - Long.MAX_VALUE) and isRefreshDue returns false.
    private var lastUpdateTime: Long = Long.MAX_VALUE

    // Matches only Resume events. Matching one also calls intTrigger.emit() as a side effect, so
    // every matched Resume scrolls the list to the top; every other event returns false.
    private val eventFilter: EventFilter = object : EventFilter {
        override fun matches(event: MviEvent): Boolean {
            return when (event) {
                is Resume -> {
                    intTrigger.emit()
                    true
                }
                else -> false
            }
        }
    }

    override fun filter(): EventFilter = eventFilter

    // Nests the application theme, the feed theme and the custom theme around the content; when
    // configuration.themeConfiguration is null, customTheme receives the system dark-theme flag
    // instead.
    override val theme: @Composable (content: @Composable () -> Unit) -> Unit = { content ->
        CuentoApplicationTheme(applicationTheme, configuration.themeConfiguration) {
            CuentoPrinoTiaTheme(prinoTiaTheme, configuration.themeConfiguration) {
                customTheme.theme(configuration.themeConfiguration ?: isSystemInDarkTheme(), content)
            }
        }
    }

    // Records the state first so later callbacks read it, then picks a renderer by variant; any
    // variant other than idle, error or loaded renders nothing.
    @Composable
    override fun View(viewState: PrinoTiaViewState) {
        currentViewState = viewState
        when (viewState.variant) {
            is PrinoTiaViewState.ContentState.ContentIdle -> RenderLoading(viewState.configuration)
            is PrinoTiaViewState.ContentState.ContentError -> RenderError()
            is PrinoTiaViewState.ContentState.ContentLoaded -> RenderLoaded(viewState)
            else -> Unit
        }
    }

    // Calls getIntentSources on every read, so each read builds new Observable chains rather than
    // reusing earlier ones.
    override val intentSources: List<Observable<out PrinoTiaAction>>
        get() = getIntentSources()

    // The produceIntent lambda passed to ActionBar is remembered, so ActionBar gets the same
    // instance on every recomposition; the loading view takes the height left under the bar
    // through weight(1f).
    @Composable
    private fun RenderLoading(configuration: FeedConfiguration) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CuentoPrinoTiaThemeAccessor.colorScheme.pageBackground),
            contentAlignment = Alignment.Center
        ) {
            Column {
                ActionBar(configuration, remember { { intent: PrinoTiaAction -> produceIntent(intent) } }, false)
                loadingView.render(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .testTag("feedLoadingIndicatorBox")
                )
            }
        }
    }

    // Fills the page with the error view, whose card actions go to
    // componentActionHandler.onComponentAction and whose retry goes to errorEvents.
    @Composable
    private fun RenderError() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(CuentoPrinoTiaThemeAccessor.colorScheme.pageBackground),
            contentAlignment = Alignment.Center
        ) {
            errorView.render(componentActionHandler.onComponentAction) {
                // Pushed into errorEvents and turned into a Retry action by
                // retryInitializeEvents.
                errorEvents.onNext(ErrorView.RetryEvent)
            }
        }
    }

    // Only View calls this, and only for ContentLoaded, which makes the cast below hold. A
    // FeedLoading feed shows the loading screen with its action bar; any feed state other than
    // loading or loaded renders nothing.
    @Composable
    private fun RenderLoaded(viewState: PrinoTiaViewState) {
        val configuration = viewState.configuration
        val loaded = viewState.variant as PrinoTiaViewState.ContentState.ContentLoaded
        // Written on every composition of a loaded state, so isRefreshDue measures time from the
        // latest update the view has drawn.
        lastUpdateTime = loaded.lastUpdateTime

        when (loaded.feed) {
            is FeedState.FeedLoading -> RenderLoading(configuration)
            is FeedState.FeedLoaded -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(CuentoPrinoTiaThemeAccessor.colorScheme.pageBackground)
                ) {
                    Column {
                        // shouldShowActionBar casts the feed to FeedLoaded, which is only valid
                        // inside this branch.
                        if (shouldShowActionBar(configuration, loaded)) {
                            ActionBar(configuration, remember { { intent: PrinoTiaAction -> produceIntent(intent) } })
                        }
                        RenderFeedLoaded(configuration, loaded.feed, loaded.focusedComponent)
                    }
                    // Placed after the column in the same Box, so it is drawn over the bottom of
                    // the list rather than pushing it up.
                    RenderPagingLoadingIndicator(viewState.configuration)
                    RenderToast(loaded.toast)
                }
                // Both menus are effects keyed on their state, so they open, update or close when
                // the state changes and release their subscriptions when it does.
                RenderOptionsMenu(configuration, loaded.optionMenuState)
                RenderOverflowMenu(loaded.overflowMenuState)
                if (loaded.newUpdatesNotificationState is NewUpdatesState.NotifyRefreshAvailable) {
                    NewUpdatesPill()
                }
            }
            else -> Unit
        }
    }

    @Composable
    fun RenderFeedLoaded(
        configuration: FeedConfiguration,
        feed: FeedState.FeedLoaded,
        focusedComponent: FocusedComponentState
    ) {
        // Checks run in order: an empty feed with applied filters shows the reset-filters message,
        // an empty feed without filters shows the empty state, and anything else shows the list.
        // For example, 0 components and 2 applied filters take the first branch.
        if (feed.components.isEmpty() && configuration.filterOptionsState.toAppliedFilters().isNotEmpty()) {
            RenderFeedEmptyDueToFilters()
        } else if (feed.components.isEmpty()) {
            RenderEmptyFeed()
        } else {
            RenderNonEmptyFeed(feed, configuration, focusedComponent)
        }
    }

    // Shown only while the next page is loading; it fills the Box and aligns to the bottom centre,
    // over the list.
    @Composable
    private fun RenderPagingLoadingIndicator(configuration: FeedConfiguration) {
        if (configuration.pagingInfo is NextPageState.LoadingNextPage) {
            RenderLoadingIndicator(
                Alignment.BottomCenter,
                Modifier
                    .fillMaxSize()
                    .testTag("feedPagingLoadingIndicatorBox")
            )
        }
    }

    // The reset button reloads with an empty filter list but keeps the current sort and view
    // options, read from currentViewState at click time. Here configuration is the class property,
    // because this function has no parameter of that name, so it decides whether to scroll to the
    // top.
    @Composable
    private fun RenderFeedEmptyDueToFilters() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .testTag("emptyFeedDueToFilters"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CuentoText(
                Modifier
                    .padding(horizontal = 20.dp)
                    .testTag("emptyFeedDueToFiltersTitle"),
                stringResource(R.string.prinotia_empty_filters_title),
                CuentoPrinoTiaThemeAccessor.style.emptyFeedStyle.dueToFilters.title,
                CuentoPrinoTiaThemeAccessor.colorScheme.emptyFeed.title
            )
            CuentoText(
                Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                    .widthIn(max = 270.dp)
                    .testTag("emptyFeedDueToFiltersDescription"),
                stringResource(R.string.prinotia_empty_filters_description),
                CuentoPrinoTiaThemeAccessor.style.emptyFeedStyle.dueToFilters.description,
                CuentoPrinoTiaThemeAccessor.colorScheme.emptyFeed.description
            )
            CuentoButton(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .sizeIn(minWidth = 272.dp, minHeight = 32.dp)
                    .testTag("emptyFeedDueToFiltersResetFilters"),
                buttonType = ButtonContent.TextContent(stringResource(R.string.prinotia_reset_filters)),
                onClick = {
                    produceIntent(
                        PrinoTiaAction.LoadContent(
                            currentViewState.configuration.layoutSection,
                            emptyList(),
                            currentSortOption(),
                            currentViewOptions(),
                            configuration.scrollToTopOnContentRefresh
                        )
                    )
                }
            )
        }
    }

    @Composable
    fun RenderEmptyFeed() {
        // Reads the class-level configuration, not the feed configuration passed to the other
        // renderers.
        val emptyState = configuration.emptyState
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .testTag("emptyFeed"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Converts the drawable to a bitmap only when the icon changes; a null icon yields
            // null, and the Icon is then left out.
            val icon = remember(emptyState.icon) {
                emptyState.icon?.toBitmap()?.asImageBitmap()
            }
            if (icon != null) {
                Icon(
                    icon,
                    stringResource(R.string.prinotia_empty_feed_icon_description),
                    Modifier.testTag("emptyFeedIcon"),
                    CuentoPrinoTiaThemeAccessor.colorScheme.primaryText
                )
            }
            CuentoText(
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .testTag("emptyFeedTitle"),
                emptyState.title ?: stringResource(R.string.prinotia_empty_feed_title),
                CuentoPrinoTiaThemeAccessor.style.emptyFeedStyle.default.title,
                CuentoPrinoTiaThemeAccessor.colorScheme.emptyFeed.title
            )
            CuentoText(
                Modifier
                    .padding(start = 48.dp, top = 8.dp, end = 48.dp, bottom = 16.dp)
                    .testTag("emptyFeedDescription"),
                emptyState.description,
                CuentoPrinoTiaThemeAccessor.style.emptyFeedStyle.default.description,
                CuentoPrinoTiaThemeAccessor.colorScheme.emptyFeed.description
            )
        }
    }

    @Composable
    private fun RenderNonEmptyFeed(
        feed: FeedState.FeedLoaded,
        configuration: FeedConfiguration,
        focusedComponent: FocusedComponentState,
    ) {
        // Must run before any item's SideEffect, because updateScrollProgress reads
        // feedScrollProgress.
        InitFeedScrollProgress()
        // The itemContent lambda below is remembered once without keys, so it reads the item count
        // and configuration through these updated-state delegates instead of the values captured
        // at first composition.
        val latestItemCount by rememberUpdatedState(feed.components.size)
        val latestConfiguration by rememberUpdatedState(configuration)

        val itemContent = remember<@Composable (Int, ComponentData<out ComponentDetail>) -> Unit> {
            { index, component ->
                componentToComposeRender.Render(component)
                // Runs after each successful composition of the item, so progress and paging are
                // checked when index is drawn. For example, composing index 40 of 50 items submits
                // (40, 50, configuration) to the pager.
                SideEffect {
                    updateScrollProgress(index)
                    pager.submitPage(index, latestItemCount, latestConfiguration)
                }
            }
        }

        // Rebuilt only when the feed.components reference changes, so the list renderer gets a
        // stable immutable list between changes.
        val components = remember(feed.components) { feed.components.toImmutableList() }

        // Passes group style, optional item width, an index callback that also feeds
        // updateScrollProgress, a setup block that wires scroll-to-top and focus onto the list
        // scroller, and the item content.
        listFactory.render(
            components,
            prismContentConfiguration.groupStyle,
            prismContentConfiguration.itemWidth?.value,
            { index: Int -> updateScrollProgress(index) },
            { state ->
                SetupVisibilityEvents(state)
                SetupScrollToTop(state)
                FocusFocusedComponent(state, feed, focusedComponent)
            },
            itemContent
        )
    }

    @Composable
    private fun SetupVisibilityEvents(state: ListScroller) {
    }

    @Composable
    private fun SetupScrollToTop(state: ListScroller) {
        // Keeps the coroutine working on the latest scroller if a new one is passed while a scroll
        // is running.
        val latestState by rememberUpdatedState(state)
        val trigger by intTrigger.subscribeAsState(-1)
        // The initial value -1 never scrolls; each new value of 0 or more launches one scroll,
        // animated or instant depending on the class configuration's animateScrollToTop.
        if (-1 < trigger) {
            LaunchedEffect(trigger) {
                if (configuration.animateScrollToTop) {
                    latestState.animateScrollToItem(0)
                } else {
                    latestState.scrollToItem(0)
                }
            }
        }
    }

    @Composable
    private fun FocusFocusedComponent(
        state: ListScroller,
        feed: FeedState.FeedLoaded,
        focusedComponent: FocusedComponentState
    ) {
        // Computed again only when focusedComponent changes. None gives -1, and so does a focused
        // card whose id is not in the feed, because indexOfFirst returns -1 when nothing matches.
        // For example, a match at the third component gives 2.
        val scrollToComponent = remember(focusedComponent) {
            when (focusedComponent) {
                FocusedComponentState.None -> -1
                is FocusedComponentState.Focused -> feed.components.indexOfFirst {
                    focusedComponent.componentData.detail.id == it.detail.id
                }
            }
        }
        // Skips -1 so that no scroll is launched; a new index launches one instant scroll to that
        // item.
        if (scrollToComponent != -1) {
            LaunchedEffect(scrollToComponent) {
                state.scrollToItem(scrollToComponent)
            }
        }
    }

    @Composable
    private fun RenderToast(toast: PagingEvent?) {
        // Each personalization outcome is turned into text by personalizationMessageFunction,
        // which may return null, and a paging error uses a fixed string resource.
        val toastMessage: String? = when (toast) {
            is PagingEvent.PersonalizationSuccess -> {
                personalizationMessageFunction.invoke(toast.action, toast.actionLifecycle)
            }
            is PagingEvent.PersonalizationError -> {
                personalizationMessageFunction.invoke(toast.action, toast.actionLifecycle)
            }
            is PagingEvent.PersonalizationStart -> {
                personalizationMessageFunction.invoke(toast.action, toast.actionLifecycle)
            }
            is PagingEvent.PersonalizationCancelled -> {
                personalizationMessageFunction.invoke(toast.action, toast.actionLifecycle)
            }
            is PagingEvent.PagingError -> {
                stringResource(R.string.prinotia_unable_to_fetch_recommendations)
            }
            null -> null
        }

        // A null or blank message shows no snackbar; the snackbar's callback sends Close.
        if (!toastMessage.isNullOrBlank()) {
            CuentoStandaloneSnackBar(toastMessage) {
                produceIntent(PrinoTiaAction.Close)
            }
        }
    }

    @Composable
    private fun InitFeedScrollProgress() {
        // rememberSaveable returns the same state object on each recomposition and restores it
        // from saved state, so reassigning the field keeps the same milestone counter.
        feedScrollProgress = rememberSaveable(stateSaver = scrollProgressSaver) {
            mutableStateOf(AtomicInteger(0))
        }
    }

    @Composable
    fun NewUpdatesPill() {
        val pillColors = CuentoPrinoTiaThemeAccessor.colorScheme.newUpdatesPillColorScheme.newUpdatesPill
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            CuentoButton(
                modifier = Modifier.testTag("newUpdatesPill"),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                buttonType = ButtonContent.IconTextContent(
                    ImageVector.vectorResource(R.drawable.prinotia_new_updates_icon),
                    StyledText(
                        stringResource(R.string.prinotia_new_updates),
                        CuentoPrinoTiaThemeAccessor.style.newUpdatesPillStyle.title.style
                    )
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = pillColors.background,
                    contentColor = pillColors.content
                ),
                onClick = {
                    val intent = currentViewState.variant.castOrNullOf(PrinoTiaViewState.ContentState.ContentLoaded::class)
                        ?.let { loaded -> loaded.newUpdatesNotificationState.castOrNullOf(NewUpdatesState.NotifyRefreshAvailable::class) }
                        ?.let { newUpdates ->
                            PrinoTiaAction.LoadContent(
                                currentViewState.configuration.layoutSection.copy(dataSource = newUpdates.dataSource),
                                currentFilters(),
                                currentSortOption(),
                                currentViewOptions(),
                                false
                            )
                        }
                    if (intent != null) {
                        produceIntent(intent)
                    }
                }
            )
        }
    }

    @Composable
    fun RenderOptionsMenu(configuration: FeedConfiguration, optionMenuState: OptionMenuState) {
        // Keyed on the menu state. When it changes or leaves composition, the menu's
        // subscriptions are disposed and its sheet is dismissed.
        DisposableEffect(optionMenuState, effect = OptionMenuEffectFactory(optionMenuState, this, configuration))
    }

    /**
     * The overflow sheet of the card whose overflow action was taken: a progress bar while its
     * items load, then the items. An item's action is taken on that card and the sheet closes.
     */
    @Composable
    fun RenderOverflowMenu(overflowMenuState: OverflowMenuState) {
        DisposableEffect(overflowMenuState) {
            // Loading shows the sheet with no items (a null list puts it in its loading form),
            // Visible supplies the items, and Hidden dismisses any sheet found by tag and returns
            // an empty Disposable.
            val disposable = when (overflowMenuState) {
                is OverflowMenuState.OverflowLoading -> ShowOverflowMenu(overflowMenuState.detailId, null)
                is OverflowMenuState.OverflowVisible ->
                    ShowOverflowMenu(overflowMenuState.detailId, overflowMenuState.overflowList)
                OverflowMenuState.OverflowHidden -> {
                    (fragmentManager.findFragmentByTag("TAG_OVERFLOW_MENU") as? OverflowDialogFragment)?.dismissIfVisible()
                    Disposables.empty()
                }
            }
            // Releases the click and dismiss subscriptions when the state changes or leaves
            // composition, so an old sheet's events stop producing actions.
            onDispose {
                disposable.dispose()
            }
        }
    }

    internal fun ShowOverflowMenu(detailId: String, overflowList: List<OverflowComponentDetail>?): Disposable {
        // The card is looked up by id in the current loaded feed. If the feed is not loaded or the
        // id is absent, nothing is shown and an empty Disposable is returned.
        val componentData = (currentViewState.variant as? PrinoTiaViewState.ContentState.ContentLoaded)
            ?.feed?.castOrNullOf(FeedState.FeedLoaded::class)?.components?.firstOrNull { it.detail.id == detailId }
            ?: return Disposables.empty()
        // The sheet shown while the items load is reused for them.
        val dialogFragment = fragmentManager.findFragmentByTag("TAG_OVERFLOW_MENU") as? OverflowDialogFragment
            ?: newInstance(defaultOverflowMenuTitle(componentData).orEmpty(), overflowList == null, overflowList.orEmpty())
        // showNow commits the sheet at once, so it is attached before its click streams are
        // observed. A sheet that is already added gets the new items only when they exist and its
        // view has been created.
        if (!dialogFragment.isAdded) {
            dialogFragment.showNow(fragmentManager, "TAG_OVERFLOW_MENU")
        } else if (overflowList != null && dialogFragment.view != null) {
            dialogFragment.setItems(overflowList)
        }
        // An item click sends the mapped action, when there is one, and then Collapse; a dismiss
        // sends Collapse. The caller owns the returned bag and must dispose it.
        val bagDisposable = CompositeDisposable()
        bagDisposable += dialogFragment.observeItemClicks()
            .subscribe { action ->
                toOverflowIntent(action.uri, componentData)?.let { produceIntent(it) }
                produceIntent(PrinoTiaAction.Collapse)
            }
        bagDisposable += dialogFragment.observeDismissEvents()
            .subscribe { produceIntent(PrinoTiaAction.Collapse) }
        return bagDisposable
    }

    // Maps each known overflow URI to the matching action on this card.
    private fun toOverflowIntent(uri: Uri, componentData: ComponentData<*>): PrinoTiaAction? = when (uri) {
        OverflowActions.addBookmarkUri -> PrinoTiaAction.AddBookmark(componentData)
        OverflowActions.removeBookmarkUri -> PrinoTiaAction.RemoveBookmark(componentData)
        OverflowActions.downloadUri -> PrinoTiaAction.Download(componentData)
        OverflowActions.cancelDownloadUri -> PrinoTiaAction.CancelDownload(componentData)
        OverflowActions.deleteDownloadUri -> PrinoTiaAction.DeleteDownload(componentData)
        OverflowActions.markAsReadUri -> PrinoTiaAction.MarkProgressCompleted(componentData)
        OverflowActions.markAsUnreadUri -> PrinoTiaAction.RemoveProgress(componentData)
        OverflowActions.hideProgressUri -> PrinoTiaAction.HideProgress(componentData)
        OverflowActions.addFollowUri -> PrinoTiaAction.AddFollow(componentData)
        OverflowActions.removeFollowUri -> PrinoTiaAction.RemoveFollow(componentData)
        // Share needs both a presentation and content info; if either is null the result is null,
        // no action is sent, and the caller still sends Collapse.
        OverflowActions.shareUri -> componentData.presentationOf2()?.let { share ->
            componentData.contentInfo()?.let { PrinoTiaAction.Share(share, it) }
        }
        // View details: the content's own link.
        else -> PrinoTiaAction.Navigate(ComponentAction(uri, componentData))
    }

    // Reuses the fragment found by tag or creates one. Creating it throws if
    // configuration.displayOptionItem is null, and the require throws IllegalArgumentException if
    // the tag belongs to another fragment type. show is asynchronous, unlike showNow in
    // ShowOverflowMenu.
    internal fun RenderDisplayOptionMenu(configuration: FeedConfiguration): Pair<DisplayOptionsDialogFragment, Disposable> {
        val dialogFragment = fragmentManager.findFragmentByTag("TAG_DISPLAY_OPTION_MENU")
            ?: newInstance(
                requireNotNull(configuration.displayOptionItem).toDisplayOptions()
            )

        require(dialogFragment is DisplayOptionsDialogFragment)

        if (!dialogFragment.isAdded) {
            dialogFragment.show(fragmentManager, "TAG_DISPLAY_OPTION_MENU")
        }

        val bagDisposable = CompositeDisposable()
        // The selected item closes the menu; another one is navigated to.
        bagDisposable += dialogFragment.observeItemClicks()
            .map(DisplayOptionMenuAction(configuration, this))
            .subscribe { intent ->
                produceIntent(intent)
            }
        // Dismissal is also turned into an action, so the view state learns that the menu closed;
        // the caller must dispose the returned Disposable.
        bagDisposable += dialogFragment.observeDismissEvents()
            .map { it.toDisplayOptionViewState(configuration) }
            .subscribe { intent ->
                produceIntent(intent)
            }
        return dialogFragment to bagDisposable
    }

    // Same find-or-create, type check and show steps as the display option menu, built from the
    // current filter options state.
    internal fun RenderFilterMenu(configuration: FeedConfiguration): Pair<FilterMenuFragment, Disposable> {
        val dialogFragment = fragmentManager.findFragmentByTag("TAG_FILTER_MENU")
            ?: filterMenuFragmentFactory.createFragment(FragmentArguments.FilterMenu(configuration.filterOptionsState))

        require(dialogFragment is FilterMenuFragment)

        if (!dialogFragment.isAdded) {
            dialogFragment.show(fragmentManager, "TAG_FILTER_MENU")
        }
        // Only the first event or error is handled. An ApplyFiltersAndDismiss event sends
        // PrinoTiaApplyFilterEvent with the chosen filters through courier before the filter
        // action is produced.
        val subscribe = dialogFragment.firstEventOrError()
            .subscribe { event ->
                if (event is FilterMenuEvent.ApplyFiltersAndDismiss) {
                    courier.send(PrinoTiaApplyFilterEvent(event.filters))
                }
                produceIntent(event.toFilterViewState(configuration))
            }
        return dialogFragment to subscribe
    }

    // Same find-or-create, type check and show steps, built from the current sort options state;
    // only the first event is turned into an action.
    internal fun RenderSortMenu(configuration: FeedConfiguration): Pair<SortMenuFragment, Disposable> {
        val sortFragment = fragmentManager.findFragmentByTag("TAG_SORT_MENU")
            ?: sortMenuFragmentFactory.createFragment(FragmentArguments.SortMenu(configuration.sortOptionsState))

        require(sortFragment is SortMenuFragment)

        if (!sortFragment.isAdded) {
            sortFragment.show(fragmentManager, "TAG_SORT_MENU")
        }
        val disposable = sortFragment.firstEvent()
            .subscribe { event ->
                produceIntent(event.toSortViewState(configuration))
            }
        return sortFragment to disposable
    }

    // Same steps for the view menu, built from the current view options state; only the first
    // event or error is handled.
    internal fun RenderViewMenu(configuration: FeedConfiguration): Pair<ViewMenuBottomSheetFragment, Disposable> {
        val dialogFragment = fragmentManager.findFragmentByTag("TAG_VIEW_MENU")
            ?: viewMenuFragmentFactory.createFragment(FragmentArguments.ViewMenu(configuration.viewOptionsState))

        require(dialogFragment is ViewMenuBottomSheetFragment)

        if (!dialogFragment.isAdded) {
            dialogFragment.show(fragmentManager, "TAG_VIEW_MENU")
        }
        val subscribe = dialogFragment.firstEventOrError()
            .subscribe { event ->
                produceIntent(event.toViewViewState(configuration))
            }
        return dialogFragment to subscribe
    }

    // The cast holds only when the feed is FeedLoaded, which is the only case RenderLoaded calls
    // this for. The bar shows when there are cards, when filters are applied (so it remains when
    // filters emptied the feed), or when the class configuration's empty state asks for it.
    private fun shouldShowActionBar(
        configuration: FeedConfiguration,
        loaded: PrinoTiaViewState.ContentState.ContentLoaded
    ): Boolean {
        val feed = loaded.feed as FeedState.FeedLoaded
        return feed.components.isNotEmpty() ||
            configuration.filterOptionsState.toAppliedFilters().isNotEmpty() ||
            this.configuration.emptyState.showActionBar
    }

    // Uses indexOf, so it finds the card by equality and returns -1 when the card is not in the
    // loaded feed, and 0 when no loaded feed exists.
    private fun ComponentData<*>.indexOfCard(): Int {
        val variant = currentViewState.variant
        if (variant is PrinoTiaViewState.ContentState.ContentLoaded) {
            val feed = variant.feed
            if (feed is FeedState.FeedLoaded) {
                return feed.components.indexOf(this)
            }
        }
        return 0
    }

    // Returns the feed's totalCount, or 0 when the state is not a loaded feed.
    private fun currentTotalCount(): Int {
        val variant = currentViewState.variant
        if (variant is PrinoTiaViewState.ContentState.ContentLoaded) {
            val feed = variant.feed
            if (feed is FeedState.FeedLoaded) {
                return feed.totalCount
            }
        }
        return 0
    }

    // These three helpers read currentViewState at call time, so actions built from them carry the
    // settings current when the action is created.
    private fun currentFilters(): List<SearchFilter> {
        return currentViewState.configuration.filterOptionsState.toAppliedFilters()
    }

    private fun currentSortOption(): SortOptionModel? {
        return currentViewState.configuration.sortOptionsState.toSortOption()
    }

    private fun currentViewOptions(): List<ViewOption> {
        return currentViewState.configuration.viewOptionsState.toAppliedViewOptions()
    }

    // Records the furthest scroll milestone passed since the last one and reports it once.
    internal fun updateScrollProgress(scrolledIndex: Int) {
        // Picks the first option, in list order, that is above the stored milestone and not above
        // the index. With options 10, 20, 50, a stored 0 and index 25, this picks 10, not 20; a
        // later call with index 25 then picks 20.
        val scrollLimit = pageSizeOptions.firstOrNull {
            feedScrollProgress.value.get() + 1 <= it && it <= scrolledIndex
        } ?: 0

        // 0 means no option matched and nothing is sent; otherwise the milestone is stored before
        // the event is sent, so the same milestone is reported only once.
        if (scrollLimit > 0) {
            feedScrollProgress.value.set(scrollLimit)
            courier.send(PrinoTiaProgressViewEvent(scrollLimit))
        }
    }

    private fun isRefreshDue(): Boolean {
        // For example, with lastUpdateTime 1_000 ms before now, the refresh is due only if
        // refreshIntervalMillis is below 1_000.
        return System.currentTimeMillis() - lastUpdateTime > refreshIntervalMillis
    }

    private fun resumeBasedIntentSource(): Observable<PrinoTiaAction> {
        // Emits an empty list on the first ON_RESUME and then completes because of take(1); the
        // empty list means no specific update was triggered.
        val lifecycleEvents = Observable.create<List<RefreshTriggerEvent>> { emitter ->
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    emitter.onNext(emptyList())
                }
            }
            // Registered before addObserver, so disposing the subscription removes the observer
            // from the lifecycle.
            emitter.setCancellable { lifecycle.removeObserver(observer) }
            lifecycle.addObserver(observer)
        }.take(1)

        // Errors from the trigger stream are turned into completion, and each trigger event is
        // wrapped in a one-item list. concatWith subscribes to the resume stream only after the
        // trigger stream completes, so no resume is observed while it stays open.
        return lifecycleRefreshTrigger.invoke()
            .onErrorComplete()
            .map { listOf(it) }
            .concatWith(lifecycleEvents)
            .flatMapMaybe { contentUpdates: List<RefreshTriggerEvent> ->
                val intent: PrinoTiaAction? =
                    if (contentUpdates.isEmpty() && !isRefreshDue()) {
                        val variant = currentViewState.variant
                        if (variant is PrinoTiaViewState.ContentState.ContentLoaded) {
                            PrinoTiaAction.ResumeComponentUpdates(variant.activeComponentUpdates)
                        } else {
                            null
                        }
                    } else {
                        PrinoTiaAction.RefreshContent(
                            currentViewState.configuration.layoutSection,
                            currentFilters(),
                            currentSortOption(),
                            currentViewOptions(),
                            configuration.scrollToTopOnContentRefresh
                        )
                    }
                // flatMapMaybe drops every case for which the Maybe is empty, so no action is
                // emitted for it.
                intent.justOrEmptyMaybe()
            }
    }

    private fun retryInitializeEvents(): Observable<PrinoTiaAction> {
        // Each retry tap becomes a Retry with the section, filters, sort option and view options
        // read at tap time.
        return errorEventStream().map {
            PrinoTiaAction.Retry(
                currentViewState.configuration.layoutSection,
                currentFilters(),
                currentSortOption(),
                currentViewOptions()
            )
        }
    }

    private fun cardEvents(): Observable<PrinoTiaAction> {
        // The URI is compared without its parameters, so a known action URI matches even when it
        // carries query values.
        return componentActionHandler.cardEvents().map {
            val componentData = it.componentData
            when (it.uri.withoutParameters()) {
                overflowUri -> PrinoTiaAction.OverflowMenuShow(componentData)
                followUri -> PrinoTiaAction.AddFollow(componentData)
                unfollowUri -> PrinoTiaAction.RemoveFollow(componentData)
                enterPipUri -> PrinoTiaAction.Expand
                else -> {
                    // Only unrecognised URIs send a click event through courier, as a side effect
                    // inside map; its position comes from indexOfCard (-1 when absent, 0 when not
                    // loaded), and its count comes from currentTotalCount.
                    courier.send(
                        PrinoTiaComponentDataClicked(
                            data = componentData,
                            isHero = false,
                            ctaContent = it.eventDetail,
                            itemPosition = componentData.indexOfCard(),
                            resultCount = currentTotalCount()
                        )
                    )
                    // The resolver is used only when content info exists; a null content info or a
                    // null result from resolve falls back to DataAction with the raw event.
                    componentData.contentInfo()?.let { contentReference -> prinoTiaIntentParser.resolve(it.uri, contentReference) }
                        ?: PrinoTiaAction.DataAction(it)
                }
            }
        }
    }

    // hide() keeps subscribers from casting the stream back to the subject and pushing their own
    // retry events.
    private fun errorEventStream(): Observable<ErrorView.RetryEvent> = errorEvents.hide()

    // Named apart on the JVM from the intentSources getter, which reads it.
    @JvmName("intentSourceList")
    private fun getIntentSources() = listOf(
        cardEvents(),
        retryInitializeEvents(),
        resumeBasedIntentSource()
    )
}
