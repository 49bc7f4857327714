package com.evtetec.cuento.entity.layout.injection;

import android.app.Activity;
import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import app.android.StringResources;
import app.dialog.DialogFactory;
import app.event.EventBusSource;
import app.event.EventFilter;
import com.evtetec.courier.SendingCourier;
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext;
import com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView;
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.cuento.entity.layout.view.EntityLayoutViewBindingView;
import com.evtetec.cuento.entity.layout.view.SectionPagerAdapter;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewModel;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.DialogHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.PermissionHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.AndroidMviView;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.layout.LayoutIdentifier;

public final class DaggerEntityLayoutComponent2 {
  private DaggerEntityLayoutComponent2() {
  }

  public static EntityLayoutComponent2.EntityLayoutComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements EntityLayoutComponent2.EntityLayoutComponentFactory {
    /**
     * Each create() builds new modules, so no two components share module state; only the cycle
     * customization module comes from the caller.
     */
    @Override
    public EntityLayoutComponent2 create(Application application, AppCompatActivity activity,
        EntityLayoutArguments hostSpecificDependencies,
        MviCycleCustomizationModule mviCycleCustomizationModule,
        EntityLayoutDependencies entityLayoutDependencies) {
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(activity);
      Preconditions.checkNotNull(hostSpecificDependencies);
      Preconditions.checkNotNull(mviCycleCustomizationModule);
      Preconditions.checkNotNull(entityLayoutDependencies);
      return new EntityLayoutComponent2Impl(application, activity, hostSpecificDependencies,
          mviCycleCustomizationModule, entityLayoutDependencies);
    }
  }

  /**
   * One entity layout screen. The router, lifecycle relay, menu subject, context builder, view,
   * view model and cycle are made once per component; the helpers are made on each request.
   */
  private static final class EntityLayoutComponent2Impl extends EntityLayoutComponent2 {
    private final EntityLayoutComponent2Impl component = this;

    private final EntityLayoutMviModule mviModule = new EntityLayoutMviModule();

    private final EntityLayoutTelemetryModule telemetryModule = new EntityLayoutTelemetryModule();

    private final EntityLayoutDeepLinkModule deepLinkModule = new EntityLayoutDeepLinkModule();

    private final EntityLayoutViewModule viewModule = new EntityLayoutViewModule();

    private final EntityLayoutViewModelModule viewModelModule = new EntityLayoutViewModelModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final DialogHelperModule dialogHelperModule = new DialogHelperModule();

    private final Application application;

    private final AppCompatActivity activity;

    private final EntityLayoutArguments arguments;

    private final MviCycleCustomizationModule mviCycleCustomizationModule;

    private final EntityLayoutDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<PublishSubject<LayoutAction>> menuPublishSubjectProvider;

    private final Provider<EntityLayoutContext.EntityLayoutContextBuilder> contextBuilderProvider;

    private final Provider<AndroidMviView<LayoutAction, EntityLayoutViewState>> viewProvider;

    private final Provider<EntityLayoutViewModel> viewModelProvider;

    private final Provider<MviViewBinder<LayoutAction, EntityLayoutViewState>> cycleProvider;

    private EntityLayoutComponent2Impl(Application application, AppCompatActivity activity,
        EntityLayoutArguments arguments, MviCycleCustomizationModule mviCycleCustomizationModule,
        EntityLayoutDependencies dependencies) {
      this.application = application;
      this.activity = activity;
      this.arguments = arguments;
      this.mviCycleCustomizationModule = mviCycleCustomizationModule;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.menuPublishSubjectProvider = DoubleCheck.provider(mviModule::provideMenuPublishSubject);
      this.contextBuilderProvider = DoubleCheck.provider(
          () -> telemetryModule.provideEntityLayoutContextBuilder(arguments.getViewModelStoreOwner()));
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    /**
     * The parent courier with the entity layout context added, read from the builder at each send.
     */
    private SendingCourier courier() {
      return telemetryModule.provideCourier(telemetryModule.provideEntityLayoutCourier(
          dependencies.getCourier(), contextBuilderProvider.get()));
    }

    private LayoutIdentifier layoutIdentifier() {
      return arguments.getLayoutId();
    }

    private EntityLayoutConfiguration configuration() {
      return dependencies.getConfiguration();
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application);
    }

    private Activity plainActivity() {
      return mviModule.provideActivity(activity);
    }

