package com.evtetec.viewMenu.injection;

import android.app.Activity;
import app.android.StringResources;
import app.event.EventBusSource;
import app.fragment.viewmodel.BreadcrumbListener;
import app.viewmenu.fragment.ViewMenuBottomSheetFragment;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.viewMenu.view.ViewMenuIntent;
import com.evtetec.viewMenu.view.ViewMenuView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.viewmenu.ViewMenuViewModel;
import ui.viewmenu.ViewMenuViewState;

/**
 * The view options menu's component, written in the form Dagger generates: one per
 * ViewMenuBottomSheetFragment, built from the fragment module and the ViewMenuDependencies handed
 * to the builder.
 */
public final class DaggerViewMenuComponent {
  private DaggerViewMenuComponent() {
  }

  public static ViewMenuComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ViewMenuComponent.Builder {
    private ViewMenuFragmentModule fragmentModule;

    private ViewMenuDependencies dependencies;

    @Override
    public Builder dependencies(ViewMenuDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder fragmentModule(ViewMenuFragmentModule viewMenuFragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(viewMenuFragmentModule);
      return this;
    }

    @Override
    public ViewMenuComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, ViewMenuFragmentModule.class);
      Preconditions.checkBuilderRequirement(dependencies, ViewMenuDependencies.class);
      return new ViewMenuComponentImpl(fragmentModule, dependencies);
    }
  }

  /**
   * One view options menu. The event bus, lifecycle relay, courier, view, view model and cycle are
   * made once per component; the helpers on each request.
   */
  private static final class ViewMenuComponentImpl extends ViewMenuComponent {
    private final ViewMenuMviModule mviModule = new ViewMenuMviModule();

    private final ViewMenuViewModule viewModule = new ViewMenuViewModule();

    private final ViewMenuViewModelModule viewModelModule = new ViewMenuViewModelModule();

    private final ViewMenuModule viewMenuModule = new ViewMenuModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final ViewMenuFragmentModule fragmentModule;

    private final ViewMenuDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<SendingCourier> courierProvider;

    private final Provider<ViewMenuView> viewProvider;

    private final Provider<ViewMenuViewModel> viewModelProvider;

    private final Provider<MviViewBinder<ViewMenuIntent, ViewMenuViewState>> cycleProvider;

    private ViewMenuComponentImpl(ViewMenuFragmentModule fragmentModule, ViewMenuDependencies dependencies) {
      this.fragmentModule = fragmentModule;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.courierProvider = DoubleCheck.provider(() -> ViewMenuCourierFactory.proxyProvideCourier(mviModule,
          CourierDependencyFactory.proxyProvideCourier(dependencies)));
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private ViewMenuBottomSheetFragment fragment() {
      return (ViewMenuBottomSheetFragment) fragmentModule.getFragment();
    }

    private Activity activity() {
      return fragment().requireActivity();
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(activity().getApplication());
    }

    private BreadcrumbListener breadCrumber() {
      return ConfigDependencyFactory.proxyProvideConfig(dependencies);
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity(),
          activityHelperModule.provideActivityHelper(activity()), stringResources());
    }

    private ViewMenuView view() {
      return ViewMenuViewInstanceFactory.proxyProvideView(viewModule,
          ViewMenuStateFlowFactory.proxyProvideStateFlow(mviModule, routerProvider.get()),
          ViewMenuAdapterFactory.proxyProvideAdapter(mviModule, ViewMenuItemCallbackFactory.proxyProvideItemCallback(
              mviModule)),
          fragmentModule.getSavedStateRegistry(), mviModule.provideViewErrorHandler(courierProvider.get()));
    }

    private ViewMenuViewModel viewModel() {
      return ViewMenuFragmentViewModelFactory.proxyProvideFragmentViewModel(viewModelModule, fragment(),
          ViewMenuViewModelProviderFactory.proxyProvideViewModel(viewModelModule, courierProvider.get()),
          ViewMenuRouterProviderFactory.proxyProvideRouterState(viewModelModule),
          ViewMenuStateProviderFactory.proxyProvideState(viewModelModule),
          ViewMenuRouterFactory.proxyProvideRouter(mviModule),
          mviModule.provideViewModelErrorHandler(courierProvider.get()), breadCrumber());
    }

    /**
     * The view options of the arguments are loaded when the cycle first connects; a chosen or
     * dismissed menu is handed to the fragment, which passes it on to the feed.
     */
    private MviViewBinder<ViewMenuIntent, ViewMenuViewState> cycle() {
      ViewMenuView view = viewProvider.get();
      ViewMenuViewModel viewModel = viewModelProvider.get();
      SendingCourier courier = courierProvider.get();
      MviCycle<ViewMenuIntent, ViewMenuViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          ViewMenuMviFactory.proxyProvideMvi(mviModule, ViewMenuStoreFactory.proxyProvideStore(viewMenuModule,
              fragment())),
          breadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(dialogHelper(),
          courier);
      Set<Observable<ViewMenuIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(),
          ViewMenuScreenFactory.proxyProvideScreen(mviModule,
              SelectionStatesFactory.proxyProvideSelectionStates(mviModule, fragmentModule.getArguments()))));
      List<Observable<ViewMenuIntent>> additionalSources = mviModule.provideSafeAdditionalSources(intentSources,
          mviModule.provideView(view), mviModule.provideViewErrorHandler(courier));
      AndroidMviCycle<ViewMenuIntent, ViewMenuViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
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
    public MviViewBinder<ViewMenuIntent, ViewMenuViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
