package com.evtetec.fennodex.injection;

import analytics.AnalyticsTracker;
import android.app.Application;
import android.os.Bundle;
import app.android.StringResources;
import app.event.EventBusSource;
import app.fennodex.telemetry.FennoDexContext;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ActivityIntentHelper;
import com.evtetec.dependencyinjection.ActivityScopeModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.DialogHelperModule;
import com.evtetec.dependencyinjection.MenuModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.fennodex.FennoDexActivity;
import com.evtetec.fennodex.view.FennoDexAction;
import com.evtetec.fennodex.view.FennoDexView;
import com.evtetec.fennodex.view.adapter.PageAdapterSelector;
import com.evtetec.fennodex.viewmodel.FennoDexViewModel;
import com.evtetec.fennodex.viewmodel.FennoDexViewState;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;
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
 * The issue reader's component. The activity, and the deep link factory and share data that the
 * host's graph holds, come with the builder; everything else is read from FennoDexDependencies.
 */
public final class DaggerFennoDexComponent {
  private DaggerFennoDexComponent() {
  }

  public static FennoDexComponent.Builder builder(FennoDexActivity activity,
      DeepLinkFactory deepLinkFactory, AnalyticsTracker shareApplicationData) {
    return new Builder(Preconditions.checkNotNull(activity),
        Preconditions.checkNotNull(deepLinkFactory), Preconditions.checkNotNull(shareApplicationData));
  }

  private static final class Builder implements FennoDexComponent.Builder {
    private final FennoDexActivity activity;

    private final DeepLinkFactory deepLinkFactory;

    private final AnalyticsTracker shareApplicationData;

    private FennoDexDependencies dependencies;

    private Builder(FennoDexActivity activity, DeepLinkFactory deepLinkFactory,
        AnalyticsTracker shareApplicationData) {
      this.activity = activity;
      this.deepLinkFactory = deepLinkFactory;
      this.shareApplicationData = shareApplicationData;
    }

