/*
 * Renders an entity screen in Compose: a collapsing top app bar built from the loaded header, then
 * the loaded sections, an error view or a loading view, a cast mini controller, and a
 * personalization snackbar on top. Taps from the header, bar actions, error view and snackbar
 * become LayoutAction intents through produceIntent; launch-detail and unrecognized header URIs
 * also send courier events. View stores the latest view state in a field that the event-filter and
 * refresh paths read outside composition. A ScrollToTopEvent is forwarded to the selected
 * section's fragment, and only when that fragment matches it does an IntTrigger emission reset the
 * app bar offset. The single intent source turns resume events plus refresh signals into Refresh
 * actions.
 */
package com.evtetec.cuento.entity.layout.view

import android.view.ViewStub
import android.widget.FrameLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.FragmentManager
import app.viewstub.ViewStubInflater
import com.evtetec.courier.SendingCourier
import com.evtetec.cuento.compose.components.AppBarHeaderScrimState
import com.evtetec.cuento.compose.components.CuentoCollapsingAppBar
import com.evtetec.cuento.compose.components.CuentoCollapsingAppBarCollapseMode
import com.evtetec.cuento.compose.components.CuentoStandaloneSnackBar
import com.evtetec.cuento.compose.components.rememberAppBarHeaderScrimState
import com.evtetec.cuento.compose.components.topappbar.enterAlwaysCollapsedScrollBehavior
import com.evtetec.cuento.compose.theme.CuentoApplicationTheme
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.telemetry.EntityLaunchDetailEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLeadClickedEvent
import com.evtetec.cuento.entity.layout.theme.LayoutTheme
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.LayoutState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.extension.rx.justOrEmptyMaybe
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.contentInfo
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import com.evtetec.prism.card.personalization.Personalization
import app.compose.ComposableSection
import componentaction.BOOKMARK_ADD_URI
import componentaction.BOOKMARK_REMOVE_URI
import app.card2.ComponentAction
import componentaction.DOWNLOAD_ADD_URI
import componentaction.DOWNLOAD_CANCEL_URI
import componentaction.DOWNLOAD_DELETE_URI
import componentaction.FOLLOW_ADD_URI
import componentaction.FOLLOW_REMOVE_URI
import componentaction.LAUNCH_DETAIL_URI
import componentaction.PLAY_URI
import componentaction.PROGRESS_MARK_COMPLETE_URI
import componentaction.PROGRESS_REMOVE_URI
import app.card2.TitleProvider
import com.evtetec.prism.cards.compose.ui.ComposableContent
import app.android.util.Stabilizer
import app.event.EventFilter
import app.event.EventFilterProvider
import eventfilter.ScrollToTopEvent
import ui.layout.LayoutIdentifier
import io.reactivex.Observable
import app.dialog.DialogFactory
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import card.mapper.ObservableProvider

/**
 * Implementation of [AndroidComposeMviView] that renders entity layout.
 */
