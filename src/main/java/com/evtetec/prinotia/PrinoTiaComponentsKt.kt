package com.evtetec.prinotia

import androidx.lifecycle.ViewModelProvider
import app.event.EventBusSource
import app.event.EventFilter
import app.event.EventFilterProvider
import app.fragment.viewmodel.ViewModelFactoryBuilder
import app.query.LayoutSection
import com.evtetec.ConnectivityService
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.NavigationTarget
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.MviViewBinder
import com.evtetec.mvi.createMviCycleConnectIntentSource
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.AndroidMviView
import com.evtetec.prinotia.view.PrinoTiaAction
import com.evtetec.prinotia.view.compose.PrinoTiaComposeView
import com.evtetec.prinotia.viewmodel.FeedConfiguration
import com.evtetec.prinotia.viewmodel.FeedSideEffectFactory
import com.evtetec.prinotia.viewmodel.FeedViewModel
import com.evtetec.prinotia.viewmodel.NextPageState
import com.evtetec.prinotia.viewmodel.PrinoTiaResultFactory
import com.evtetec.prinotia.viewmodel.PrinoTiaViewState
import com.evtetec.prinotia.viewmodel.PrinoTiaViewStateFactory
import feed.navigation.DestinationNavigator
import io.reactivex.Observable
import navigation.ComponentSideEffectHandler
import navigation.ExternalNavigator
import prinotia.events.PrinoTiaContext

/**
 * The feed's cycle pieces built the way every MVI screen builds them: error handlers, dialog,
 * guarded intent sources, cycle and binder.
 */
private object PrinoTiaMviModule : AndroidMviModule<
    PrinoTiaAction,
    PrinoTiaViewState,
    AndroidMviView<PrinoTiaAction, PrinoTiaViewState>,
    FeedViewModel>()

/**
 * Every event is sent with the feed's context as the builder holds it at the time of sending.
 */
fun createCourier(
    dependencies: PrinoTiaDependencies,
    contextBuilder: PrinoTiaContext.PrinoTiaContextBuilder
): SendingCourier = BuilderContextCourier(dependencies.parentCourier) { contextBuilder.build() }

/**
 * The feed starts idle. Without a section in the arguments the configuration holds an empty one,
 * whose id the reducer fills in from the section reference when loading it fails.
 */
fun createDefaultViewState(dependencies: PrinoTiaDependencies): PrinoTiaViewState {
    val arguments = dependencies.arguments
    return PrinoTiaViewState(
        configuration = FeedConfiguration(
            layoutSection = arguments.layoutSection ?: LayoutSection(
                id = "",
                title = "",
                dataSource = NavigationTarget.EmptyTarget,
                updates = emptyList(),
                actionBar = LayoutSection.ActionBar(emptyList()),
                prismContentConfiguration = arguments.prismContentConfiguration
            ),
            pagingInfo = NextPageState.NoNextPage,
            initialFocusedComponentId = arguments.focusedComponentId,
            scrollToTopOnContentRefresh = dependencies.prinoTiaConfiguration.scrollToTopOnContentRefresh
        ),
        variant = PrinoTiaViewState.ContentState.ContentIdle
    )
}

/**
 * The view named by the view dependencies. Its errors are reported under the view's class name.
 */
