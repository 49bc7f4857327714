package com.evtetec.commerce.screen.injection;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import app.event.EventBusSource;
import com.evtetec.commerce.container.injection.CommerceContainerDependencies;
import com.evtetec.commerce.container.injection.CommerceContainerSubcomponent;
import com.evtetec.commerce.screen.router.ScreenRouter;
import com.evtetec.commerce.screen.view.Screen;
import com.evtetec.commerce.screen.view.ScreenIntent;
import com.evtetec.commerce.screen.view.ScreenView;
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel;
import com.evtetec.commerce.screen.viewmodel.ScreenViewState;
import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.purchase.PaywallConfigBuilder;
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
 * The component of a paywall screen shown as a bottom sheet (BottomSheetScreenFragment), a child
 * of the paywall container that shows it. What the container's graph holds (the container's component, whose cycle the screen's router
 * dispatches to, the commerce context builder and courier) comes with the builder; the fragment
 * comes with the module, everything else is read from CommerceContainerDependencies.
 */
public final class DaggerScreenComponent {
  private DaggerScreenComponent() {
  }

  public static ScreenComponent.Builder builder(CommerceContainerSubcomponent container,
      PaywallConfigBuilder paywallConfigBuilder, SendingCourier courier) {
    return new Builder(Preconditions.checkNotNull(container), Preconditions.checkNotNull(paywallConfigBuilder),
        Preconditions.checkNotNull(courier));
  }

  private static final class Builder implements ScreenComponent.Builder {
    private final CommerceContainerSubcomponent container;

    private final PaywallConfigBuilder paywallConfigBuilder;

    private final SendingCourier courier;

    private ScreenFragmentModule screenFragmentModule;

    private CommerceContainerDependencies commerceContainerDependencies;

    private Builder(CommerceContainerSubcomponent container, PaywallConfigBuilder paywallConfigBuilder,
        SendingCourier courier) {
      this.container = container;
      this.paywallConfigBuilder = paywallConfigBuilder;
      this.courier = courier;
    }

    @Override
    public Builder withModule(ScreenFragmentModule module) {
      this.screenFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder withContainerDependencies(CommerceContainerDependencies containerDependencies) {
      this.commerceContainerDependencies = Preconditions.checkNotNull(containerDependencies);
      return this;
    }

    @Override
    public ScreenComponent build() {
      Preconditions.checkBuilderRequirement(screenFragmentModule, ScreenFragmentModule.class);
      Preconditions.checkBuilderRequirement(commerceContainerDependencies, CommerceContainerDependencies.class);
      return new ScreenComponentImpl(container, paywallConfigBuilder, courier,
          screenFragmentModule, commerceContainerDependencies);
    }
  }

  private static final class ScreenComponentImpl extends ScreenComponent {
    private final ScreenMviModule mviModule = new ScreenMviModule();

    private final ScreenViewModule viewModule = new ScreenViewModule();

    private final ScreenViewModelModule viewModelModule = new ScreenViewModelModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final CommerceContainerSubcomponent container;

    private final PaywallConfigBuilder paywallConfigBuilder;

    private final SendingCourier courier;

    private final ScreenFragmentModule module;

    private final CommerceContainerDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<ScreenView> viewProvider;

    private final Provider<ScreenViewModel> viewModelProvider;

    private final Provider<MviViewBinder<ScreenIntent, ScreenViewState>> cycleProvider;

    private ScreenComponentImpl(CommerceContainerSubcomponent container,
        PaywallConfigBuilder paywallConfigBuilder, SendingCourier courier, ScreenFragmentModule module,
        CommerceContainerDependencies dependencies) {
      this.container = container;
      this.paywallConfigBuilder = paywallConfigBuilder;
      this.courier = courier;
      this.module = module;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Fragment fragment() {
      return module.getFragment();
    }

    private Activity activity() {
      return fragment().requireActivity();
    }

    private Screen screen() {
      return mviModule.provideScreenArgument(module.getArguments());
    }

    private ActivityHelper activityHelper() {
      return activityHelperModule.provideActivityHelper(activity());
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity(), activityHelper(),
          applicationHelperModule.provideStringHelper(activity().getApplication()));
    }

    private ScreenView view() {
      return viewModule.provideView(mviModule.provideScreenStyle(screen()),
          dependencies.getCommerceComponentCatalog(), viewModule.provideScreenAdapter(),
          viewModule.provideItemAnimator(), activityHelper(), courier, dependencies.getScreenBackgroundUrl(),
          module.getSavedStateRegistry(), mviModule.provideViewErrorHandler(courier));
    }

    private ScreenViewModel viewModel() {
      ModuleVariantResolver variantResolver = mviModule.provideVariantResolver(dependencies.getModuleVariantContext());
      return viewModelModule.provideViewModel(fragment(),
          () -> viewModelModule.provideResultFactory(variantResolver, courier, paywallConfigBuilder),
          () -> viewModelModule.provideViewStateFactory(paywallConfigBuilder, courier),
          viewModelModule::provideSideEffectFactory,
          mviModule::provideDefaultViewState,
          mviModule.provideViewModelErrorHandler(courier),
          dependencies.getBreadCrumber());
    }

    /**
     * The screen starts from its Screen argument (once per fragment); a dismissal relayed on
     * start and a new Screen delivered with a new intent come in through the router.
     */
    private MviViewBinder<ScreenIntent, ScreenViewState> cycle() {
      ScreenView view = viewProvider.get();
      ScreenViewModel viewModel = viewModelProvider.get();
      Function2<String, Throwable, Unit> viewErrorHandler = mviModule.provideViewErrorHandler(courier);
      MviCycle<ScreenIntent, ScreenViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          mviModule.provideRouter(new ScreenRouter(container, activity())), dependencies.getBreadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          dialogHelper(), courier);
      Set<Observable<ScreenIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(module.getViewModelStoreOwner(), mviModule.provideInitialIntent(screen())));
      intentSources.add(mviModule.provideDismissRelayObservable(routerProvider.get()));
      intentSources.add(mviModule.provideOnNewIntentObservable(routerProvider.get()));
      List<Observable<ScreenIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), viewErrorHandler);
      AndroidMviCycle<ScreenIntent, ScreenViewState> androidMviCycle = mviModule.provideAndroidMviCycle(mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier, dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier, dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<ScreenIntent, ScreenViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
