package com.evtetec.garrazo.injection;

import android.app.Activity;
import android.os.Bundle;
import app.android.StringResources;
import app.event.EventBusSource;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.garrazo.view.GarrazoIntent;
import com.evtetec.garrazo.view.GarrazoView;
import com.evtetec.garrazo.viewmodel.GarrazoViewModel;
import com.evtetec.garrazo.viewmodel.GarrazoViewState;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import garrazo.GarrazoBottomSheet;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The content-details sheet's component, written in the form Dagger generates: one per
 * GarrazoBottomSheet, built from the fragment module and the GarrazoDependencies handed to the
 * builder, with the deep link factory of the activity that shows the sheet (a tapped item opens
 * through it).
 */
public final class DaggerGarrazoComponent {
  private DaggerGarrazoComponent() {
  }

  public static GarrazoComponent.Builder builder(DeepLinkFactory deepLinkFactory) {
    return new Builder(Preconditions.checkNotNull(deepLinkFactory));
  }

  private static final class Builder implements GarrazoComponent.Builder {
    private final DeepLinkFactory deepLinkFactory;

    private GarrazoFragmentModule fragmentModule;

    private GarrazoDependencies dependencies;

    private Builder(DeepLinkFactory deepLinkFactory) {
      this.deepLinkFactory = deepLinkFactory;
    }

    @Override
    public Builder withModule(GarrazoFragmentModule module) {
      this.fragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder withDependencies(GarrazoDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public GarrazoComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, GarrazoFragmentModule.class);
      Preconditions.checkBuilderRequirement(dependencies, GarrazoDependencies.class);
      return new GarrazoComponentImpl(fragmentModule, dependencies, deepLinkFactory);
    }
  }

  /**
   * One sheet. The event bus, lifecycle relay, courier, view, view model and cycle are made once
   * per component; the helpers on each request.
   */
  private static final class GarrazoComponentImpl extends GarrazoComponent {
    private final GarrazoMviModule mviModule = new GarrazoMviModule();

    private final GarrazoViewModule viewModule = new GarrazoViewModule();

    private final GarrazoViewModelModule viewModelModule = new GarrazoViewModelModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final GarrazoFragmentModule fragmentModule;

    private final GarrazoDependencies dependencies;

    private final DeepLinkFactory deepLinkFactory;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<SendingCourier> courierProvider;

    private final Provider<GarrazoView> viewProvider;

    private final Provider<GarrazoViewModel> viewModelProvider;

    private final Provider<MviViewBinder<GarrazoIntent, GarrazoViewState>> cycleProvider;

    private GarrazoComponentImpl(GarrazoFragmentModule fragmentModule, GarrazoDependencies dependencies,
        DeepLinkFactory deepLinkFactory) {
      this.fragmentModule = fragmentModule;
      this.dependencies = dependencies;
      this.deepLinkFactory = deepLinkFactory;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.courierProvider = DoubleCheck.provider(() -> GarrazoCourierWithModelFactory.provideGarrazoCourierWithModel(
          mviModule, GarrazoCourierFactory.provideGarrazoCourier(dependencies),
          GarrazoModelFactory.provideGarrazoModel(mviModule, uid())));
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private GarrazoBottomSheet fragment() {
      return (GarrazoBottomSheet) fragmentModule.getFragment();
    }

    private Activity activity() {
      return fragment().requireActivity();
    }

    private Bundle arguments() {
      return fragmentModule.getArguments();
    }

    private String uid() {
      return GarrazoBundleIdFactory.provideBundleId(mviModule, arguments());
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(activity().getApplication());
    }

    private BreadcrumbListener breadCrumber() {
      return GarrazoServiceFactory.provideGarrazoService(dependencies);
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity(),
          activityHelperModule.provideActivityHelper(activity()), stringResources());
    }

    private GarrazoView view() {
      return GarrazoViewFactory.provideGarrazoView(viewModule,
          GarrazoPinwheelHolderFactory.providePinwheelHolder(viewModule,
              GarrazoPinwheelProviderFactory.providePinwheel(viewModule)),
          applicationHelperModule.provideStringHelperWrapper(stringResources()),
          GarrazoHeaderStyleFactory.provideGarrazoHeaderStyle(mviModule, arguments()),
          GarrazoPageKeyFactory.provideGarrazoPageKey(mviModule, arguments()),
          GarrazoUriFactory.provideGarrazoUri(dependencies), fragmentModule.getSavedStateRegistry(),
          GarrazoNavigatorFactory.provideGarrazoNavigator(dependencies), fragmentModule.getChildFragmentManager(),
          dependencies, mviModule.provideViewErrorHandler(courierProvider.get()));
    }

    private GarrazoViewModel viewModel() {
      return GarrazoFragmentViewModelFactory.provideFragmentViewModel(viewModelModule, fragment(),
          () -> GarrazoResultFactoryFactory.provideGarrazoResult(viewModelModule,
              GarrazoRepositoryFactory.provideGarrazoRepository(dependencies), courierProvider.get(),
              GarrazoTokenFactory.provideGarrazoToken(mviModule, arguments()),
              GarrazoArgumentFactory.provideGarrazoArgument(mviModule, arguments())),
          () -> GarrazoViewModelProviderFactory.provideGarrazoViewModel(viewModelModule),
          () -> GarrazoViewModelProvider.provideViewModel(viewModelModule), breadCrumber(),
          mviModule.provideViewModelErrorHandler(courierProvider.get()));
    }

    /**
     * The sheet's content is loaded for its uid when the cycle first connects; the sheet's
     * collapse, hide or cancel (Start on the bus) dismisses it; a tapped item opens through the
     * deep link factory.
     */
    private MviViewBinder<GarrazoIntent, GarrazoViewState> cycle() {
      GarrazoView view = viewProvider.get();
      GarrazoViewModel viewModel = viewModelProvider.get();
      SendingCourier courier = courierProvider.get();
      MviCycle<GarrazoIntent, GarrazoViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          GarrazoMviStoreFactory.provideGarrazoMviStore(mviModule, deepLinkFactory,
              GarrazoCallbackFactory.provideGarrazoCallback(dependencies)),
          breadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(dialogHelper(),
          courier);
      Set<Observable<GarrazoIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(),
          GarrazoIntentFactory.provideGarrazoIntent(mviModule, uid())));
      intentSources.add(GarrazoStateFactory.provideGarrazoState(mviModule, routerProvider.get()));
      List<Observable<GarrazoIntent>> additionalSources = mviModule.provideSafeAdditionalSources(intentSources,
          mviModule.provideView(view), mviModule.provideViewErrorHandler(courier));
      AndroidMviCycle<GarrazoIntent, GarrazoViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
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
    public MviViewBinder<GarrazoIntent, GarrazoViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