fun createView(
    dependencies: PrinoTiaDependencies,
    defaultViewState: PrinoTiaViewState,
    pagingPrefetchDistance: Int,
    systemEventRelay: LifecycleEventRelay,
    courier: SendingCourier
): AndroidMviView<PrinoTiaAction, PrinoTiaViewState> {
    val exceptionHandler = PrinoTiaMviModule.provideViewErrorHandler(courier)
    return when (val viewDependencies = dependencies.viewDependencies) {
        is PrinoTiaViewDependencies.PrinoTiaComposeViewDependencies -> PrinoTiaComposeView(
            applicationTheme = viewDependencies.applicationTheme,
            prinoTiaTheme = viewDependencies.themeConfiguration,
            customTheme = viewDependencies.customTheme,
            prinoTiaConfiguration = dependencies.prinoTiaConfiguration,
            configuration = dependencies.prinoTiaConfiguration,
            listFactory = viewDependencies.listFactory,
            prismContentConfiguration = viewDependencies.overridePrismContentConfiguration
                ?: dependencies.arguments.prismContentConfiguration,
            componentToComposeRender = viewDependencies.componentToComposeRender,
            componentActionHandler = viewDependencies.componentActionHandler,
            prinoTiaIntentParser = viewDependencies.prinoTiaIntentParser,
            errorView = viewDependencies.errorView,
            courier = courier,
            personalizationMessageFunction = viewDependencies.personalizationMessageFunction,
            visibilityEventsGenerator = viewDependencies.visibilityEventsGenerator,
            listScrollStateProvider = viewDependencies.listScrollStateProvider,
            fragmentManager = viewDependencies.fragmentManager,
            filterMenuFragmentFactory = dependencies.filterMenuFragmentFactory,
            sortMenuFragmentFactory = dependencies.sortMenuFragmentFactory,
            viewMenuFragmentFactory = dependencies.viewMenuFragmentFactory,
            lifecycleRefreshTrigger = dependencies.lifecycleRefreshTrigger,
            lifecycle = viewDependencies.lifecycle,
            loadingView = viewDependencies.loadingView,
            pagingPrefetchDistance = pagingPrefetchDistance,
            initialViewState = defaultViewState,
            exceptionHandler = { exceptionHandler(PrinoTiaComposeView::class.java.name, it) }
        )
        is PrinoTiaViewDependencies.PrinoTiaBindingViewDependencies ->
            error("No view-binding feed view in this build.")
    }
}

/**
 * Binds the view, the view model and the navigator into one cycle whose lifecycle events reach
 * [systemEventRelay].
 */
fun createMviCycleFacade(
    dependencies: PrinoTiaDependencies,
    view: AndroidMviView<PrinoTiaAction, PrinoTiaViewState>,
    viewModel: FeedViewModel,
    navigator: MviRenderer,
    courier: SendingCourier,
    dialogFunction: () -> Unit,
    intentSources: List<Observable<PrinoTiaAction>>,
    systemEventRelay: LifecycleEventRelay
): MviViewBinder<PrinoTiaAction, PrinoTiaViewState> {
    val cycle = PrinoTiaMviModule.provideCycle(
        view,
        viewModel,
        dependencies.cycleOptions,
        navigator,
        dependencies.breadCrumber
    )
    val androidMviCycle = PrinoTiaMviModule.provideAndroidMviCycle(
        mviCycle = cycle,
        viewModelExceptionHandler = PrinoTiaMviModule.provideCycleViewModelErrorHandler(viewModel, courier, dialogFunction),
        viewExceptionHandler = PrinoTiaMviModule.provideCycleViewErrorHandler(view, courier, dialogFunction),
        additionalIntentSources = intentSources
    )
    return PrinoTiaMviModule.provideCycleView(androidMviCycle, view, systemEventRelay)
}

/**
 * The view model is kept by the dependencies' store owner, so it outlives the view; the factories
 * run only when the owner holds none yet.
 */
