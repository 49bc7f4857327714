/*
 * Builds the object graph for one entity layout screen from an Application, an AppCompatActivity,
 * the screen's arguments, a cycle customization module and an external dependencies object.
 * ComponentFactory checks those inputs and creates EntityLayoutComponentImpl, whose initialize
 * method chains providers so that action sources flow into an action list, then into an Android
 * cycle around the view model, renderer and view, and finally into the MviViewBinder handed out by
 * mviViewBinder(). Scoped providers hold one shared instance per component, such as the view, view
 * model, relays and contextual courier. Two nested components, for Compose and for view binding,
 * build views from the parent's fields and providers.
 */
package com.evtetec.cuento.entity.layout.injection;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import analytics.AnalyticsTracker;
import apphelper.ApplicationHelper;
import app.android.IntegerResources;
import app.android.SnackbarHelper;
import app.android.StringResources;
import breadcrumb.BreadcrumbProvider;
import com.evtetec.ConnectivityService;
import com.evtetec.component.personalization.repository.ComponentPersonalizationRepository;
import com.evtetec.component.personalization.repository.ContentMerger;
import com.evtetec.component.personalization.repository.ContentStateSource;
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;
import com.evtetec.prism.card.personalization.Personalization;
import com.evtetec.component.personalization.repository.PersonalizationApiResponses;
import com.evtetec.component.personalization.repository.PersonalizationCacheRepository;
import com.evtetec.component.personalization.repository.PersonalizationDataSource;
import com.evtetec.component.personalization.repository.PersonalizationRepository;
import com.evtetec.component.personalization.repository.PersonalizationStateRepository;
import com.evtetec.courier.SendingCourier;
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext;
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutReferenceResolver;
import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView;
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.cuento.entity.layout.view.EntityLayoutPagerAdapter;
import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutReducer;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutResultFactory;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewModel;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewModelFactory;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;
import com.evtetec.cuento.entity.layout.viewmodel.LayoutLoader;
import com.evtetec.dependencyinjection.ActivityHelperFactory;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.AndroidMviCycleFactory;
import com.evtetec.dependencyinjection.ApplicationHelperFactory;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.DefaultIntentSourcesProvider;
import com.evtetec.dependencyinjection.DialogHelperFactory;
import com.evtetec.dependencyinjection.DialogHelperModule;
import com.evtetec.dependencyinjection.ErrorConsumerFactory;
import com.evtetec.dependencyinjection.ErrorEventConsumerFactory;
import com.evtetec.dependencyinjection.EventRelayProvider;
import com.evtetec.dependencyinjection.IntegerResourcesFactory;
import com.evtetec.dependencyinjection.InteractorListFactory;
import com.evtetec.dependencyinjection.LifecycleEventRelayProvider;
import com.evtetec.dependencyinjection.MviCallbackProvider;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.dependencyinjection.MviCycleFactory;
import com.evtetec.dependencyinjection.MviCycleOptionsProvider;
import com.evtetec.dependencyinjection.MviErrorHandlerProvider;
import com.evtetec.dependencyinjection.MviViewBinderFactory;
import com.evtetec.dependencyinjection.MviViewModelProvider;
import com.evtetec.dependencyinjection.MviViewProvider;
import com.evtetec.dependencyinjection.PermissionHelperFactory;
import com.evtetec.dependencyinjection.SecondaryErrorHandlerProvider;
import com.evtetec.dependencyinjection.SnackbarHelperFactory;
import com.evtetec.dependencyinjection.StringResourcesFactory;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.PermissionHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.libdeeplink.execution.DeepLinkParser;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviCycleOptions;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.AndroidMviView;
import com.evtetec.navigation.ActivityNavigator;
import com.evtetec.navigation.PaywallActivityNavigator;
import com.evtetec.prism.card.personalization.PersonalizationCard;
import ui.layout.LayoutIdentifier;
import app.content2.DownloadPreferenceStore;
import domain.entitlement.EntitlementSet;
import app.events.EventRelay;
import app.event.EventSource;
import tabs.TabLayoutHelper;

import java.util.List;
import java.util.Set;

/**
 * Entry point to the entity layout graph; it holds no state, and factory() hands out a new
 * ComponentFactory on each call.
 */
@SuppressWarnings("unused")
public final class EntityLayoutComponentInjector {
    public static EntityLayoutComponent2.EntityLayoutComponentFactory factory() {
        return new ComponentFactory();
    }

    /**
     * Root component for one screen. Its constructor stores the inputs that the helper methods and
     * nested components read, then initialize builds every provider; the component exposes the
     * view binder, event relay, courier and event source.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final class EntityLayoutComponentImpl extends EntityLayoutComponent2 {
        /**
         * Self reference captured by the anonymous providers in initialize, so nested components
         * created later point back at this instance's fields and scoped providers.
         */
        private final EntityLayoutComponentImpl component = this;
        /**
         * Kept as fields because the helper methods below and the nested view components call into
         * them after construction; the cycle customization, deep link and view modules are used
         * only inside initialize and are not stored.
         */
        private final EntityLayoutMviModule mviModule;
        private final EntityLayoutDependencies dependencies;
        private final EntityLayoutArguments arguments;
        private final ApplicationHelperModule applicationHelperModule;
        private final Application application;
        private final ActivityHelperModule activityHelperModule;
        private final androidx.appcompat.app.AppCompatActivity appCompatActivity;
        private final DialogHelperModule dialogHelperModule;
        private final EntityLayoutTelemetryModule telemetryModule;
        private final EntityLayoutViewModelModule viewModelModule;

