package com.evtetec.libmagazinedetails.injection;

import analytics.AnalyticsTracker;
import android.app.Application;
import android.os.Bundle;
import app.almetro.AlmeTroViewModel;
import app.android.StringResources;
import app.event.EventBusSource;
import app.magazine.state.AlmeTroViewState;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MenuHelperProvider;
import com.evtetec.dependencyinjection.MenuModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.libmagazinedetails.AlmeTroActivity;
import com.evtetec.libmagazinedetails.view.AlmeTroAction;
import com.evtetec.libmagazinedetails.view.AlmeTroView;
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroResultFactory;
import com.evtetec.model.core.FeatureContext;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import com.evtetec.navigation.DeepLinkNavigator;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pinwheel.CardEvent;

/**
 * The issue details screen's component, written in the form Dagger generates: one per
 * AlmeTroActivity, built from the activity, the host's deep link navigator and the share settings
 * that the activity's injector holds, and the AlmeTroDependencies handed to the builder.
 */
public final class DaggerAlmeTroComponent {
  private DaggerAlmeTroComponent() {
  }

  public static AlmeTroComponent.Builder builder(AlmeTroActivity activity,
      DeepLinkNavigator deepLinkNavigator, AnalyticsTracker analyticsTracker) {
    return new Builder(Preconditions.checkNotNull(activity), Preconditions.checkNotNull(deepLinkNavigator),
        Preconditions.checkNotNull(analyticsTracker));
  }

  private static final class Builder implements AlmeTroComponent.Builder {
    private final AlmeTroActivity activity;

    private final DeepLinkNavigator deepLinkNavigator;

    private final AnalyticsTracker analyticsTracker;

    private AlmeTroDependencies dependencies;

    private Builder(AlmeTroActivity activity, DeepLinkNavigator deepLinkNavigator,
        AnalyticsTracker analyticsTracker) {
      this.activity = activity;
      this.deepLinkNavigator = deepLinkNavigator;
      this.analyticsTracker = analyticsTracker;
    }

