package com.evtetec.commerce.container.injection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import app.android.StringResources;
import app.deeplink4.DecisionEngine;
import app.event.EventBusSource;
import com.evtetec.commerce.container.CommerceArguments;
import com.evtetec.commerce.container.CommerceContainerActivity;
import com.evtetec.commerce.container.CommerceContainerFragment;
import com.evtetec.commerce.container.CommerceContainerLauncher;
import com.evtetec.commerce.container.DecisionEventSource;
import com.evtetec.commerce.container.view.CommerceContainerState;
import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewModel;
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ActivityIntentHelper;
import com.evtetec.dependencyinjection.ActivityScopeModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.purchase.PaywallConfigBuilder;
import container.CommerceContainer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The paywall container's components, for the activity and for the fragment that host it. What
 * the host's graph holds (the host itself, the launcher that opens a further container, the
 * fragment manager the screens go into, the commerce context builder and courier) comes with the
 * builder; everything else is read from CommerceContainerDependencies.
 */
public final class DaggerCommerceContainerComponent {
  private DaggerCommerceContainerComponent() {
  }

  public static CommerceContainerActivitySubcomponent.Builder activityBuilder(
      CommerceContainerActivity activity, CommerceContainerLauncher launcher,
      FragmentManager fragmentManager, PaywallConfigBuilder paywallConfigBuilder,
      SendingCourier courier) {
    return new ActivityBuilder(new HostBindings(Preconditions.checkNotNull(launcher),
        Preconditions.checkNotNull(fragmentManager), Preconditions.checkNotNull(paywallConfigBuilder),
        Preconditions.checkNotNull(courier)), Preconditions.checkNotNull(activity));
  }

  public static CommerceContainerFragmentSubcomponent.Builder fragmentBuilder(
      CommerceContainerFragment fragment, CommerceContainerLauncher launcher,
      FragmentManager childFragmentManager, PaywallConfigBuilder paywallConfigBuilder,
      SendingCourier courier) {
    return new FragmentBuilder(new HostBindings(Preconditions.checkNotNull(launcher),
        Preconditions.checkNotNull(childFragmentManager), Preconditions.checkNotNull(paywallConfigBuilder),
        Preconditions.checkNotNull(courier)), Preconditions.checkNotNull(fragment));
  }

  private static final class HostBindings {
    final CommerceContainerLauncher launcher;

    final FragmentManager fragmentManager;

    final PaywallConfigBuilder paywallConfigBuilder;

    final SendingCourier courier;

    HostBindings(CommerceContainerLauncher launcher, FragmentManager fragmentManager,
        PaywallConfigBuilder paywallConfigBuilder, SendingCourier courier) {
      this.launcher = launcher;
      this.fragmentManager = fragmentManager;
      this.paywallConfigBuilder = paywallConfigBuilder;
      this.courier = courier;
    }
  }

  private static final class ActivityBuilder implements CommerceContainerActivitySubcomponent.Builder {
    private final HostBindings host;

    private final CommerceContainerActivity activity;

    private CommerceContainerDependencies commerceContainerDependencies;

    private ActivityBuilder(HostBindings host, CommerceContainerActivity activity) {
      this.host = host;
      this.activity = activity;
    }

    @Override
    public CommerceContainerActivitySubcomponent.Builder withDependencies(
        CommerceContainerDependencies commerceContainerDependencies) {
      this.commerceContainerDependencies = Preconditions.checkNotNull(commerceContainerDependencies);
      return this;
    }