    private ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(plainActivity());
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(plainActivity(), activityHelper(), stringResources());
    }

    private PermissionHelper permissionHelper() {
      return dialogHelperModule.provideDialogFacade(activity, activityHelper(), stringResources(),
          dialogHelper());
    }

    private Observable<LifecycleEvent> lifecycleEvents() {
      return mviModule.provideLifecycleEventObservable(lifecycleEventRelayProvider.get());
    }

    private Function2<String, Throwable, Unit> viewErrorHandler() {
      return mviModule.provideViewErrorHandler(courier());
    }

    private EntityLayoutViewState defaultViewState() {
      return viewModelModule.provideDefaultViewState(layoutIdentifier(), arguments.getTitle());
    }

    private DeepLinkFactory deepLinkFactory() {
      return deepLinkModule.provideDeepLinkFactory(dependencies.getDeepLinkFactory(),
          deepLinkModule.provideDeepLinkParsers());
    }

    private MviRenderer actionHandler() {
      return deepLinkModule.provideActionHandler(
          mviModule.provideShareHelper(activityHelper(), stringResources(),
              dependencies.getShareApplicationData(), courier()),
          deepLinkFactory(), dependencies.getSettingsNavigator(), dependencies.getPaywallNavigator());
    }

    private AndroidMviView<LayoutAction, EntityLayoutViewState> view() {
      return viewModule.createView(dependencies.getViewDependencies(),
          viewBindingDependencies -> new ViewBindingComponentImpl(component, viewBindingDependencies),
          composeDependencies -> new ComposeComponentImpl(component, composeDependencies));
    }

    private EntityLayoutViewModel viewModel() {
      return viewModelModule.provideViewModel(arguments.getViewModelStoreOwner(),
          () -> viewModelModule.provideResultFactory(dependencies.getRepository(), courier(),
              contextBuilderProvider.get(), dependencies.getEntitlementRepository(),
              dependencies.getOneIdRepository(), dependencies.getBookmarkPersonalizationRepository(),
              dependencies.getFollowPersonalizationRepository(),
              dependencies.getProgressPersonalizationRepository(),
              dependencies.getDownloadPersonalizationRepository(),
              dependencies.getNavigationPersonalizationRepository(),
              dependencies.getSeriesProgressPersonalizationRepository(),
              dependencies.getPermissionPersonalizationRepository(),
              dependencies.getPlaybackPersonalizationRepository(),
              dependencies.getDefaultPersonalizationFactory(), dependencies.getFetchContentRepository(),
              dependencies.getUpdateComponentDataWithContent(),
              dependencies.getDownloadSettingsPreferenceRepository(),
              viewModelModule.provideConnectivityService(application), dependencies.getSharedPreferences(),
              dependencies.getLayoutTelemetryContextContentReferenceSource(), dependencies.getDoOnRefresh()),
          () -> viewModelModule.provideViewStateFactory(contextBuilderProvider.get(), courier()),
          defaultViewState(),
          viewModelModule::provideSideEffects,
          mviModule.provideViewModelErrorHandler(courier()),
          dependencies.getBreadCrumber());
    }