        /**
         * Every provider field stays null until initialize assigns it, so none may be read before
         * that call finishes.
         */
        private javax.inject.Provider<EntityLayoutViewDependencies> viewDependenciesProvider;

        /**
         * Both subcomponent entry providers build a new factory or builder on each get(), each
         * bound to this component.
         */
        private javax.inject.Provider<EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory> viewBindingFactoryProvider;

        private javax.inject.Provider<EntityLayoutComponent.Builder> composeBuilderProvider;

        /**
         * Scoped: one AndroidMviView per component, shared by mviViewProvider, the view binder and
         * eventSource(), so intents, rendering and events all meet the same view.
         */
        private javax.inject.Provider<AndroidMviView<LayoutAction, EntityLayoutViewState>> androidMviViewProvider;

        private javax.inject.Provider<MviView<LayoutAction, EntityLayoutViewState>> mviViewProvider;

        /**
         * Derived from the arguments; feeds the telemetry context builder, the view model and the
         * lifecycle intents.
         */
        private javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> viewModelStoreOwnerProvider;

        /**
         * Layout loader and layout courier both come straight from the dependencies with no
         * caching at this level.
         */
        private javax.inject.Provider<LayoutLoader> layoutLoader;

        private javax.inject.Provider<SendingCourier> layoutCourier;

        /**
         * Scoped so that the reducer, the result factory and the contextual courier all use the
         * same context builder.
         */
        private javax.inject.Provider<EntityLayoutContext.EntityLayoutContextBuilder> contextBuilder;

        /**
         * Scoped courier combining the layout courier and the context builder; courier(), both
         * nested views, the share helper, the telemetry courier and the error paths all reach this
         * one instance.
         */
        private javax.inject.Provider<SendingCourier> contextualCourier;

        /**
         * Entitlements and the identity repository come from the dependencies and go only to the
         * result factory.
         */
        private javax.inject.Provider<EntitlementSet<?>> entitlementSet;

        private javax.inject.Provider<OneIdRepository> oneIdRepositoryProvider;

        /**
         * Personalization inputs, from here through downloadPreferenceStore, are each read from
         * the dependencies on demand and handed to the result factory.
         */
        private javax.inject.Provider<PersonalizationDataSource> personalizationDataSource;

        private javax.inject.Provider<ComponentPersonalizationRepository> componentPersonalizationRepository;

        private javax.inject.Provider<PersonalizationRepository> personalizationRepository;

        private javax.inject.Provider<DownloadPersonalizationRepository> downloadPersonalizationRepository;

        private javax.inject.Provider<PersonalizationApiResponses> personalizationApiResponses;

        private javax.inject.Provider<Personalization> personalization;

        private javax.inject.Provider<PersonalizationStateRepository> personalizationStateRepository;

        private javax.inject.Provider<ContentStateSource> playbackPersonalizationRepository;

        private javax.inject.Provider<PersonalizationCard.Factory> personalizationCardFactory;

        private javax.inject.Provider<PersonalizationCacheRepository> personalizationCacheRepository;

        private javax.inject.Provider<ContentMerger> contentMerger;

        private javax.inject.Provider<DownloadPreferenceStore> downloadPreferenceStore;

        /**
         * Wraps the Application instance; assigned while creating connectivityServiceProvider and
         * reused later for string resources.
         */
        private javax.inject.Provider<Application> applicationProvider;

        private javax.inject.Provider<ConnectivityService> connectivityServiceProvider;

        private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

        private javax.inject.Provider<EntityLayoutReferenceResolver> referenceResolverProvider;

        /**
         * Refresh callback from the dependencies, the last input of the result factory.
         */
        private javax.inject.Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> doRefreshProvider;

        private javax.inject.Provider<EntityLayoutResultFactory> resultFactory;

        private javax.inject.Provider<EntityLayoutReducer> reducer;

        /**
         * Identifier and title both come from the arguments; the identifier also feeds the
         * lifecycle and layout event intents.
         */
        private javax.inject.Provider<LayoutIdentifier> layoutIdentifierProvider;

        private javax.inject.Provider<String> titleProvider;

        /**
         * Unscoped initial state built from the identifier and title providers; only the view
         * model provider consumes it.
         */
        private javax.inject.Provider<EntityLayoutViewState> viewStateProvider;

        /**
         * View model factory from the view-model module alone, consumed by the view model
         * provider.
         */
        private javax.inject.Provider<EntityLayoutViewModelFactory> viewModelFactoryProvider;

        /**
         * Telemetry courier provider built over contextualCourier; the error handlers and the MVI
         * callback send through it.
         */
        private javax.inject.Provider<SendingCourier> courier;

        /**
         * Secondary error handler taking a message and a Throwable; given to the view model.
         */
        private javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> secondaryErrorHandler;

        /**
         * The same unscoped breadcrumb provider object feeds both the view model and the MVI
         * cycle.
         */
        private javax.inject.Provider<BreadcrumbProvider> breadcrumbProvider;

        /**
         * Scoped view model, so the cycle and the error event consumer share one instance through
         * mviViewModelProvider.
         */
        private javax.inject.Provider<EntityLayoutViewModel> viewModel;