    @Override
    public AlmeTroComponent.Builder dependencies(AlmeTroDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public AlmeTroComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, AlmeTroDependencies.class);
      return new AlmeTroComponentImpl(activity, deepLinkNavigator, analyticsTracker, dependencies);
    }
  }

  /**
   * One issue screen. The event bus, lifecycle relay, courier, card and menu subjects, view, view
   * model and cycle are made once per component; the helpers on each request.
   */
  private static final class AlmeTroComponentImpl extends AlmeTroComponent {
    private final AlmeTroMviModule mviModule = new AlmeTroMviModule();

    private final MagazineViewModule viewModule = new MagazineViewModule();

    private final MagazineViewModelModule viewModelModule = new MagazineViewModelModule();

    private final MenuModule menuModule = new MenuModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final AlmeTroActivity activity;

    private final DeepLinkNavigator deepLinkNavigator;

    private final AnalyticsTracker analyticsTracker;

    private final AlmeTroDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<FeatureContext> featureContextProvider;

    private final Provider<SendingCourier> courierProvider;

    private final Provider<PublishSubject<CardEvent>> cardEventSubjectProvider;

    private final Provider<PublishSubject<AlmeTroAction>> menuEventSubjectProvider;

    private final Provider<AlmeTroView> viewProvider;

    private final Provider<AlmeTroViewModel> viewModelProvider;

    private final Provider<MviViewBinder<AlmeTroAction, AlmeTroViewState>> cycleProvider;

    private AlmeTroComponentImpl(AlmeTroActivity activity, DeepLinkNavigator deepLinkNavigator,
        AnalyticsTracker analyticsTracker, AlmeTroDependencies dependencies) {
      this.activity = activity;
      this.deepLinkNavigator = deepLinkNavigator;
      this.analyticsTracker = analyticsTracker;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.featureContextProvider = DoubleCheck.provider(
          () -> MagazineModel_Factory.provideMagazineModel(mviModule, magazineId()));
      // The feature context is added over the dependencies' courier.
      this.courierProvider = DoubleCheck.provider(() -> MagazineCourier_Factory.provideMagazineCourier(mviModule,
          CourierFactory.provideCourier(dependencies), featureContextProvider.get()));
      this.cardEventSubjectProvider = DoubleCheck.provider(() -> ActionSubjectFactory.provideActionSubject(mviModule));
      this.menuEventSubjectProvider = DoubleCheck.provider(
          () -> MagazineEventSubject_Factory.provideMagazineEventSubject(viewModule));
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Bundle arguments() {
      return activity.getIntent().getExtras();
    }

    private String magazineId() {
      return MagazineIdFactory.provideMagazineId(mviModule, arguments());
    }

    private Application application() {
      return activity.getApplication();
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application());
    }

    private ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(activity);
    }

    private Function2<String, Throwable, Unit> viewErrorHandler() {
      return mviModule.provideViewErrorHandler(courierProvider.get());
    }

    private AlmeTroView view() {
      return AlmeTroView_Factory.provideAlmeTroView(viewModule, activityHelper(),
          AlmeTroActionObservableFactory.provideActionObservable(mviModule, routerProvider.get()),
          activity.getSavedStateRegistry(), viewErrorHandler(),
          MagazineViewModel_Factory.provideMagazineViewModel(viewModule,
              ResourceProviderFactory.provideResourceProvider(dependencies), cardEventSubjectProvider.get()),
          AlmeTroStateObservableFactory.provideStateObservable(mviModule, routerProvider.get()),
          new ActivityHelper2(activity), MenuHelperProvider.provide(menuModule, activity), stringResources(),
          activityHelperModule.provideActivityStringResolver(activity), menuEventSubjectProvider.get(), activity,
          AlmeTroLoggerFactory.provideLogger(dependencies), OneIdRepositoryFactory.provideOneIdRepository(dependencies),
          MagazineNavigator_Factory.provideMagazineNavigator(viewModule, activity.getSupportFragmentManager()));
    }

    private AlmeTroResultFactory resultFactory() {
      return AlmeTroResultFactoryProvider.provideResultFactory(viewModelModule, courierProvider.get(),
          AlmeTroRepositoryFactory.provideRepository(dependencies),
          MagazineDataSource_Factory.provideMagazineDataSource(dependencies),
          AlmeTroPreferencesFactory.providePreferences(dependencies), AlmeTroStoreFactory.provideStore(dependencies),
          AlmeTroAnalyticsFactory.provideAnalytics(dependencies),
          ConnectivityServiceFactory.provideConnectivityService(viewModelModule, application()));
    }

    private AlmeTroViewModel viewModel() {
      return AlmeTroViewModelProvider.provideViewModel(viewModelModule, activity, this::resultFactory,
          () -> AlmeTroFactoryProvider.provideFactory(viewModelModule),
          () -> AlmeTroViewModelFactoryProvider.provideViewModelFactory(viewModelModule),
          MagazineAnalytics_Factory.provideMagazineAnalytics(mviModule, magazineId()),
          mviModule.provideViewModelErrorHandler(courierProvider.get()),
          AlmeTroSettingsFactory.provideSettings(dependencies));
    }

    private MviRenderer router() {
      ActivityHelper activityHelper = activityHelper();
      return AlmeTroMviStoreFactory.provideMviStore(mviModule, activityHelper,
          NavigatorFactory.provideNavigator(dependencies), AlmeTroNavigationRouterFactory.provideRouter(dependencies),
          deepLinkNavigator,
          ScreenHelperFactory.provideScreenHelper(mviModule, activityHelper, stringResources(), analyticsTracker,
              courierProvider.get()),
          AlmeTroLoggerFactory.provideLogger(dependencies), AlmeTroSchedulerFactory.provideScheduler(dependencies));
    }

    /**
     * The issue is loaded (Initialize) when the cycle first connects and resumed when it connects
     * again; the paywall's result and bookmark changes elsewhere come in as further intents.
     */
    private MviViewBinder<AlmeTroAction, AlmeTroViewState> cycle() {
      AlmeTroView view = viewProvider.get();
      AlmeTroViewModel viewModel = viewModelProvider.get();
      MviCycle<AlmeTroAction, AlmeTroViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(), router(),
          AlmeTroSettingsFactory.provideSettings(dependencies));
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          activityHelperModule.provideDialogHelper(activity, activityHelper(), stringResources()),
          courierProvider.get());
      Set<Observable<AlmeTroAction>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.createIntentSource(activity,
          MagazineEvent_Factory.provideMagazineEvent(mviModule, magazineId()),
          AlmeTroViewFactory.provideView(mviModule)));
      intentSources.add(MagazineIntentRelay_Factory.provideMagazineIntentRelay(mviModule, routerProvider.get()));
      intentSources.add(MagazineEventStream_Factory.provideMagazineEventStream(mviModule, magazineId(),
          AlmeTroRepositoryFactory.provideRepository(dependencies)));
      List<Observable<AlmeTroAction>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), viewErrorHandler());
      AndroidMviCycle<AlmeTroAction, AlmeTroViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel),
              courierProvider.get(), dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courierProvider.get(),
              dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<AlmeTroAction, AlmeTroViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