class EntityLayoutComposeView(
    private val applicationTheme: CuentoApplicationThemeConfiguration,
    private val layoutTheme: LayoutThemeConfiguration,
    private val customTheme: CustomThemeConfiguration,
    private val configuration: EntityLayoutConfiguration,
    private val header: @Composable (ComponentData<*>, (ComponentAction) -> Unit) -> Unit,
    private val title: @Composable (String) -> Unit,
    private val fragmentManager: FragmentManager,
    private val sectionFragmentFactory: SectionPagerAdapter.SectionFragmentFactory,
    private val collapsingAppBarHelper: SectionComposableFactory?,
    private val activityHelper: ActivityHelper,
    private val courier: SendingCourier,
    private val lifeCycleEvents: Observable<LifecycleEvent>,
    private val refreshTrigger: ObservableProvider,
    private val personalizationMessageFunction: (PersonalizationAction, ActionLifeCycle) -> String?,
    private val castViewInflater: ViewStubInflater?,
    private val materialAlertModal: DialogFactory,
    private val errorView: ComposableSection,
    private val loadingView: ComposableContent,
    initialViewState: EntityLayoutViewState,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<LayoutAction, EntityLayoutViewState>(
    initialViewState,
    exceptionHandler
),
    EventFilterProvider {

    /**
     * Overwritten on every View call; handleMviEvent, dispatchToSelectedSection and the refresh
     * stream read it from non-composable code, so they see the last rendered state, or
     * initialViewState before the first render.
     */
    private var viewState: EntityLayoutViewState = initialViewState
    /**
     * SetupScrollToTop subscribes to this and treats any value above NO_SCROLL_INDEX as a scroll
     * request; because the effect is keyed on the value, a repeated request only reruns it if the
     * emitted value differs.
     */
    private val scrollToTopTrigger: IntTrigger = IntTrigger()
    /**
     * Returned by filter(); every event other than ScrollToTopEvent returns false, and a
     * ScrollToTopEvent returns true only when the selected section's fragment consumed it.
     */
    private val eventHandler: EventFilter = object : EventFilter {
        override fun matches(event: MviEvent): Boolean =
            if (event is ScrollToTopEvent) handleMviEvent(event) else false
    }

    /**
     * The three themes are nested, and a non-null forceDarkTheme overrides the system dark mode
     * for all of them.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        CuentoApplicationTheme(
            applicationTheme,
            configuration.forceDarkTheme
        ) {
            LayoutTheme(layoutTheme, configuration.forceDarkTheme) {
                // The custom theme takes a plain Boolean, so the system setting is resolved here
                // only when forceDarkTheme is null.
                customTheme.theme(configuration.forceDarkTheme ?: isSystemInDarkTheme()) { content() }
            }
        }
    }

    @Composable
    override fun View(viewState: EntityLayoutViewState) {
        // Stored during composition so callbacks running outside it can read the current layout
        // identifier and sections.
        this.viewState = viewState

        // Recomputed on each recomposition, so the bar switches between pinned and collapsing when
        // the loaded sections or header change.
        val scrollBehavior = createScrollBehavior(viewState)

        SetupScrollToTop(scrollBehavior)

        val headerScrimState = rememberAppBarHeaderScrimState()
        // Around both the bar and the section content so scrolls inside the sections reach the
        // same scroll behavior as the app bar.
        Box(Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)) {
            Column {
                TopBar(
                    viewState.state,
                    viewState.title,
                    scrollBehavior,
                    headerScrimState
                )
                // The fragment manager and dialog factory are wrapped in Stabilizer before being
                // passed on; Error keeps the layout identifier for retry, and any other state,
                // including loading, shows the loading view.
                when (val state = viewState.state) {
                    is LayoutState.Loaded -> Loaded(state, Stabilizer(fragmentManager), sectionFragmentFactory, ::produceIntent, Stabilizer(materialAlertModal), { source, lifecycle -> source.bindIntents(lifecycle) }, headerScrimState)
                    is LayoutState.Error -> RenderError(viewState.layoutIdentifier)
                    else -> RenderLoading()
                }
                // Shown under the content in every layout state, but only when castViewInflater is
                // non-null.
                CastMiniController()
            }
            // Placed after the Column inside the Box so the snackbar draws over the bar and the
            // content.
            RenderToast(viewState.toast)
        }
    }

    @Composable
    private fun SetupScrollToTop(scrollBehavior: TopAppBarScrollBehavior) {
        // Starts at NO_SCROLL_INDEX (-1), which means no request has been made yet.
        val selectedIndex by scrollToTopTrigger.subscribeAsState(NO_SCROLL_INDEX)

        val shouldScrollToTop = selectedIndex > NO_SCROLL_INDEX
        if (shouldScrollToTop) {
            // Keyed on the emitted value, so each new value runs the effect once; a heightOffset
            // of 0 leaves the app bar fully expanded.
            LaunchedEffect(selectedIndex) {
                scrollBehavior.state.heightOffset = 0f
            }
        }
    }

    @Composable
    fun TopBar(
        state: LayoutState,
        title: String?,
        scrollBehavior: TopAppBarScrollBehavior,
        headerScrimState: AppBarHeaderScrimState
    ) {
        // HIDE removes the whole bar, so no header, title, navigation icon or actions are shown.
        if (configuration.collapsingToolbarState == CollapsingToolBarState.HIDE) {
            return
        }

        // The navigation icon needs both toolbarState SHOW and a helper that reports collapsible;
        // a null helper hides it.
        val showActions = ToolBarState.SHOW == configuration.toolbarState &&
            collapsingAppBarHelper?.isCollapsible() == true
        // Defaults to 0 without a helper; createScrollBehavior passes the same value, so the bar
        // and its scroll behavior agree.
        val toolbarConfiguration = collapsingAppBarHelper?.columnCount() ?: 0

        CuentoCollapsingAppBar(
            toolbarConfiguration,
            headerView = Header(state),
            title = Title(state, title),
            navigationIcon = if (showActions) {
                // The navigation action finishes the activity.
                collapsingAppBarHelper?.actionComposable(activityHelper::finish)
            } else {
                null
            },
            actions = Actions(state),
            scrollBehavior = scrollBehavior,
            collapseMode = if (configuration.disableParallax) {
                CuentoCollapsingAppBarCollapseMode.NORMAL
            } else {
                CuentoCollapsingAppBarCollapseMode.PARALLAX
            },
            headerScrimState = headerScrimState,
            showScrim = configuration.showScrim
        )
    }

    /**
     * Returns null unless the state is Loaded with a non-null header, so the bar shows no header
     * view while loading or on error; header taps are routed through handleAction with that same
     * header data.
     */
    private fun Header(state: LayoutState): (@Composable () -> Unit)? {
        return (state as? LayoutState.Loaded)?.header?.let {
            @Composable {
                this.header(
                    it
                ) { action ->
                    handleAction(it, action)
                }
            }
        }
    }

    /**
     * An explicit title wins; otherwise the header detail supplies it when it is a TitleProvider.
     * For example, a null title and a detail titled "News" gives "News"; if neither exists, null
     * leaves the title slot empty.
     */
    private fun Title(state: LayoutState, title: String?): (@Composable () -> Unit)? {
        val finalTitle =
            title ?: ((state as? LayoutState.Loaded)?.header?.detail as? TitleProvider)?.title
        return finalTitle?.let {
            @Composable {
                this.title(
                    it
                )
            }
        }
    }

    /**
     * Returns null unless at least one action applies, so the bar gets no action row; the lambda
     * rechecks each condition and adds cast, bookmark, share and settings in that order.
     */
    private fun Actions(state: LayoutState): (@Composable RowScope.() -> Unit)? {
        val header = (state as? LayoutState.Loaded)?.header
        val personalization = header?.personalization
        // Share data needs both a loaded header and a helper, and is null when the helper yields
        // none.
        val share = header?.let { collapsingAppBarHelper?.headerViewModel(it) }
        val contentType = header?.contentInfo()

        return if (share != null && contentType != null ||
            configuration.showBookmark && personalization is BookmarkPersonalization ||
            configuration.showSettingsButton ||
            castViewInflater != null
        ) {
            {
                if (castViewInflater != null) {
                    CastAction(castViewInflater::prepareViewStub)
                }

                if (configuration.showBookmark && personalization is BookmarkPersonalization) {
                    collapsingAppBarHelper?.personalizedComposable(
                        personalization
                    ) {
                        header?.let {
                            produceIntent(
                                if ((personalization.bookmarkState as? Personalization.State.Value)?.data == true) {
                                    LayoutAction.RemoveBookmark(it)
                                } else {
                                    LayoutAction.AddBookmark(it)
                                }
                            )
                        }
                    }
                        ?.invoke()
                }

                if (share != null && contentType != null) {
                    // Share uses the values captured when Actions ran, not the state at tap time.
                    collapsingAppBarHelper?.headerComposable { produceIntent(LayoutAction.ShareEntity(share, contentType)) }
                        ?.invoke()
                }

                if (configuration.showSettingsButton) {
                    // The settings button opens the download permission dialog directly instead of
                    // producing an intent.
                    collapsingAppBarHelper?.footerComposable { materialAlertModal.showDownloadPermission() }
                        ?.invoke()
                }
            }
        } else {
            null
        }
    }

    @Composable
    private fun RowScope.CastAction(inflateCastButton: (ViewStub) -> Unit) {
        AndroidView(
            factory = { context ->
                FrameLayout(context).apply {
                    // The stub is added to the FrameLayout before the inflater gets it, because a
                    // ViewStub can only replace itself when it has a parent.
                    val stub = ViewStub(context)
                    addView(stub)
                    inflateCastButton(stub)
                }
            },
            modifier = Modifier.size(40.dp)
        )
    }

    @Composable
    private fun CastMiniController() {
        castViewInflater?.let { inflater ->
            AndroidViewBinding(inflater::inflateBinding)
        }
    }

    @Composable
    private fun RenderLoading() {
        // Passes an empty Modifier, so the loading view decides its own size.
        loadingView.render(Modifier)
    }

    @Composable
    private fun RenderError(layoutIdentifier: LayoutIdentifier) {
        // The action button navigates to the action's URI; a click on the view retries using the
        // layout identifier captured at render time.
        errorView.render(
            onActionClick = {
                produceIntent(LayoutAction.Navigate(uri = it.uri))
            },
            onClick = {
                produceIntent(
                    LayoutAction.RetryInitialize(layoutIdentifier)
                )
            }
        )
    }

    /**
     * Nothing is shown when there is no toast, or when the message function returns null or a
     * blank string.
     */
    @Composable
    private fun RenderToast(toast: EntityLayoutViewState.PersonalizationEvent?) {
        // render standalone snack bar
        toast?.let { state ->
            personalizationMessageFunction(
                state.action,
                state.actionLifecycle
            )
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    CuentoStandaloneSnackBar(it) {
                        // Dismissing produces DismissToast so the state can drop the toast instead
                        // of showing it again.
                        produceIntent(LayoutAction.DismissToast)
                    }
                }
        }
    }

    override fun filter(): EventFilter = eventHandler

    /**
     * Builds a new observable on each access of the getter, and the list holds only the
     * resume-based source.
     */
    override val intentSources: List<Observable<out LayoutAction>>
        get() = listOf(resumeBasedIntentSource())

    private fun resumeBasedIntentSource(): Observable<LayoutAction> {
        // skip(1) ignores the first Resume; each later Resume closes a buffer of the refresh
        // triggers seen since the previous one, and a non-empty buffer gives one Refresh.
        val lifecycleEvents = lifeCycleEvents
            .filter { it is LifecycleEvent.ResumeEvent }
            .skip(1L)
        // Refreshes on a later resume when the content changed in the meantime.
        return refreshTrigger()
            .onErrorComplete()
            .buffer(lifecycleEvents)
            .flatMapMaybe { contentUpdates ->
                (
                    if (contentUpdates.isNotEmpty()) {
                        // A buffer holding any number of signals gives exactly one Refresh; for
                        // example, three signals between two resumes give one. The identifier is
                        // read from viewState when the buffer closes.
                        LayoutAction.Refresh(viewState.layoutIdentifier)
                    } else {
                        null
                    }
                ).justOrEmptyMaybe()
            }
    }

    @Composable
    private fun createScrollBehavior(viewState: EntityLayoutViewState): TopAppBarScrollBehavior {
        // A loaded layout with a header and no sections gets a pinned bar that never collapses;
        // every other case collapses on scroll.
        val scrollBehavior =
            if (viewState.state is LayoutState.Loaded && viewState.state.sections.isEmpty() && viewState.state.header != null) {
                TopAppBarDefaults.pinnedScrollBehavior()
            } else {
                // Remembered so the collapse offset survives recomposition; it starts with both
                // the height offset limit and the offset at 0.
                val topAppBarState = rememberTopAppBarState(0f, 0f)
                // The lambda is evaluated by the behavior and is true only when
                // collapsingToolbarState is COLLAPSING_SCROLL_ENABLE; the column count matches the
                // value TopBar passes.
                TopAppBarDefaults.enterAlwaysCollapsedScrollBehavior(
                    topAppBarState,
                    { CollapsingToolBarState.COLLAPSING_SCROLL_ENABLE == configuration.collapsingToolbarState },
                    collapsingAppBarHelper?.columnCount() ?: 0,
                    null
                )
            }
        return scrollBehavior
    }

    // Scrolls to the top once the selected section has handled the event.
    private fun handleMviEvent(event: ScrollToTopEvent): Boolean {
        val result = dispatchToSelectedSection(event)
        // An event that no section consumed leaves the bar offset unchanged, and false lets the
        // event filter report no match.
        if (result) {
            scrollToTopTrigger.emitNext()
        }

        return result
    }

    private fun handleAction(header: ComponentData<*>, action: ComponentAction) {
        // Personalization URIs map one-to-one to intents with the header as their target,
        // launch-detail only sends a courier event, and play needs no header.
        when (action.uri) {
            BOOKMARK_ADD_URI -> produceIntent(LayoutAction.AddBookmark(header))
            BOOKMARK_REMOVE_URI -> produceIntent(LayoutAction.RemoveBookmark(header))
            FOLLOW_ADD_URI -> produceIntent(LayoutAction.AddFollow(header))
            FOLLOW_REMOVE_URI -> produceIntent(LayoutAction.RemoveFollow(header))
            DOWNLOAD_ADD_URI -> produceIntent(LayoutAction.Download(header))
            DOWNLOAD_CANCEL_URI -> produceIntent(LayoutAction.CancelDownload(header))
            DOWNLOAD_DELETE_URI -> produceIntent(LayoutAction.DeleteDownload(header))
            PROGRESS_MARK_COMPLETE_URI -> produceIntent(
                LayoutAction.MarkProgressCompleted(
                    header
                )
            )
            PROGRESS_REMOVE_URI -> produceIntent(LayoutAction.RemoveProgress(header))

            LAUNCH_DETAIL_URI -> courier.send(
                EntityLaunchDetailEvent(
                    action.eventDetail
                )
            )
            PLAY_URI -> {
                produceIntent(LayoutAction.Play)
            }
            else -> {
                // Unrecognized URIs are treated as leads: the click event is sent first, then
                // navigation to the same URI.
                courier.send(
                    EntityLeadClickedEvent(
                        action.componentData,
                        action.action.title
                    )
                )

                produceIntent(LayoutAction.Navigate(uri = action.uri))
            }
        }
    }

    private fun dispatchToSelectedSection(event: ScrollToTopEvent): Boolean {
        // Null when the state is not Loaded or when selectedSectionIndex is out of range, since
        // getOrNull does not throw.
        val sectionId = (viewState.state as? LayoutState.Loaded)?.let {
            it.sections.getOrNull(it.selectedSectionIndex)
        }?.id
        // The section id is used as the fragment tag, so a lookup only succeeds for fragments
        // added under their section id.
        val fragment = fragmentManager.findFragmentByTag(sectionId)
        // False when no fragment is found, the fragment is not an EventFilterProvider, or its
        // filter does not match.
        return (fragment as? EventFilterProvider)?.filter()?.matches(event) == true
    }

    companion object {
        /**
         * Below any index a trigger request is expected to carry, so it serves as the "no request"
         * value.
         */
        private const val NO_SCROLL_INDEX = -1
    }
}