        private javax.inject.Provider<MviViewModel<LayoutAction, EntityLayoutViewState>> mviViewModelProvider;

        /**
         * Scoped options from the caller-supplied customization module.
         */
        private javax.inject.Provider<MviCycleOptions> mviCycleOptions;

        /**
         * Built once in initialize from the activity instance; activityProvider feeds both the
         * activity helper and dialog helper providers.
         */
        private javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

        private javax.inject.Provider<Activity> activityProvider;

        /**
         * Activity helper, string resources and analytics tracker providers feed the share helper;
         * the first two also feed the dialog helper.
         */
        private javax.inject.Provider<ActivityHelper> activityHelperProvider;

        private javax.inject.Provider<StringResources> stringResourcesProvider;

        private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

        private javax.inject.Provider<ShareHelper> shareHelper;

        private javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider;

        /**
         * Raw parser collection from the deep link module; deepLinkParsers merges it into the set
         * the deep link factory receives.
         */
        private javax.inject.Provider<Set<DeepLinkParser<?, ?>>> deepLinkParsersProvider;

        private javax.inject.Provider<Set<DeepLinkParser<?, ?>>> deepLinkParsers;

        private javax.inject.Provider<DeepLinkFactory> deepLinkFactory;

        /**
         * Navigators come from the dependencies and, with the share helper and deep link factory,
         * feed the scoped renderer.
         */
        private javax.inject.Provider<ActivityNavigator> navigatorProvider;

        private javax.inject.Provider<PaywallActivityNavigator> paywallNavigatorProvider;

        /**
         * Scoped renderer built from the share helper, deep link factory and both navigators.
         */
        private javax.inject.Provider<MviRenderer> mviRendererProvider;

        /**
         * Scoped cycle joining the view, view model, options, renderer and breadcrumbs; the
         * Android cycle wraps it.
         */
        private javax.inject.Provider<MviCycle<LayoutAction, EntityLayoutViewState>> mviCycleProvider;

        private javax.inject.Provider<DialogHelper> dialogHelperProvider;

        /**
         * Callback built from the dialog helper and courier, passed to both error consumers.
         */
        private javax.inject.Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> mviCallbackProvider;

        /**
         * The error event consumer reports through the view model and the error consumer through
         * the view; both use the courier and the callback.
         */
        private javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> errorEventConsumer;

        private javax.inject.Provider<kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>> errorConsumer;

        /**
         * Default intent sources from the MVI module, added as one collection to
         * layoutActionSources.
         */
        private javax.inject.Provider<Set<io.reactivex.Observable<LayoutAction>>> defaultIntentSources;

        /**
         * View configuration from the dependencies, needed by the lifecycle intents.
         */
        private javax.inject.Provider<EntityLayoutConfiguration> viewConfiguration;

        /**
         * Scoped relay: the lifecycle intents, the view binder and lifecycleEvents() for the
         * nested views all receive the same instance.
         */
        private javax.inject.Provider<LifecycleEventRelay> lifecycleEventRelay;

        /**
         * The four single action streams, lifecycle, event relay, layout event and view event
         * intents, are each added by themselves to layoutActionSources.
         */
        private javax.inject.Provider<io.reactivex.Observable<LayoutAction>> lifecycleIntents;

        /**
         * Scoped relay returned by eventRelay() and read by the event relay, layout event and view
         * event intent sources.
         */
        private javax.inject.Provider<EventRelay> eventRelay;

        private javax.inject.Provider<io.reactivex.Observable<LayoutAction>> eventRelayIntents;

        private javax.inject.Provider<io.reactivex.Observable<LayoutAction>> layoutEventIntents;

        private javax.inject.Provider<io.reactivex.Observable<LayoutAction>> viewEventIntents;

        /**
         * Merged set of every action stream; being a Set, one identical stream object counts only
         * once.
         */
        private javax.inject.Provider<Set<io.reactivex.Observable<LayoutAction>>> layoutActionSources;

        /**
         * Error handler given to the action list; assigned when that list is built.
         */
        private javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

        /**
         * List handed to the Android cycle, built from the action set, the MVI view and the error
         * handler.
         */
        private javax.inject.Provider<List<io.reactivex.Observable<LayoutAction>>> layoutActionList;

        /**
         * Scoped Android cycle wrapping the MVI cycle with both error consumers and the action
         * list.
         */
        private javax.inject.Provider<AndroidMviCycle<LayoutAction, EntityLayoutViewState>> androidMviCycleProvider;

        /**
         * Scoped binder returned by mviViewBinder(); built from the Android cycle, the shared
         * Android view and the lifecycle relay.
         */
        private javax.inject.Provider<MviViewBinder<LayoutAction, EntityLayoutViewState>> mviPresenterProvider;

        /**
         * Goes through CourierProvider on each call, but the contextual courier it wraps is the
         * component's single scoped one.
         */
        private SendingCourier telemetryCourier() {
            return CourierProvider.provideCourier(telemetryModule, contextualCourier.get());
        }

        /**
         * Lifecycle event stream for the nested views, read from the scoped lifecycle relay.
         */
        private io.reactivex.Observable<LifecycleEvent> lifecycleEvents() {
            return LifecycleEventsProvider.provide(mviModule, lifecycleEventRelay.get());
        }