    @Override
    public CommerceContainerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(commerceContainerDependencies, CommerceContainerDependencies.class);
      return new CommerceContainerActivitySubcomponentImpl(host, activity, commerceContainerDependencies);
    }
  }

  private static final class FragmentBuilder implements CommerceContainerFragmentSubcomponent.Builder {
    private final HostBindings host;

    private final CommerceContainerFragment fragment;

    private CommerceContainerDependencies commerceContainerDependencies;

    private CommerceContainerFragmentScope commerceContainerFragmentScope;

    private FragmentBuilder(HostBindings host, CommerceContainerFragment fragment) {
      this.host = host;
      this.fragment = fragment;
    }

    @Override
    public CommerceContainerFragmentSubcomponent.Builder withDependencies(
        CommerceContainerDependencies commerceContainerDependencies) {
      this.commerceContainerDependencies = Preconditions.checkNotNull(commerceContainerDependencies);
      return this;
    }

    @Override
    public CommerceContainerFragmentSubcomponent.Builder withModule(CommerceContainerFragmentScope module) {
      this.commerceContainerFragmentScope = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CommerceContainerFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(commerceContainerDependencies, CommerceContainerDependencies.class);
      Preconditions.checkBuilderRequirement(commerceContainerFragmentScope, CommerceContainerFragmentScope.class);
      return new CommerceContainerFragmentSubcomponentImpl(host, fragment, commerceContainerDependencies,
          commerceContainerFragmentScope);
    }
  }

  /**
   * The cycle of one container: its router, lifecycle relay, decision engine, event source, view,
   * view model and binder are made once; the helpers on each request. The host gives the
   * activity, the arguments, the store owner of the first intent and the saved state registry.
   */
  private abstract static class ContainerGraph {
    final CommerceContainerMviModule mviModule = new CommerceContainerMviModule();

    final CommerceContainerViewModule viewModule = new CommerceContainerViewModule();

    final CommerceContainerViewModelModule viewModelModule = new CommerceContainerViewModelModule();

    final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    final HostBindings host;

    final CommerceContainerDependencies dependencies;

    final Provider<EventBusSource> routerProvider;

    final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    final Provider<DecisionEngine> decisionEngineProvider;

    final Provider<DecisionEventSource> eventSourceProvider;

    final Provider<CommerceContainerView> viewProvider;

    final Provider<CommerceContainerViewModel> viewModelProvider;

    final Provider<MviViewBinder<CommerceContainerState, CommerceContainerViewState>> cycleProvider;

    ContainerGraph(HostBindings host, CommerceContainerDependencies dependencies) {
      this.host = host;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.decisionEngineProvider = DoubleCheck.provider(
          () -> CommerceContainerUseCaseFactory.provideUseCase(mviModule, commerceContainer(),
              CommerceContainerDecoratedModelFactory.provideDecoratedModel(mviModule,
                  CommerceContainerBundleModelFactory.provideModel(mviModule, arguments()))));
      this.eventSourceProvider = DoubleCheck.provider(this::eventSource);
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    abstract AppCompatActivity appCompatActivity();

    abstract Activity activity();

    abstract FragmentActivity fragmentActivity();

    abstract Bundle arguments();

    abstract ViewModelStoreOwner viewModelStoreOwner();

    abstract SavedStateRegistry savedStateRegistry();

    Application application() {
      return activity().getApplication();
    }

    CommerceArguments commerceArguments() {
      return CommerceContainerArgsFactory.provideArgs(mviModule, arguments());
    }

    CommerceContainer commerceContainer() {
      return CommerceContainerStateFactory.provideState(mviModule, arguments());
    }

    StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application());
    }

    ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(activity());
    }

    DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity(), activityHelper(), stringResources());
    }

    DecisionEventSource eventSource() {
      return CommerceContainerControllerProvider.provideController(mviModule,
          IdentityProviderProvider.provideIdentityProvider(dependencies), decisionEngineProvider.get(),
          EntitlementRepositoryProvider.provideEntitlementRepository(dependencies), routerProvider.get(),
          AccountHoldRepositoryProvider.provideAccountHoldRepository(dependencies),
          EntitlementUpdateActionProvider.provideEntitlementUpdateAction(dependencies),
          CommerceContainerConfigurationProvider.provideCommerceContainerConfiguration(dependencies),
          CommerceContainerFlagFactory.provideFlag(dependencies),
          CommerceContainerEnabledFactory.provideEnabledFlow(dependencies), commerceArguments(),
          CommerceContainerBillingClientFactory.provideBillingClient(mviModule, application()),
          CommerceContainerAnalyticsFactory.provideAnalytics(dependencies));
    }

    CommerceContainerView view() {
      return viewModule.provideView(activity(), host.fragmentManager,
          CommerceContainerPurchaseStreamFactory.providePurchaseResultStream(dependencies),
          CommerceContainerStoreProvider.provideStore(viewModule,
              activityHelperModule.provideActivityResourceHelper(activity()),
              activityHelperModule.provideActivityStringResolver(activity()), stringResources()),
          CommerceContainerPurchaseEventsFactory.providePurchaseEventStream(dependencies),
          host.paywallConfigBuilder, host.courier,
          CommerceContainerPurchaseClientFactory.providePurchaseClient(dependencies),
          CommerceContainerFlagFactory.provideFlag(dependencies), savedStateRegistry(),
          mviModule.provideViewErrorHandler(host.courier),
          CommerceContainerFragmentFactory.provideFragmentHost(mviModule, host.fragmentManager), dependencies);
    }

    CommerceContainerViewModel viewModel() {
      return CommerceContainerViewModelProvider.provideCommerceContainerViewModel(viewModelModule,
          fragmentActivity(),
          () -> CommerceContainerResultFactoryProvider.provideResultFactory(viewModelModule,
              decisionEngineProvider.get(), EntitlementRepositoryProvider.provideEntitlementRepository(dependencies),
              eventSourceProvider.get(), CommerceContainerConfigFactory.provideConfig(dependencies),
              CommerceContainerAnalyticsFactory.provideAnalytics(dependencies),
              CommerceContainerFlagFactory.provideFlag(dependencies), host.courier, host.paywallConfigBuilder,
              ExistingPurchaseProvider.provideExistingPurchase(dependencies)),
          () -> CommerceContainerInteractorProvider.provideCommerceContainerInteractor(viewModelModule,
              host.courier, host.paywallConfigBuilder),
          () -> CommerceContainerViewModelFactory.provideViewModel(viewModelModule),
          mviModule.provideViewModelErrorHandler(host.courier),
          BreadCrumberProvider.provideBreadCrumber(dependencies));
    }

    MviRenderer renderer() {
      return CommerceContainerMviStoreFactory.provideMviStore(mviModule,
          CommerceContainerRouterFactory.provideRouter(mviModule, activityHelper(),
              CommerceContainerTagFactory.provideTag(viewModelModule, host.fragmentManager), viewProvider.get(),
              dialogHelper(), IdentityProviderProvider.provideIdentityProvider(dependencies), appCompatActivity(),
              stringResources(), host.launcher, host.courier));
    }

    /**
     * The container starts from its arguments or container (once per store owner); the host's
     * start, resume, back and new intents come in through the lifecycle relay and the router.
     */
    MviViewBinder<CommerceContainerState, CommerceContainerViewState> cycle() {
      CommerceContainerView view = viewProvider.get();
      CommerceContainerViewModel viewModel = viewModelProvider.get();
      Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(host.courier);
      MviCycle<CommerceContainerState, CommerceContainerViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(), renderer(),
          BreadCrumberProvider.provideBreadCrumber(dependencies));
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          dialogHelper(), host.courier);
      Set<Observable<CommerceContainerState>> intentSources = new LinkedHashSet<>();
      intentSources.add(CommerceContainerViewEventsFactory.provideViewEvents(mviModule, viewModelStoreOwner(),
          commerceContainer(), commerceArguments()));
      intentSources.add(CommerceContainerLifecycleEventsFactory.provideLifecycleEvents(mviModule,
          lifecycleEventRelayProvider.get()));
      intentSources.add(CommerceContainerMviProvider.provideMviStore(mviModule, lifecycleEventRelayProvider.get(),
          AccountHoldRepositoryProvider.provideAccountHoldRepository(dependencies)));
      intentSources.add(CommerceContainerMviStreamProvider.provideMviStream(mviModule, routerProvider.get()));
      intentSources.add(CommerceContainerNavigationEventsFactory.provideNavigationEvents(mviModule,
          routerProvider.get()));
      List<Observable<CommerceContainerState>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), viewErrorHandler);
      AndroidMviCycle<CommerceContainerState, CommerceContainerViewState> androidMviCycle =
          mviModule.provideAndroidMviCycle(mviCycle,
              mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), host.courier,
                  dialogFunction),
              mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), host.courier, dialogFunction),
              additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }
  }

  private static final class CommerceContainerActivitySubcomponentImpl extends CommerceContainerActivitySubcomponent {
    private final ActivityScopeModule activityScopeModule = new ActivityScopeModule();

    private final ActivityIntentHelper activityIntentHelper = new ActivityIntentHelper();

    private final CommerceContainerActivity activity;

    private final ContainerGraph graph;

    private CommerceContainerActivitySubcomponentImpl(HostBindings host, CommerceContainerActivity activity,
        CommerceContainerDependencies dependencies) {
      this.activity = activity;
      this.graph = new ContainerGraph(host, dependencies) {
        @Override
        AppCompatActivity appCompatActivity() {
          return CommerceContainerActivitySubcomponentImpl.this.activity;
        }

        @Override
        Activity activity() {
          return CommerceContainerActivitySubcomponentImpl.this.activity;
        }

        @Override
        FragmentActivity fragmentActivity() {
          return CommerceContainerActivitySubcomponentImpl.this.activity;
        }

        @Override
        Bundle arguments() {
          return activityIntentHelper.getIntentExtras(
              activityIntentHelper.getActivityIntent(CommerceContainerActivitySubcomponentImpl.this.activity));
        }

        @Override
        ViewModelStoreOwner viewModelStoreOwner() {
          return activityScopeModule.provideViewModelStoreOwner(CommerceContainerActivitySubcomponentImpl.this.activity);
        }

        @Override
        SavedStateRegistry savedStateRegistry() {
          return activityScopeModule.provideSavedStateRegistry(CommerceContainerActivitySubcomponentImpl.this.activity);
        }
      };
    }

    @Override
    public EventBusSource getRouter() {
      return graph.routerProvider.get();
    }

    @Override
    public MviViewBinder<CommerceContainerState, CommerceContainerViewState> getCycle() {
      return graph.cycleProvider.get();
    }
  }

  private static final class CommerceContainerFragmentSubcomponentImpl extends CommerceContainerFragmentSubcomponent {
    private final CommerceContainerFragmentModule commerceContainerFragmentModule =
        new CommerceContainerFragmentModule();

    private final CommerceContainerFragment fragment;

    private final CommerceContainerFragmentScope commerceContainerFragmentScope;

    private final ContainerGraph graph;

    private CommerceContainerFragmentSubcomponentImpl(HostBindings host, CommerceContainerFragment fragment,
        CommerceContainerDependencies dependencies, CommerceContainerFragmentScope commerceContainerFragmentScope) {
      this.fragment = fragment;
      this.commerceContainerFragmentScope = commerceContainerFragmentScope;
      this.graph = new ContainerGraph(host, dependencies) {
        @Override
        AppCompatActivity appCompatActivity() {
          return ActivityDelegateProvider.provideActivityDelegate(commerceContainerFragmentModule,
              CommerceContainerFragmentSubcomponentImpl.this.fragment);
        }

        @Override
        Activity activity() {
          return ActivityProvider.provideActivity(commerceContainerFragmentModule,
              CommerceContainerFragmentSubcomponentImpl.this.fragment);
        }

        @Override
        FragmentActivity fragmentActivity() {
          return FragmentManagerProvider.provideFragmentManager(commerceContainerFragmentModule,
              CommerceContainerFragmentSubcomponentImpl.this.fragment);
        }

        @Override
        Bundle arguments() {
          return BundleProvider.provideBundle(commerceContainerFragmentModule,
              CommerceContainerFragmentSubcomponentImpl.this.fragment);
        }

        @Override
        ViewModelStoreOwner viewModelStoreOwner() {
          return CommerceContainerFragmentSubcomponentImpl.this.commerceContainerFragmentScope.getViewModelStoreOwner();
        }

        @Override
        SavedStateRegistry savedStateRegistry() {
          return CommerceContainerFragmentSubcomponentImpl.this.commerceContainerFragmentScope.getSavedStateRegistry();
        }
      };
    }

    @Override
    public EventBusSource getRouter() {
      return graph.routerProvider.get();
    }

    @Override
    public MviViewBinder<CommerceContainerState, CommerceContainerViewState> getCycle() {
      return graph.cycleProvider.get();
    }
  }
}