fun createViewModel(
    dependencies: PrinoTiaDependencies,
    defaultViewState: PrinoTiaViewState,
    contextBuilder: PrinoTiaContext.PrinoTiaContextBuilder,
    courier: SendingCourier
): FeedViewModel = ViewModelFactoryBuilder()
    .addProvider(FeedViewModel::class.java) {
        val exceptionHandler = PrinoTiaMviModule.provideViewModelErrorHandler(courier)
        FeedViewModel(
            PrinoTiaResultFactory(
                prinoTiaRepository = dependencies.prinoTiaRepository,
                paginationRequestItemCount = dependencies.paginationRequestItemCount,
                layoutSectionRepository = dependencies.layoutSectionRepository,
                initialFilterOptionRepository = dependencies.initialFilterOptionRepository,
                initialSortOptionRepository = dependencies.initialSortOptionRepository,
                initialViewOptionRepository = dependencies.initialLibraryViewOptionRepository,
                componentUpdatesRepository = dependencies.componentUpdatesRepository,
                fetchContentPredicate = dependencies.fetchContentPredicate,
                fetchContentRepository = dependencies.fetchContentRepository,
                componentUpdater = dependencies.updateComponentDataWithContent,
                onContentLoaded = dependencies.onContentLoaded,
                componentVariantContext = dependencies.componentVariantContext,
                fetchPersonalizationPredicate = dependencies.fetchPersonalizationPredicate,
                defaultPersonalizationFactory = dependencies.defaultPersonalizationFactory,
                bookmarkPersonalizationRepository = dependencies.bookmarkPersonalizationRepository,
                followPersonalizationRepository = dependencies.followPersonalizationRepository,
                progressPersonalizationRepository = dependencies.progressPersonalizationRepository,
                seriesProgressPersonalizationRepository = dependencies.seriesProgressPersonalizationRepository,
                hideProgressPersonalizationRepository = dependencies.hideProgressPersonalizationRepository,
                downloadPersonalizationRepository = dependencies.downloadPersonalizationRepository,
                navigationPersonalizationRepository = dependencies.navigationPersonalizationRepository,
                permissionPersonalizationRepository = dependencies.permissionPersonalizationRepository,
                playbackPersonalizationRepository = dependencies.playbackPersonalizationRepository,
                overflowComponentDetailList = dependencies.overflowComponentDetailList,
                adSlotFilterPredicate = dependencies.adSlotFilterPredicate,
                downloadSettingsRepository = dependencies.downloadSettingsPreferenceRepository,
                connectivityService = ConnectivityService(dependencies.application),
                courier = courier
            ),
            PrinoTiaViewStateFactory(contextBuilder),
            defaultViewState,
            FeedSideEffectFactory(dependencies.componentActionMapper),
            { throwable: Throwable -> exceptionHandler(FeedViewModel::class.java.name, throwable) },
            dependencies.breadCrumber
        )
    }
    .build()
    .let { ViewModelProvider(dependencies.viewModelStoreOwner, it).get(FeedViewModel::class.java) }

/**
 * The feed's own destinations go first; what they don't take goes to the external navigator.
 */
fun createNavigator(
    dependencies: PrinoTiaDependencies,
    internalNavigator: DestinationNavigator,
    externalNavigator: ExternalNavigator,
    courier: SendingCourier
): MviRenderer = ComponentSideEffectHandler(
    internalNavigator,
    externalNavigator,
    ShareHelper(
        dependencies.activityHelper,
        dependencies.applicationHelper,
        dependencies.shareApplicationData,
        courier
    ),
    dependencies.onContentLoaded
)

/**
 * Shows the default error dialog after an unhandled error of the view or the view model.
 */
fun createDialogFunction(
    dependencies: PrinoTiaDependencies,
    courier: SendingCourier
): () -> Unit = PrinoTiaMviModule.provideShowUnhandledExceptionAlertDialogFunction(
    dependencies.activityLifecycleHelper,
    courier
)

/**
 * The initial intent, once per view model, and the feed's own navigation. A failing source
 * completes and is reported under the view's name.
 */
fun createIntentSources(
    dependencies: PrinoTiaDependencies,
    view: AndroidMviView<PrinoTiaAction, PrinoTiaViewState>,
    initialIntent: PrinoTiaAction,
    eventRelay: EventBusSource,
    navigator: DestinationNavigator,
    courier: SendingCourier
): List<Observable<PrinoTiaAction>> = PrinoTiaMviModule.provideSafeAdditionalSources(
    setOf(
        createMviCycleConnectIntentSource(dependencies.viewModelStoreOwner, initialIntent),
        navigator.actions
    ),
    view,
    PrinoTiaMviModule.provideViewErrorHandler(courier)
)

/**
 * The section itself when the arguments carry it, else a reference to it by id.
 */
fun createInitialIntent(arguments: PrinoTiaArguments): PrinoTiaAction =
    PrinoTiaAction.Initialize(
        arguments.layoutSection?.let { EntityRef.EntityInstance(it) }
            ?: EntityRef.EntityReference(LayoutSection::class.java, arguments.layoutSectionId)
    )

/**
 * The view's own filter takes the system events handed to the fragment.
 */
fun createSystemEventInterceptor(view: AndroidMviView<PrinoTiaAction, PrinoTiaViewState>): EventFilter =
    when (view) {
        is EventFilterProvider -> view.filter()
        else -> error("Unknown view type: ${view::class.java.name}.")
    }