        /**
         * These helper methods cache nothing: each call rebuilds its result, so permissionHelper()
         * assembles its own activity helper, dialog helper and string resources.
         */
        private PermissionHelper permissionHelper() {
            return PermissionHelperFactory.provide(dialogHelperModule, appCompatActivity, activityHelper(),
                    stringResources(), dialogHelper());
        }

        /**
         * Uses a fresh StringResources from the application helper module.
         */
        private SnackbarHelper snackbarHelper() {
            return SnackbarHelperFactory.provide(applicationHelperModule, stringResources());
        }

        private StringResources stringResources() {
            return StringResourcesFactory.provide(applicationHelperModule, application);
        }

        /**
         * Same module call as activityProvider, applied directly to the stored AppCompatActivity.
         */
        private Activity activity() {
            return ActivityProvider.provide(mviModule, appCompatActivity);
        }

        private ActivityHelper activityHelper() {
            return ActivityHelperFactory.provideActivityHelper(activityHelperModule, activity());
        }

        /**
         * Builds its own Activity and ActivityHelper instead of reusing any from another helper
         * call.
         */
        private DialogHelper dialogHelper() {
            return DialogHelperFactory.provide(activityHelperModule, activity(), activityHelper(), stringResources());
        }

        /**
         * Fresh initial state for the Compose view, built from the arguments' layout identifier
         * and title rather than through viewStateProvider.
         */
        private EntityLayoutViewState viewState() {
            return EntityLayoutViewStateProvider.provide(viewModelModule, LayoutIdentifierProvider.provide(arguments),
                    arguments.getTitle());
        }