    /**
     * The layout is initialized from the host arguments; new intents, section selections, display
     * options and menu clicks come in through the router and the menu subject.
     */
    private MviViewBinder<LayoutAction, EntityLayoutViewState> cycle() {
      AndroidMviView<LayoutAction, EntityLayoutViewState> view = viewProvider.get();
      EntityLayoutViewModel viewModel = viewModelProvider.get();
      Function2<String, Throwable, Unit> viewErrorHandler = viewErrorHandler();
      MviCycle<LayoutAction, EntityLayoutViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(), actionHandler(),
          dependencies.getBreadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          dialogHelper(), courier());
      EventBusSource router = routerProvider.get();
      Set<Observable<LayoutAction>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.provideIntentSource(arguments.getViewModelStoreOwner(),
          layoutIdentifier(), configuration(), lifecycleEventRelayProvider.get()));
      intentSources.add(mviModule.provideNewIntentObservable(router));
      intentSources.add(mviModule.provideSectionNavigationIntentObservable(router));
      intentSources.add(mviModule.provideDisplayOptionIntentObservable(router, layoutIdentifier()));
      intentSources.add(menuPublishSubjectProvider.get());
      List<Observable<LayoutAction>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), viewErrorHandler);
      AndroidMviCycle<LayoutAction, EntityLayoutViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier(),
              dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier(), dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public SendingCourier getCourierService() {
      return courier();
    }

    @Override
    public EventFilter getEventLogger() {
      return mviModule.provideEventFilter(viewProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<LayoutAction, EntityLayoutViewState> getCycle() {
      return cycleProvider.get();
    }
  }

  /**
   * The sections of both views come from the home feed fragment navigator.
   */
  private static SectionPagerAdapter.SectionFragmentFactory sectionFragmentFactory(
      EntityLayoutComponent2Impl component, EntityLayoutViewBindingViewModule module) {
    return module.providePagerFragmentFactory(component.dependencies.getHomeFeedFragmentFactory(),
        component.arguments.getFocusedComponentId(),
        component.applicationHelperModule.provideIntegerResources(component.application),
        component.configuration());
  }

  private static final class ComposeComponentImpl implements EntityLayoutComponent {
    private final EntityLayoutComponent2Impl component;

    private final EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies viewDependencies;

    private final EntityLayoutViewBindingViewModule module = new EntityLayoutViewBindingViewModule();

    private ComposeComponentImpl(EntityLayoutComponent2Impl component,
        EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies viewDependencies) {
      this.component = component;
      this.viewDependencies = viewDependencies;
    }

    @Override
    public EntityLayoutComposeView getView() {
      Function2<String, Throwable, Unit> viewErrorHandler = component.viewErrorHandler();
      Function1<Throwable, Unit> exceptionHandler = throwable -> {
        viewErrorHandler.invoke(EntityLayoutComposeView.class.getName(), throwable);
        return Unit.INSTANCE;
      };
      DialogFactory dialogFactory = module.provideDialogFactory(component.arguments.getFragmentManager());
      return new EntityLayoutComposeView(viewDependencies.getApplicationTheme(),
          viewDependencies.getThemeConfiguration(), viewDependencies.getCustomThemeConfiguration(),
          component.configuration(), viewDependencies.getHeader(), viewDependencies.getTitle(),
          component.arguments.getFragmentManager(), sectionFragmentFactory(component, module),
          viewDependencies.getCollapsingAppBarHelper(), component.activityHelper(), component.courier(),
          component.lifecycleEvents(), component.dependencies.getRefreshTrigger(),
          component.dependencies.getPersonalizationMessageFunction(),
          component.dependencies.getCastViewInflater(), dialogFactory, viewDependencies.getErrorView(),
          viewDependencies.getLoadingView(), component.defaultViewState(), exceptionHandler);
    }
  }

  private static final class ViewBindingComponentImpl implements EntityLayoutViewBindingComponent {
    private final EntityLayoutComponent2Impl component;

    private final EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies viewDependencies;

    private final EntityLayoutViewBindingViewModule module = new EntityLayoutViewBindingViewModule();

    private ViewBindingComponentImpl(EntityLayoutComponent2Impl component,
        EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies viewDependencies) {
      this.component = component;
      this.viewDependencies = viewDependencies;
    }

    @Override
    public EntityLayoutViewBindingView getViewBindingView() {
      EntityLayoutArguments arguments = component.arguments;
      EntityLayoutDependencies dependencies = component.dependencies;
      SectionPagerAdapter pagerAdapter = module.providePagerAdapter(arguments.getFragmentManager(),
          arguments.getLifecycle(), sectionFragmentFactory(component, module));
      return module.provideEntityLayoutViewBindingView(component.configuration(),
          dependencies.getCastViewInflater(), arguments.getToolbarHelper(),
          component.applicationHelperModule.provideLayoutResources(component.application),
          component.applicationHelperModule.provideStringHelperWrapper(component.stringResources()),
          arguments.getMenuHelper(), component.stringResources(), component.activityHelper(),
          component.permissionHelper(), viewDependencies.getParentComponentCatalog(), pagerAdapter,
          module.provideDialogFactory(arguments.getFragmentManager()), arguments.getSavedStateRegistry(),
          dependencies.getRefreshTrigger(), component.mviModule.provideSearchQueryListener(),
          component.mviModule.provideClearQueryClickRelay(), dependencies.getEntityDeeplinkFactory(),
          component.courier(), dependencies.getPersonalizationMessageFunction(),
          dependencies.getShareMenuItemProvider(), dependencies.getDisplayOptionEvents(),
          component.lifecycleEvents(), component.menuPublishSubjectProvider.get(),
          component.viewErrorHandler());
    }
  }
}
