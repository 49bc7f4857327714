package com.evtetec.sortMenu.injection;

import android.app.Activity;
import app.android.StringResources;
import app.event.EventBusSource;
import app.fragment.viewmodel.BreadcrumbListener;
import app.sortmenu.SortMenuFragment;
import app.sortmenu2.SortMenuViewModel;
import app.sortmenu2.SortMenuViewState;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.sortMenu.view.SortMenuIntent;
import com.evtetec.sortMenu.view.SortMenuView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sort menu's component, written in the form Dagger generates: one per SortMenuFragment, built
 * from the fragment module and the SortMenuDependencies handed to the builder.
 */
public final class DaggerSortMenuComponent {
  private DaggerSortMenuComponent() {
  }

  public static SortMenuComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SortMenuComponent.Builder {
    private SortMenuFragmentModule fragmentModule;

    private SortMenuDependencies dependencies;

    @Override
    public Builder setFragmentModule(SortMenuFragmentModule module) {
      this.fragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setDependencies(SortMenuDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public SortMenuComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, SortMenuFragmentModule.class);
      Preconditions.checkBuilderRequirement(dependencies, SortMenuDependencies.class);
      return new SortMenuComponentImpl(fragmentModule, dependencies);
    }
  }

  /**
   * One sort menu. The event bus, lifecycle relay, courier, view, view model and cycle are made
   * once per component; the helpers on each request.
   */
  private static final class SortMenuComponentImpl extends SortMenuComponent {
    private final SortMenuMviModule mviModule = new SortMenuMviModule();

    private final SortMenuViewModule viewModule = new SortMenuViewModule();

    private final SortMenuViewModelModule viewModelModule = new SortMenuViewModelModule();

    private final SortMenuModule sortMenuModule = new SortMenuModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final SortMenuFragmentModule fragmentModule;

    private final SortMenuDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<SendingCourier> courierProvider;

    private final Provider<SortMenuView> viewProvider;

    private final Provider<SortMenuViewModel> viewModelProvider;

    private final Provider<MviViewBinder<SortMenuIntent, SortMenuViewState>> cycleProvider;

    private SortMenuComponentImpl(SortMenuFragmentModule fragmentModule, SortMenuDependencies dependencies) {
      this.fragmentModule = fragmentModule;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.courierProvider = DoubleCheck.provider(() -> SortMenuCourierBindingFactory.provideCourierBinding(mviModule,
          SortMenuCourierFactory.provideCourier(dependencies)));
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private SortMenuFragment fragment() {
      return (SortMenuFragment) fragmentModule.getFragment();
    }

    private Activity activity() {
      return fragment().requireActivity();
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(activity().getApplication());
    }

    private BreadcrumbListener breadCrumber() {
      return SortMenuConfigFactory.provideSortMenuConfig(dependencies);
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity(),
          activityHelperModule.provideActivityHelper(activity()), stringResources());
    }

    private SortMenuView view() {
      return SortMenuViewFactory.provideSortMenuView(viewModule,
          SortMenuPagingFactory.providePaging(mviModule, routerProvider.get()),
          SortMenuAdapterFactory.provideAdapter(mviModule, SortMenuItemsFactory.provideItems(mviModule)),
          fragmentModule.getSavedStateRegistry(), mviModule.provideViewErrorHandler(courierProvider.get()));
    }

    private SortMenuViewModel viewModel() {
      return SortMenuViewModelFactory.provideViewModel(viewModelModule, fragment(),
          SortMenuStateFactory.provideState(viewModelModule, courierProvider.get()),
          SortMenuRouterFactory.provideRouter(viewModelModule), SortMenuEffectsFactory.provideEffects(viewModelModule),
          SortMenuRepositoryFactory.provideRepository(mviModule),
          mviModule.provideViewModelErrorHandler(courierProvider.get()), breadCrumber());
    }

    /**
     * The sort options of the arguments are loaded when the cycle first connects; a chosen or
     * dismissed menu is handed to the fragment, which passes it on to the feed.
     */
    private MviViewBinder<SortMenuIntent, SortMenuViewState> cycle() {
      SortMenuView view = viewProvider.get();
      SortMenuViewModel viewModel = viewModelProvider.get();
      SendingCourier courier = courierProvider.get();
      MviCycle<SortMenuIntent, SortMenuViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          SortMenuPresenterFactory.providePresenter(mviModule, SortMenuActionsFactory.provideActions(sortMenuModule,
              fragment())),
          breadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(dialogHelper(),
          courier);
      Set<Observable<SortMenuIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(),
          SortMenuContentFactory.provideContent(mviModule,
              SortMenuSavedItemsFactory.provideSavedItems(mviModule, fragmentModule.getArguments()))));
      List<Observable<SortMenuIntent>> additionalSources = mviModule.provideSafeAdditionalSources(intentSources,
          mviModule.provideView(view), mviModule.provideViewErrorHandler(courier));
      AndroidMviCycle<SortMenuIntent, SortMenuViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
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
    public MviViewBinder<SortMenuIntent, SortMenuViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