        // Wires every provider of the graph; scoped ones are wrapped so that they are created once.
        @SuppressWarnings("unchecked")
        private void initialize(
                final EntityLayoutMviModule entityLayoutMviModule, ApplicationHelperModule applicationHelperModule,
                final ActivityHelperModule activityHelperModule, final MviCycleCustomizationModule cycleCustomizationModule,
                final DialogHelperModule dialogHelperModule, final EntityLayoutDeepLinkModule deepLinkModule,
                final EntityLayoutViewModule viewModule, final EntityLayoutViewModelModule viewModelModule,
                final EntityLayoutDependencies dependencies, final EntityLayoutTelemetryModule telemetryModule,
                EntityLayoutArguments arguments, final Application application,
                final androidx.appcompat.app.AppCompatActivity appCompatActivity) {
            // Dependencies for the nested views; passed together with both subcomponent entry
            // providers to the view factory.
            this.viewDependenciesProvider = EntityLayoutViewDependenciesProvider.create(dependencies);
            // Each get() returns a new ViewBindingComponentFactory bound to this component through
            // the captured self reference.
            this.viewBindingFactoryProvider =
                    new javax.inject.Provider<EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory>() {
                        @Override
                        public EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory get() {
                            return new ViewBindingComponentFactory(component);
                        }
                    };
            // Same pattern for Compose: each get() returns a new ComposeComponentBuilder over this
            // component.
            this.composeBuilderProvider = new javax.inject.Provider<EntityLayoutComponent.Builder>() {
                @Override
                public EntityLayoutComponent.Builder get() {
                    return new ComposeComponentBuilder(component);
                }
            };
            // androidMviViewProvider is assigned inside this call, so the scoped view exists
            // before mviViewProvider wraps it; the binder and eventSource() read that field later.
            this.mviViewProvider = MviViewProvider.create(entityLayoutMviModule, androidMviViewProvider = dagger.internal.DoubleCheck.provider(EntityLayoutMviViewFactory.create(viewModule, viewDependenciesProvider, viewBindingFactoryProvider, composeBuilderProvider)));
            // Must precede the context builder, view model and lifecycle intents, which capture
            // this field's value when their create runs.
            this.viewModelStoreOwnerProvider = ViewModelStoreOwnerProvider.create(arguments);
            this.layoutLoader = EntityLayoutConfigFactory.create(dependencies);
            this.layoutCourier = EntityLayoutCourierFactory.create(dependencies);
            // Each create call stores the provider references it is given at that moment, so every
            // field passed must already be assigned; moving a line above the one that assigns its
            // input would store null.
            this.contextBuilder = dagger.internal.DoubleCheck.provider(EntityLayoutContextProvider.create(telemetryModule, viewModelStoreOwnerProvider));
            // Built after contextBuilder so the courier captures the scoped builder, keeping
            // courier, reducer and result factory on one shared context.
            this.contextualCourier = dagger.internal.DoubleCheck.provider(ContextualCourierProvider.create(telemetryModule, layoutCourier, contextBuilder));
            // From here to the download preference store, each provider binds a dependencies
            // accessor and reads no other field, so their order among themselves is free.
            this.entitlementSet = EntitlementSetProvider.create(dependencies);
            this.oneIdRepositoryProvider = OneIdRepositoryProvider.create(dependencies);
            this.personalizationDataSource = PersonalizationCacheFactory.create(dependencies);
            this.componentPersonalizationRepository = PersonalizationRemoteRepositoryProvider.create(dependencies);
            this.personalizationRepository = PersonalizationRepositoryFactory.create(dependencies);
            this.downloadPersonalizationRepository = PersonalizationRepositoryProvider.create(dependencies);
            this.personalizationApiResponses = PersonalizationSyncProvider.create(dependencies);
            this.personalization = EntityLayoutRepositoryFactory.create(dependencies);
            this.personalizationStateRepository = EntityLayoutRepositoryProvider.create(dependencies);
            this.playbackPersonalizationRepository = ContentStateSourceProvider.create(dependencies);
            this.personalizationCardFactory = PersonalizationCardProvider.create(dependencies);
            this.personalizationCacheRepository = PersonalizationCacheProvider.create(dependencies);
            this.contentMerger = EntityLayoutSettingsFactory.create(dependencies);
            this.downloadPreferenceStore = ViewRendererProvider.create(dependencies);
            // applicationProvider is assigned inline here and reused for string resources further
            // down; connectivity comes from the view-model module, not the dependencies.
            this.connectivityServiceProvider = ConnectivityServiceProvider.create(viewModelModule, applicationProvider = dagger.internal.InstanceFactory.create(application));
            // Preferences, reference resolver and refresh callback come from the dependencies and
            // complete the result factory's inputs.
            this.sharedPreferencesProvider = EntityLayoutPreferencesFactory.create(dependencies);
            this.referenceResolverProvider = TelemetryEventSinkProvider.create(dependencies);
            this.doRefreshProvider = CallbackProvider.create(dependencies);
            // The result factory gathers the loader, telemetry, entitlement, identity, all
            // personalization inputs, connectivity, preferences, reference resolver and refresh
            // callback; it is unscoped, with no caching at this level.
            this.resultFactory = EntityLayoutResultFactoryProvider.create(viewModelModule, layoutLoader,
                    contextualCourier, contextBuilder, entitlementSet, oneIdRepositoryProvider,
                    personalizationDataSource, componentPersonalizationRepository, personalizationRepository,
                    downloadPersonalizationRepository, personalizationApiResponses, personalization,
                    personalizationStateRepository, playbackPersonalizationRepository, personalizationCardFactory,
                    personalizationCacheRepository, contentMerger,
                    downloadPreferenceStore, connectivityServiceProvider,
                    sharedPreferencesProvider, referenceResolverProvider, doRefreshProvider);
            // The reducer shares the scoped context builder and contextual courier with the result
            // factory.
            this.reducer = EntityLayoutReducerProvider.create(viewModelModule, contextBuilder,
                    contextualCourier);
            // Identifier and title providers must exist before the initial state provider on the
            // next line captures them.
            this.layoutIdentifierProvider = LayoutIdentifierProvider.create(arguments);
            this.titleProvider = TitleProvider.create(arguments);
            this.viewStateProvider = EntityLayoutViewStateProvider.create(viewModelModule, layoutIdentifierProvider, titleProvider);
            this.viewModelFactoryProvider = EntityLayoutViewModelFactoryProvider.create(viewModelModule);
            // courier is assigned inline; the MVI callback, both error consumers and the error
            // handler below all pass this field, so this line must stay above them.
            this.secondaryErrorHandler =
                    SecondaryErrorHandlerProvider.create(entityLayoutMviModule, courier = CourierProvider.create(telemetryModule, contextualCourier));
            this.breadcrumbProvider = BreadcrumbProviderFactory.create(dependencies);
            // viewModel is made scoped inside this call; the secondary error handler and
            // breadcrumb provider it takes are both assigned just above.
            this.mviViewModelProvider = MviViewModelProvider.create(entityLayoutMviModule, viewModel = dagger.internal.DoubleCheck.provider(EntityLayoutViewModelProvider.create(viewModelModule, viewModelStoreOwnerProvider, resultFactory, reducer, viewStateProvider, viewModelFactoryProvider,
                    secondaryErrorHandler, breadcrumbProvider)));
            this.mviCycleOptions = dagger.internal.DoubleCheck.provider(MviCycleOptionsProvider.create(cycleCustomizationModule));
            // Assigns appCompatActivityProvider and activityProvider inline while building the
            // activity helper provider; the dialog helper provider below reuses activityProvider.
            this.activityHelperProvider =
                    ActivityHelperFactory.create(activityHelperModule, activityProvider = ActivityProvider.create(entityLayoutMviModule, appCompatActivityProvider = dagger.internal.InstanceFactory.create(appCompatActivity)));
            // Reuses the applicationProvider assigned during the connectivity step.
            this.stringResourcesProvider = StringResourcesFactory.create(applicationHelperModule, applicationProvider);
            this.analyticsProvider = EntityLayoutTrackerFactory.create(dependencies);
            // Share helper uses the activity helper, string resources, analytics tracker and
            // contextual courier.
            this.shareHelper = EntityLayoutActivityFactory.create(entityLayoutMviModule, activityHelperProvider, stringResourcesProvider, analyticsProvider,
                    contextualCourier);
            // Deep link inputs: a factory provider from the dependencies and a parser collection
            // from the deep link module.
            this.deepLinkFactoryProvider = DeepLinkFactoryProvider.create(dependencies);
            this.deepLinkParsersProvider = DeepLinkParsersFactory.create(deepLinkModule);
            // No single parsers, one collection of parsers.
            this.deepLinkParsers = dagger.internal.SetFactory.<DeepLinkParser<?, ?>>builder(0, 1).addCollectionProvider(deepLinkParsersProvider).build();
            // The deep link module combines the dependencies' factory with the merged parser set.
            this.deepLinkFactory = DeepLinkFactoryProviderFactory.create(deepLinkModule, deepLinkFactoryProvider, deepLinkParsers);
            this.navigatorProvider = NavigatorFactory.create(dependencies);
            // paywallNavigatorProvider is assigned inline as the last input to the scoped
            // renderer.
            this.mviRendererProvider = dagger.internal.DoubleCheck.provider(EntityLayoutMviFactory.create(deepLinkModule, shareHelper, deepLinkFactory, navigatorProvider,
                    paywallNavigatorProvider = PaywallActivityNavigatorProvider.create(dependencies)));
            // Scoped; the Android cycle below is its only reader.
            this.mviCycleProvider = dagger.internal.DoubleCheck.provider(MviCycleFactory.create(entityLayoutMviModule, mviViewProvider, mviViewModelProvider, mviCycleOptions,
                    mviRendererProvider, breadcrumbProvider));
            // dialogHelperProvider is assigned inline from the activity, activity helper and
            // string resources providers, then combined with courier into the callback.
            this.mviCallbackProvider =
                    MviCallbackProvider.create(entityLayoutMviModule, dialogHelperProvider = DialogHelperFactory.create(activityHelperModule, activityProvider, activityHelperProvider, stringResourcesProvider), courier);
            this.errorEventConsumer = ErrorEventConsumerFactory.create(entityLayoutMviModule, mviViewModelProvider, courier, mviCallbackProvider);
            this.errorConsumer = ErrorConsumerFactory.create(entityLayoutMviModule, mviViewProvider, courier, mviCallbackProvider);
            // Default sources, view configuration and lifecycle relay are set up first because the
            // lifecycle intents and action set below capture them.
            this.defaultIntentSources = DefaultIntentSourcesProvider.create(entityLayoutMviModule);
            this.viewConfiguration = EntityLayoutConfigurationProvider.create(dependencies);
            this.lifecycleEventRelay = dagger.internal.DoubleCheck.provider(LifecycleEventRelayProvider.create(entityLayoutMviModule));
            // Lifecycle intents combine the store owner, layout identifier, view configuration and
            // scoped lifecycle relay, all assigned above.
            this.lifecycleIntents = LifecycleIntentsProvider.create(entityLayoutMviModule, viewModelStoreOwnerProvider, layoutIdentifierProvider, viewConfiguration, lifecycleEventRelay);
            // eventRelay is assigned inline as a scoped provider which the next two intent sources
            // reuse; moving those lines above this one would hand them null.
            this.eventRelayIntents = EventRelayIntentsProvider.create(entityLayoutMviModule, eventRelay = dagger.internal.DoubleCheck.provider(EventRelayProvider.create(entityLayoutMviModule)));
            // Layout events also need the layout identifier; view events need only the relay.
            this.layoutEventIntents = LayoutEventIntentsProvider.create(entityLayoutMviModule, eventRelay, layoutIdentifierProvider);
            this.viewEventIntents = ViewEventIntentsProvider.create(entityLayoutMviModule, eventRelay);
            // Four single intent sources and one collection of them.
            this.layoutActionSources =
                    dagger.internal.SetFactory.<io.reactivex.Observable<LayoutAction>>builder(4, 1).addCollectionProvider(defaultIntentSources)
                            .addProvider(lifecycleIntents).addProvider(eventRelayIntents).addProvider(layoutEventIntents).addProvider(viewEventIntents)
                            .build();
            // errorHandlerProvider is assigned inline here; the list combines the merged action
            // set with the view and this handler.
            this.layoutActionList = InteractorListFactory.create(entityLayoutMviModule, layoutActionSources,
                    mviViewProvider, errorHandlerProvider = MviErrorHandlerProvider.create(entityLayoutMviModule, courier));
            // Built last because it needs the scoped Android cycle, assigned inline here, plus the
            // Android view and lifecycle relay from earlier lines.
            this.mviPresenterProvider =
                    dagger.internal.DoubleCheck.provider(MviViewBinderFactory.create(entityLayoutMviModule, androidMviCycleProvider = dagger.internal.DoubleCheck.provider(AndroidMviCycleFactory.create(entityLayoutMviModule, mviCycleProvider, errorEventConsumer,
                            errorConsumer, layoutActionList)),
                            androidMviViewProvider, lifecycleEventRelay));
        }

