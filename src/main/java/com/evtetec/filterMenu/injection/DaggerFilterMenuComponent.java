package com.evtetec.filterMenu.injection;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import app.android.StringResources;
import app.event.EventBusSource;
import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.filterMenu.view.FilterMenuAction;
import com.evtetec.filterMenu.view.FilterMenuView;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import filter.datepicker.FilterMenuFragment;
import filter.reducer.FilterMenuViewModel;
import filter.reducer.FilterMenuViewState;
import io.reactivex.Observable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The filter menu's component, written in the form Dagger generates: one per FilterMenuFragment,
 * built from the fragment module and the FilterMenuDependencies handed to the builder.
 */
public final class DaggerFilterMenuComponent {
  private DaggerFilterMenuComponent() {
  }

  public static FilterMenuComponent.FilterMenuComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements FilterMenuComponent.FilterMenuComponentBuilder {
    private FilterMenuFragmentModule fragmentModule;

    private FilterMenuDependencies dependencies;

    @Override
    public Builder fragmentModule(FilterMenuFragmentModule filterMenuFragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(filterMenuFragmentModule);
      return this;
    }

    @Override
    public Builder dependencies(FilterMenuDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public FilterMenuComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FilterMenuFragmentModule.class);
      Preconditions.checkBuilderRequirement(dependencies, FilterMenuDependencies.class);
      return new FilterMenuComponentImpl(fragmentModule, dependencies);
    }
  }

  /**
   * One filter menu. The event bus, lifecycle relay, view, view model and cycle are made once per
   * component; the helpers on each request.
   */
  private static final class FilterMenuComponentImpl extends FilterMenuComponent {
    private final FilterMenuMviModule mviModule = new FilterMenuMviModule();

    private final FilterMenuViewModule viewModule = new FilterMenuViewModule();

    private final FilterMenuViewModelModule viewModelModule = new FilterMenuViewModelModule();

    private final FilterMenuModule filterMenuModule = new FilterMenuModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final FilterMenuFragmentModule fragmentModule;

    private final FilterMenuDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<FilterMenuView> viewProvider;

    private final Provider<FilterMenuViewModel> viewModelProvider;

    private final Provider<MviViewBinder<FilterMenuAction, FilterMenuViewState>> cycleProvider;

    private FilterMenuComponentImpl(FilterMenuFragmentModule fragmentModule, FilterMenuDependencies dependencies) {
      this.fragmentModule = fragmentModule;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private FilterMenuFragment fragment() {
      return (FilterMenuFragment) fragmentModule.getFragment();
    }

    private Activity activity() {
      return fragment().requireActivity();
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(activity().getApplication());
    }

    private SendingCourier courier() {
      return CourierFactory.provideCourier(dependencies);
    }

    private BreadcrumbListener breadCrumber() {
      return FilterMenuConfigFactory.provideConfig(dependencies);
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity(),
          activityHelperModule.provideActivityHelper(activity()), stringResources());
    }

    /** The date pickers open in the menu's own child fragment manager. */
    private FilterMenuView view() {
      FragmentManager fragmentManager = fragmentModule.getChildFragmentManager();
      return FilterMenuViewFactory.provideFilterMenuView(viewModule,
          FilterMenuDialogCancelledRelayFactory.provideDialogCancelledRelay(mviModule, routerProvider.get()),
          FilterMenuListFactory.provideItems(mviModule, routerProvider.get()),
          FilterMenuAdapterFactory.provideAdapter(mviModule, FilterMenuItemsFactory.provideRecyclerItems(mviModule),
              stringResources()),
          stringResources(),
          DatePickerHelperFactory.provideDatePickerHelper(viewModule, stringResources(), fragmentManager),
          fragmentManager, fragmentModule.getSavedStateRegistry(), mviModule.provideViewErrorHandler(courier()));
    }

    private FilterMenuViewModel viewModel() {
      return FilterMenuViewModelProviderFactory.provideViewModelProvider(viewModelModule, fragment(),
          FilterMenuInteractorFactory.provideInteractor(viewModelModule),
          FilterMenuViewStateFactory.provideViewState(viewModelModule),
          FilterMenuEffectsFactory.provideEffects(viewModelModule), FilterMenuStateFactory.provideState(mviModule),
          mviModule.provideViewModelErrorHandler(courier()), breadCrumber());
    }

    /**
     * The filters of the arguments are loaded when the cycle first connects; an applied or
     * dismissed menu is handed to the fragment, which passes it on to the feed.
     */
    private MviViewBinder<FilterMenuAction, FilterMenuViewState> cycle() {
      FilterMenuView view = viewProvider.get();
      FilterMenuViewModel viewModel = viewModelProvider.get();
      MviCycle<FilterMenuAction, FilterMenuViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          FilterMenuMviFactory.provideMvi(mviModule, FilterMenuStoreFactory.provideStore(filterMenuModule, fragment())),
          breadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(dialogHelper(),
          courier());
      Set<Observable<FilterMenuAction>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.create(fragmentModule.getViewModelStoreOwner(),
          FilterMenuPresenterFactory.providePresenter(mviModule,
              SelectedFiltersFactory.provideSelectedFilters(mviModule, fragmentModule.getArguments()))));
      List<Observable<FilterMenuAction>> additionalSources = mviModule.provideSafeAdditionalSources(intentSources,
          mviModule.provideView(view), mviModule.provideViewErrorHandler(courier()));
      AndroidMviCycle<FilterMenuAction, FilterMenuViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
          mviCycle,
          mviModule.provideCycleViewModelErrorHandler(mviModule.provideViewModel(viewModel), courier(),
              dialogFunction),
          mviModule.provideCycleViewErrorHandler(mviModule.provideView(view), courier(), dialogFunction),
          additionalSources);
      return mviModule.provideCycleView(androidMviCycle, view, lifecycleEventRelayProvider.get());
    }

    @Override
    public EventBusSource getRouter() {
      return routerProvider.get();
    }

    @Override
    public MviViewBinder<FilterMenuAction, FilterMenuViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
