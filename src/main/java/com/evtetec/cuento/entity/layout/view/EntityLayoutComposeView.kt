package com.evtetec.cuento.entity.layout.view

import android.view.ViewStub
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.l
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.FragmentManager
import cast.CastViewInflater
import com.evtetec.courier.Courier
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
import com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.LayoutState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.extension.rx.asObservable
import com.evtetec.extension.rx.justOrEmptyObservable
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.contentTypeOf
import com.evtetec.prism.card.personalization.BookmarkPersonalization
import app.compose.ComposableSection
import com.evtetec.prism.cards.compose.ui.lists.LocalListFactoryNestedScrollConnection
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
import errorview.ComposableErrorSection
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
    private val collapsingAppBarHelper: CollapsingAppBarHelper,
    private val activityHelper: ActivityHelper,
    private val courier: Courier,
    private val lifeCycleEvents: Observable<LifecycleEvent>,
    private val refreshTrigger: ObservableProvider,
    private val personalizationMessageFunction: (PersonalizationAction, ActionLifeCycle) -> String?,
    private val castViewInflater: CastViewInflater?,
    private val materialAlertModal: DialogFactory,
    private val errorView: ComposableErrorSection,
    private val loadingView: ComposableSection,
    initialViewState: EntityLayoutViewState,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<LayoutAction, EntityLayoutViewState>(
    initialViewState,
    exceptionHandler
),
    EventFilterProvider {

    /**
     * Cached copy of the last composed state, refreshed on every composition, so non-composable
     * paths (resume refresh, scroll-to-top dispatch) read the current layout rather than the
     * initial one.
     */
    private var viewState: EntityLayoutViewState = initialViewState
    private val scrollToTopTrigger: IntTrigger = IntTrigger()
    private val eventHandler: EventFilter = object : EventFilter {
        // Only ScrollToTopEvent is consumed here; every other event returns false and is left for
        // other filters.
        override fun handle(event: MviEvent): Boolean =
            if (event is ScrollToTopEvent) handleMviEvent(event) else false
    }

    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        CuentoApplicationTheme(
            applicationTheme,
            configuration.theme
        ) {
            EntityLayoutTheme(layoutTheme, customTheme) {
                content()
            }
        }
    }

    @Composable
    override fun View(viewState: EntityLayoutViewState) {
        this.viewState = viewState

        val scrollBehavior = createScrollBehavior(viewState)

        SetupScrollToTop(scrollBehavior)

        val headerScrimState = rememberAppBarHeaderScrimState()
        // Provided around both the bar and the section content so lists inside the sections share
        // the same scroll behavior as the app bar.
        CompositionLocalProvider(LocalListFactoryNestedScrollConnection.c(scrollBehavior.a())) {
            Column {
                TopBar(
                    viewState.state,
                    viewState.title,
                    scrollBehavior,
                    headerScrimState
                )
                when (val state = viewState.state) {
                    is LayoutState.Loaded -> SectionPager(state, fragmentManager, sectionFragmentFactory)
                    is LayoutState.Error -> RenderError(viewState.layoutIdentifier)
                    else -> RenderLoading()
                }
                // Placed after the content so the mini controller sits below it; nothing is drawn
                // when there is no cast inflater.
                CastMiniController()
            }
            RenderToast(viewState.toast)
        }
    }

    @Composable
    private fun SetupScrollToTop(scrollBehavior: TopAppBarScrollBehavior) {
        val selectedIndex by scrollToTopTrigger.subscribeAsState(NO_SCROLL_INDEX)

        // NO_SCROLL_INDEX is the initial value, so the first composition never scrolls; any
        // emitted value above it does.
        val shouldScrollToTop = selectedIndex > NO_SCROLL_INDEX
        if (shouldScrollToTop) {
            // Keyed on the emitted value, so the effect reruns only when the trigger emits a value
            // different from the last one.
            LaunchedEffect(selectedIndex) {
                // A zero offset puts the app bar back at its fully expanded height.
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
        // With HIDE no app bar is composed at all, not even an empty one.
        if (configuration.collapsingToolbarState == CollapsingToolBarState.HIDE) {
            return
        }

        // The navigation icon needs both the SHOW toolbar state and an enabled helper; otherwise
        // the icon slot gets null.
        val showActions = ToolBarState.SHOW == configuration.toolbarState &&
            collapsingAppBarHelper.isEnabled()
        val toolbarConfiguration = collapsingAppBarHelper.appBarHeight()

        CuentoCollapsingAppBar(
            toolbarConfiguration,
            headerContent = Header(state),
            titleContent = Title(state, title),
            iconContent = if (showActions) {
                collapsingAppBarHelper.navigationIcon(activityHelper::finish)
            } else {
                null
            },
            actionsContent = Actions(state),
            scrollBehavior = scrollBehavior,
            collapseMode = if (configuration.isDisableParallax) {
                CuentoCollapsingAppBarCollapseMode.NORMAL
            } else {
                CuentoCollapsingAppBarCollapseMode.PARALLAX
            },
            headerContentPadding = EntityLayoutTheme.style.topBar.headerContentPadding,
            defaultIconTint = EntityLayoutTheme.colorScheme.topBar.iconTint,
            isTabbedLayout = state is LayoutState.Loaded && state.sections.isNotEmpty(),
            headerScrimState = headerScrimState,
            fitsSystemWindows = configuration.fitsSystemWindows
        )
    }

    private fun Header(state: LayoutState): (@Composable () -> Unit)? {
        // Null unless the layout is loaded and has a header; the header passed to handleAction is
        // the one captured here.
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

    private fun Title(state: LayoutState, title: String?): (@Composable () -> Unit)? {
        // An explicit title wins; otherwise the header detail supplies one only if it is a
        // TitleProvider, and no title slot is rendered when both are null.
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

    private fun Actions(state: LayoutState): (@Composable RowScope.() -> Unit)? {
        val header = (state as? LayoutState.Loaded)?.header
        val personalization = header?.personalization
        val share = collapsingAppBarHelper.shareFor(header)
        val contentType = header?.contentTypeOf()

        // This condition mirrors the four blocks below so the actions slot is null exactly when
        // none of them would draw; change both together.
        return if (share != null && contentType != null ||
            configuration.isShowBookmarkButton && personalization is BookmarkPersonalization ||
            configuration.isShowSettingsButton ||
            castViewInflater != null
        ) {
            {
                if (castViewInflater != null) {
                    CastAction(castViewInflater::inflate)
                }

                if (configuration.isShowBookmarkButton && personalization is BookmarkPersonalization) {
                    collapsingAppBarHelper.bookmarkAction(
                        personalization
                    ) {
                        header?.let {
                            sendIntent(
                                if (personalization.isBookmarked) {
                                    LayoutAction.RemoveBookmark(it)
                                } else {
                                    LayoutAction.AddBookmark(it)
                                }
                            )
                        }
                    }
                        .invoke()
                }

                // Share is offered only when both a share target and a content type exist.
                if (share != null && contentType != null) {
                    collapsingAppBarHelper.shareAction { sendIntent(LayoutAction.Share(share, contentType)) }
                        .invoke()
                }

                if (configuration.isShowSettingsButton) {
                    collapsingAppBarHelper.settingsAction { materialAlertModal.show() }
                        .invoke()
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
                    val stub = ViewStub(context)
                    // The stub is attached to the FrameLayout before being handed over, since a
                    // ViewStub cannot inflate without a parent.
                    addView(stub)
                    inflateCastButton(stub)
                }
            },
            modifier = Modifier.l(40.dp)
        )
    }

    @Composable
    private fun CastMiniController() {
        castViewInflater?.let { inflater ->
            AndroidViewBinding(inflater::inflateMiniController)
        }
    }

    @Composable
    private fun RenderLoading() {
        loadingView.render(Modifier)
    }

    @Composable
    private fun RenderError(layoutIdentifier: LayoutIdentifier) {
        errorView.render(
            handleAction = {
                sendIntent(LayoutAction.Navigate(uri = it.uri))
            },
            retryAction = {
                sendIntent(
                    LayoutAction.RetryInitialize(layoutIdentifier)
                )
            }
        )
    }

    @Composable
    private fun RenderToast(toast: EntityLayoutViewState.ToastState?) {
        // render standalone snack bar
        toast?.let { state ->
            personalizationMessageFunction(
                state.action,
                state.actionLifecycle
            )
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    CuentoStandaloneSnackBar(it) {
                        sendIntent(LayoutAction.DismissToast)
                    }
                }
        }
    }

    override val eventFilter: EventFilter
        get() = eventHandler

    override fun getIntent(): List<Observable<out LayoutAction>> {
        return listOf(resumeBasedIntentSource())
    }

    private fun resumeBasedIntentSource(): Observable<LayoutAction> {
        // Only the first Resume counts; take(1) completes the boundary, after which buffer emits
        // its remaining (empty) list and the intent stream ends, so at most one Refresh is ever
        // sent.
        val lifecycleEvents = lifeCycleEvents
            .filter { it is LifecycleEvent.Resume }
            .take(1L)
        // Collects refresh triggers until the first resume and refreshes if any arrived.
        return refreshTrigger()
            .onErrorComplete()
            .asObservable()
            .buffer(lifecycleEvents)
            .flatMapMaybe { contentUpdates ->
                justOrEmptyObservable(
                    if (contentUpdates.isNotEmpty()) {
                        // The identifier is read when Resume arrives, not when the refresh trigger
                        // fired.
                        LayoutAction.Refresh(viewState.layoutIdentifier)
                    } else {
                        null
                    }
                )
            }
    }

    @Composable
    private fun createScrollBehavior(viewState: EntityLayoutViewState): TopAppBarScrollBehavior {
        val scrollBehavior =
            if (viewState.state is LayoutState.Loaded && viewState.state.sections.isEmpty() && viewState.state.header != null) {
                TopAppBarDefaults.c()
            } else {
                // Remembered only while the else branch stays taken; switching to the other branch
                // and back starts again from zero offsets.
                val topAppBarState = rememberTopAppBarState(0f, 0f)
                TopAppBarDefaults.enterAlwaysCollapsedScrollBehavior(
                    topAppBarState,
                    { CollapsingToolBarState.COLLAPSING_SCROLL_ENABLE == configuration.collapsingToolbarState },
                    collapsingAppBarHelper.appBarHeight(),
                    null
                )
            }
        return scrollBehavior
    }

    // Scrolls to the top once the selected section has handled the event.
    private fun handleMviEvent(event: ScrollToTopEvent): Boolean {
        // False when the layout is not loaded, the index is out of range, or the section fragment
        // is missing or has no event filter; then no scroll happens.
        val result = dispatchToSelectedSection(event)
        if (result) {
            scrollToTopTrigger.emitNext()
        }

        return result
    }

    private fun handleAction(header: ComponentData<*>, action: ComponentAction) {
        // Known personalization URIs map one-to-one to intents against the header; unknown URIs
        // fall through to navigation.
        when (action.uri) {
            BOOKMARK_ADD_URI -> sendIntent(LayoutAction.AddBookmark(header))
            BOOKMARK_REMOVE_URI -> sendIntent(LayoutAction.RemoveBookmark(header))
            FOLLOW_ADD_URI -> sendIntent(LayoutAction.AddFollow(header))
            FOLLOW_REMOVE_URI -> sendIntent(LayoutAction.RemoveFollow(header))
            DOWNLOAD_ADD_URI -> sendIntent(LayoutAction.Download(header))
            DOWNLOAD_CANCEL_URI -> sendIntent(LayoutAction.CancelDownload(header))
            DOWNLOAD_DELETE_URI -> sendIntent(LayoutAction.DeleteDownload(header))
            PROGRESS_MARK_COMPLETE_URI -> sendIntent(
                LayoutAction.MarkProgressCompleted(
                    header
                )
            )
            PROGRESS_REMOVE_URI -> sendIntent(LayoutAction.RemoveProgress(header))

            // Detail launches only send telemetry and raise no intent.
            LAUNCH_DETAIL_URI -> courier.send(
                EntityLaunchDetailEvent(
                    action.eventDetail
                )
            )
            PLAY_URI -> {
                sendIntent(LayoutAction.Play)
            }
            else -> {
                // Telemetry is sent before navigating, using the nested action name.
                courier.send(
                    EntityLeadClickedEvent(
                        action.eventDetail,
                        action.action.action
                    )
                )

                sendIntent(LayoutAction.Navigate(uri = action.uri))
            }
        }
    }

    private fun dispatchToSelectedSection(event: ScrollToTopEvent): Boolean {
        val sectionId = (viewState.state as? LayoutState.Loaded)?.let {
            // getOrNull keeps an out-of-range selectedSectionIndex from throwing.
            it.sections.getOrNull(it.selectedSectionIndex)
        }?.id
        val fragment = fragmentManager.findFragmentByTag(sectionId)
        // Comparing with true treats a null filter or null result as not handled.
        return (fragment as? EventFilterProvider)?.eventFilter?.handle(event) == true
    }

    companion object {
        /**
         * Sits below any emitted index so the initial value never triggers a scroll.
         */
        private const val NO_SCROLL_INDEX = -1
    }
}