        /**
         * Integer resources for the nested views' section fragment factories; rebuilt on each
         * call.
         */
        private IntegerResources integerResources() {
            return IntegerResourcesFactory.provide(applicationHelperModule, application);
        }

        /**
         * Used only by the view-binding view; rebuilt on each call.
         */
        private ApplicationHelper applicationHelper() {
            return ApplicationHelperFactory.provide(applicationHelperModule, application);
        }

        /**
         * Built the same way as errorHandlerProvider but called directly, for the nested views,
         * with no caching.
         */
        private kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler() {
            return MviErrorHandlerProvider.provide(mviModule, telemetryCourier());
        }

        /**
         * Returns the scoped binder, so repeated calls give the same instance for this component.
         */
        @Override
        public MviViewBinder<LayoutAction, EntityLayoutViewState> mviViewBinder() {
            return mviPresenterProvider.get();
        }

        /**
         * The same scoped relay that the event, layout event and view event intents listen to.
         */
        @Override
        public EventRelay eventRelay() {
            return eventRelay.get();
        }

        /**
         * Hands out the scoped contextual courier, the instance the reducer, result factory and
         * nested views also receive.
         */
        @Override
        public SendingCourier courier() {
            return contextualCourier.get();
        }

        /**
         * Built from the same scoped Android view the binder holds; the event source itself is not
         * cached.
         */
        @Override
        public EventSource eventSource() {
            return EventSourceProvider.provide(mviModule, androidMviViewProvider.get());
        }