    @Override
    public FennoDexComponent.Builder withDependencies(FennoDexDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public FennoDexComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, FennoDexDependencies.class);
      return new FennoDexComponentImpl(activity, deepLinkFactory, shareApplicationData, dependencies);
    }
  }

  /**
   * One reader screen. The router, lifecycle relay, context builder, visibility registry, card
   * event subject, view, view model and cycle are made once per component; the helpers are made on
   * each request.
   */
  private static final class FennoDexComponentImpl extends FennoDexComponent {
    private final FennoDexMviModule mviModule = new FennoDexMviModule();

    private final FennoDexViewModule viewModule = new FennoDexViewModule();

    private final FennoDexViewModelModule viewModelModule = new FennoDexViewModelModule();

    private final FennoDexTelemetryModule telemetryModule = new FennoDexTelemetryModule();

    private final FennoDexServicesModule servicesModule = new FennoDexServicesModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final DialogHelperModule dialogHelperModule = new DialogHelperModule();

    private final ActivityScopeModule activityScopeModule = new ActivityScopeModule();

    private final MenuModule menuModule = new MenuModule();

    private final ActivityIntentHelper activityIntentHelper = new ActivityIntentHelper();

    private final MviCycleCustomizationModule mviCycleCustomizationModule =
        new MviCycleCustomizationModule();

    private final FennoDexActivity activity;

    private final DeepLinkFactory deepLinkFactory;

    private final AnalyticsTracker shareApplicationData;

    private final FennoDexDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<FennoDexContext.Builder> contextBuilderProvider;

    private final Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> visibilityEventsRegistryProvider;

    private final Provider<PublishSubject<CardEvent>> cardEventSubjectProvider;

    private final Provider<FennoDexView> viewProvider;

    private final Provider<FennoDexViewModel> viewModelProvider;

    private final Provider<MviViewBinder<FennoDexAction, FennoDexViewState>> cycleProvider;

    private FennoDexComponentImpl(FennoDexActivity activity, DeepLinkFactory deepLinkFactory,
        AnalyticsTracker shareApplicationData, FennoDexDependencies dependencies) {
      this.activity = activity;
      this.deepLinkFactory = deepLinkFactory;
      this.shareApplicationData = shareApplicationData;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.contextBuilderProvider = DoubleCheck.provider(
          () -> telemetryModule.provideFennoDexContextBuilder(activity, issueId(), originType(),
              originId()));
      this.visibilityEventsRegistryProvider = DoubleCheck.provider(
          viewModule::provideVisibilityEventsRegistry);
      this.cardEventSubjectProvider = DoubleCheck.provider(viewModule::providePinwheelCardEventSubject);
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Application application() {
      return activity.getApplication();
    }

    private Bundle bundle() {
      return activityIntentHelper.getIntentExtras(activityIntentHelper.getActivityIntent(activity));
    }

    private String issueId() {
      return mviModule.provideIssueId(bundle());
    }

    private String originType() {
      return mviModule.provideOriginType(bundle());
    }

    private String originId() {
      return mviModule.provideOriginId(bundle());
    }

    /**
     * The parent courier with the reader context added, read from the builder at each send.
     */
    private SendingCourier courier() {
      return telemetryModule.provideCourier(telemetryModule.provideFennoDexCourier(
          dependencies.getCourier(), contextBuilderProvider.get()));
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application());
    }

    private ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(activity);
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity, activityHelper(), stringResources());
    }

    private Function2<String, Throwable, Unit> viewErrorHandler() {
      return mviModule.provideViewErrorHandler(courier());
    }

    private PageAdapterSelector pageAdapterSelector() {
      return viewModule.providePageAdapterFactory(dependencies.getFennoDexConfiguration(),
          applicationHelperModule.provideLayoutResources(application()), activityHelper(),
          visibilityEventsRegistryProvider.get(), dependencies.getDefaultImageLoader());
    }

    /**
     * The reader's intent carries neither a series id nor a title, so the view gets null for both.
     */
    private FennoDexView view() {
      PageAdapterSelector pageAdapterSelector = pageAdapterSelector();
      return viewModule.provideFennoDexView(activityHelper(), stringResources(), dialogHelper(),
          applicationHelperModule.provideStringHelperWrapper(stringResources()),
          dialogHelperModule.provideDialogFacade(activity, activityHelper(), stringResources(),
              dialogHelper()),
          dependencies.getFennoDexConfiguration(), menuModule.provideToolbarActivityHelper(activity),
          activityScopeModule.provideSupportFragmentManager(activity), pageAdapterSelector,
          viewModule.provideAdapterFactory(pageAdapterSelector, cardEventSubjectProvider.get()),
          visibilityEventsRegistryProvider.get(), menuModule.provideMenuHelper(activity),
          viewModule.provideConnectivityService(application()),
          viewModule.provideMaterialAlertModal(
              activityScopeModule.provideSupportFragmentManager(activity)),
          dependencies.getFennoDexMenuItemBuilder(),
          viewModule.provideDownloadSettingsPreferenceRepository(application()), viewErrorHandler(),
          issueId(), null, null, applicationHelperModule.provideLayoutResources(application()),
          dependencies.getGarrazoFragmentFactory(), dependencies.getContentUriFactory(),
          viewModule.providePercentPageViewedEventProducerFactory(courier(),
              dependencies.getTelemetryProgressPercentMilestone()),
          activityScopeModule.provideSavedStateRegistry(activity));
    }

    private FennoDexViewModel viewModel() {
      return viewModelModule.provideIssueViewModel(activity,
          viewModelModule.provideFennoDexResultFactory(dependencies.getRepository(),
              dependencies.getFennoDexBookmarkRepository(), dependencies.getProgressRepository(),
              servicesModule.provideStorageManager(application()),
              dependencies.getSupportPageRepository(),
              servicesModule.providePrintIssueDownloadService(dependencies),
              viewModule.provideConnectivityService(application()),
              viewModelModule.provideAccessibilityManager(application()),
              dependencies.getFennoDexConfiguration(), dependencies.getFennoDexMenuItemBuilder(),
              courier(), contextBuilderProvider.get(), originType(), originId()),
          viewModelModule.provideFennoDexViewStateFactory(),
          viewModelModule.provideFennoDexSideEffectFactory(), mviModule.providesDefaultViewState(),
          mviModule.provideViewModelErrorHandler(courier()), dependencies.getBreadCrumber());
    }

    private MviRenderer sideEffectHandler() {
      return mviModule.provideFennoDexActions(activityHelper(), dependencies.getPaywallNavigator(),
          dependencies.getExternalWebViewNavigator(),
          mviModule.provideFennoDexShareHelper(activityHelper(), stringResources(),
              shareApplicationData, courier()),
          deepLinkFactory, dependencies);
    }

    /**
     * The reader starts with the issue from its intent (Retry when it reconnects); the paywall's
     * result comes in through the router.
     */
    private MviViewBinder<FennoDexAction, FennoDexViewState> cycle() {
      FennoDexView view = viewProvider.get();
      FennoDexViewModel viewModel = viewModelProvider.get();
      MviCycle<FennoDexAction, FennoDexViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(), sideEffectHandler(),
          dependencies.getBreadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          dialogHelper(), courier());
      Set<Observable<FennoDexAction>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.createIntentSource(
          activityScopeModule.provideViewModelStoreOwner(activity),
          mviModule.createIssueIdEvent(issueId()), mviModule.provideInitialViewState()));
      intentSources.add(mviModule.provideFennoDexActivityResultObservable(routerProvider.get(),
          issueId()));
      List<Observable<FennoDexAction>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), viewErrorHandler());
      AndroidMviCycle<FennoDexAction, FennoDexViewState> androidMviCycle =
          mviModule.provideAndroidMviCycle(mviCycle,
              mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel),
                  courier(), dialogFunction),
              mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier(),
                  dialogFunction),
              additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<FennoDexAction, FennoDexViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