        /**
         * Stores ten of the thirteen inputs for later use by helper methods and nested components,
         * then wires all providers through initialize from the parameters.
         */
        private EntityLayoutComponentImpl(EntityLayoutMviModule entityLayoutMviModule,
                                          ApplicationHelperModule applicationHelperModule,
                                          ActivityHelperModule activityHelperModule,
                                          MviCycleCustomizationModule cycleCustomizationModule,
                                          DialogHelperModule dialogHelperModule,
                                          EntityLayoutDeepLinkModule deepLinkModule,
                                          EntityLayoutViewModule viewModule,
                                          EntityLayoutViewModelModule viewModelModule,
                                          EntityLayoutDependencies dependencies,
                                          EntityLayoutTelemetryModule telemetryModule,
                                          EntityLayoutArguments arguments,
                                          Application application,
                                          androidx.appcompat.app.AppCompatActivity appCompatActivity) {

            this.mviModule = entityLayoutMviModule;
            this.dependencies = dependencies;
            this.arguments = arguments;
            this.applicationHelperModule = applicationHelperModule;
            this.application = application;
            this.activityHelperModule = activityHelperModule;
            this.appCompatActivity = appCompatActivity;
            this.dialogHelperModule = dialogHelperModule;
            this.telemetryModule = telemetryModule;
            this.viewModelModule = viewModelModule;
            initialize(entityLayoutMviModule, applicationHelperModule, activityHelperModule, cycleCustomizationModule, dialogHelperModule,
                    deepLinkModule, viewModule, viewModelModule, dependencies, telemetryModule, arguments, application,
                    appCompatActivity);

        }
    }

    /**
     * Nested component for the Compose view. It keeps no providers of its own and reaches into the
     * parent's fields and helper methods, so scoped parent objects such as the contextual courier
     * and lifecycle relay are shared while everything else is built per call.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final class ComposeViewComponentImpl implements EntityLayoutComponent {
        private final ComposeViewComponentImpl composeViewComponent = this;
        private final EntityLayoutComponentImpl component;
        private final EntityLayoutComposeViewModule module;
        private final EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies viewDependencies;

        /**
         * Tab helper over the fragment manager taken from the parent's arguments.
         */
        private TabLayoutHelper tabLayoutHelper() {
            return TabLayoutHelperProvider.provide(module, FragmentManagerProvider.provide(component.arguments));
        }

        /**
         * Builds the section fragment factory from the dependencies' fragment navigator, the
         * layout name, the parent's integer resources and the view configuration.
         */
        private EntityLayoutPagerAdapter.SectionFragmentFactory sectionFragmentFactory() {
            return SectionFragmentFactoryProvider.provide(module,
                    PrinoTiaFragmentNavigatorProvider.provide(component.dependencies),
                    component.arguments.getLayoutName(), component.integerResources(),
                    EntityLayoutConfigurationProvider.provide(component.dependencies));
        }

        /**
         * Each call assembles the Compose view afresh from the parent's configuration, fragment
         * manager, catalog, image loader, message function, settings, initial view state and error
         * handler, plus this component's tab helper and section factory; only the contextual
         * courier and the relay behind lifecycleEvents() are shared instances.
         */
        @Override
        public EntityLayoutComposeView composeView() {
            return EntityLayoutComposeViewProvider.provide(module,
                    EntityLayoutConfigurationProvider.provide(component.dependencies), viewDependencies,
                    FragmentManagerProvider.provide(component.arguments), sectionFragmentFactory(),
                    component.arguments.getViewOptions(), ComponentCatalogProvider.provide(component.dependencies),
                    component.activityHelper(), component.contextualCourier.get(), component.lifecycleEvents(),
                    ImageLoaderProvider.provide(component.dependencies),
                    PersonalizationMessageFunctionProvider.provideMessageFunction(component.dependencies),
                    component.dependencies.getViewSettings(), component.viewState(), tabLayoutHelper(),
                    component.errorHandler());
        }

        /**
         * Takes the parent, a fresh module from the builder and the caller's Compose view
         * dependencies.
         */
        private ComposeViewComponentImpl(EntityLayoutComponentImpl component, EntityLayoutComposeViewModule module,
                EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies viewDependencies) {
            this.component = component;
            this.module = module;
            this.viewDependencies = viewDependencies;
        }
    }

    /**
     * Nested component for the view-binding view; like the Compose one it borrows the parent's
     * fields and helpers and caches nothing itself.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private static final class ViewBindingViewComponentImpl implements EntityLayoutViewBindingComponent {
        private final ViewBindingViewComponentImpl viewBindingViewComponent = this;
        private final EntityLayoutComponentImpl component;
        private final EntityLayoutViewBindingViewModule module;
        private final EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies viewDependencies;

        /**
         * Pager adapter over the fragment manager and lifecycle from the arguments, with its own
         * newly built section fragment factory.
         */
        private EntityLayoutPagerAdapter pagerAdapter() {
            return EntityLayoutPagerAdapterProvider.provide(module, FragmentManagerProvider.provide(component.arguments),
                    LifecycleProvider.provide(component.arguments), sectionFragmentFactory());
        }

        /**
         * Uses the view-binding module's tab helper provider rather than the Compose one.
         */
        private TabLayoutHelper tabLayoutHelper() {
            return ViewBindingTabLayoutHelperProvider.provide(module, FragmentManagerProvider.provide(component.arguments));
        }

        /**
         * Same inputs as the Compose version, through the view-binding module.
         */
        private EntityLayoutPagerAdapter.SectionFragmentFactory sectionFragmentFactory() {
            return ViewBindingSectionFragmentFactoryProvider.provide(module,
                    PrinoTiaFragmentNavigatorProvider.provide(component.dependencies),
                    component.arguments.getLayoutName(), component.integerResources(),
                    EntityLayoutConfigurationProvider.provide(component.dependencies));
        }

        /**
         * Assembles the view-binding view from the parent's configuration, settings, options,
         * helpers, binding, pager adapter, tab helper, fragment, image loader, the MVI module's
         * tab selection, refresh and view event relays, layout sections, message function,
         * catalog, styles, lifecycle events and error handler; the contextual courier is the
         * parent's shared instance.
         */
        @Override
        public EntityLayoutViewBindingView viewBindingView() {
            return EntityLayoutViewBindingViewProvider.provide(module,
                    EntityLayoutConfigurationProvider.provide(component.dependencies),
                    component.dependencies.getViewSettings(), component.arguments.getViewOptions(),
                    component.applicationHelper(), component.snackbarHelper(), component.arguments.getDisplayOptions(),
                    component.stringResources(), component.activityHelper(), component.permissionHelper(),
                    ViewBindingProvider.provide(viewDependencies), pagerAdapter(), tabLayoutHelper(),
                    FragmentProvider.provide(component.arguments), ImageLoaderProvider.provide(component.dependencies),
                    TabSelectionRelayProvider.provide(component.mviModule),
                    RefreshRelayProvider.provide(component.mviModule),
                    LayoutSectionsProvider.provide(component.dependencies), component.contextualCourier.get(),
                    PersonalizationMessageFunctionProvider.provideMessageFunction(component.dependencies),
                    ComponentCatalogProvider.provide(component.dependencies),
                    EntityLayoutStylesProvider.provide(component.dependencies), component.lifecycleEvents(),
                    ViewEventRelayProvider.provide(component.mviModule), component.errorHandler());
        }

        /**
         * Parameter order differs from the Compose component: the view dependencies come before
         * the module.
         */
        private ViewBindingViewComponentImpl(EntityLayoutComponentImpl component,
                EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies viewDependencies,
                EntityLayoutViewBindingViewModule module) {
            this.component = component;
            this.module = module;
            this.viewDependencies = viewDependencies;
        }
    }

    /**
     * Builder returned by the parent's composeBuilderProvider; one builder can create many Compose
     * components over the same parent.
     */
    private static final class ComposeComponentBuilder implements EntityLayoutComponent.Builder {
        private final EntityLayoutComponentImpl component;

        @Override
        public EntityLayoutComponent create(EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies dependencies) {
            // Rejects null view dependencies with a NullPointerException; each create gets its own
            // Compose view module.
            dagger.internal.Preconditions.checkNotNull(dependencies);
            return new ComposeViewComponentImpl(component, new EntityLayoutComposeViewModule(), dependencies);
        }

        private ComposeComponentBuilder(EntityLayoutComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Counterpart for the view-binding view, returned by viewBindingFactoryProvider.
     */
    private static final class ViewBindingComponentFactory
            implements EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory {
        private final EntityLayoutComponentImpl component;

        @Override
        public EntityLayoutViewBindingComponent create(
                EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies dependencies) {
            // Same null check; a new view-binding view module is made per create.
            dagger.internal.Preconditions.checkNotNull(dependencies);
            return new ViewBindingViewComponentImpl(component, dependencies, new EntityLayoutViewBindingViewModule());
        }

        private ViewBindingComponentFactory(EntityLayoutComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Builds the root component; only five inputs come from the caller, and every other module is
     * created new here.
     */
    private static final class ComponentFactory implements EntityLayoutComponent2.EntityLayoutComponentFactory {

        @Override
        public EntityLayoutComponent2 create(
                Application application,
                androidx.appcompat.app.AppCompatActivity appCompatActivity,
                EntityLayoutArguments title,
                MviCycleCustomizationModule mviCycleCustomizationModule,
                EntityLayoutDependencies entityLayoutDependencies
        ) {

            // Each null input fails here with a NullPointerException before any wiring starts.
            dagger.internal.Preconditions.checkNotNull(application);
            dagger.internal.Preconditions.checkNotNull(appCompatActivity);
            dagger.internal.Preconditions.checkNotNull(title);
            dagger.internal.Preconditions.checkNotNull(mviCycleCustomizationModule);
            dagger.internal.Preconditions.checkNotNull(entityLayoutDependencies);
            // The arguments object arrives under the parameter name title and becomes the
            // component's arguments.
            return new EntityLayoutComponentImpl(
                    new EntityLayoutMviModule(),
                    new ApplicationHelperModule(),
                    new ActivityHelperModule(),
                    mviCycleCustomizationModule,
                    new DialogHelperModule(),
                    new EntityLayoutDeepLinkModule(),
                    new EntityLayoutViewModule(),
                    new EntityLayoutViewModelModule(),
                    entityLayoutDependencies,
                    new EntityLayoutTelemetryModule(),
                    title,
                    application,
                    appCompatActivity
            );
        }
    }
}
