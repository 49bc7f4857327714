package com.evtetec.search.libsearch.search.injection;

import android.app.Application;
import app.android.StringResources;
import app.event.EventBusSource;
import app.event.Resume;
import com.evtetec.courier.SendingCourier;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.MviCycleCustomizationModule;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import com.evtetec.search.libsearch.search.SearchActivity;
import com.evtetec.search.libsearch.search.view.SearchIntent;
import com.evtetec.search.libsearch.search.view.SearchView;
import com.evtetec.search.libsearch.search.viewModel.SearchViewModel;
import com.evtetec.search.libsearch.search.viewModel.SearchViewState;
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
 * The legacy search screen's component, written in the form Dagger generates: one per
 * SearchActivity, built from the activity that the activity's injector holds, the host's deep link
 * factory and the dependencies added on the builder.
 */
public final class DaggerSearchComponent {
  private DaggerSearchComponent() {
  }

  public static SearchComponent.Builder builder(SearchActivity activity, DeepLinkFactory deepLinkFactory) {
    return new Builder(Preconditions.checkNotNull(activity), Preconditions.checkNotNull(deepLinkFactory));
  }

  private static final class Builder implements SearchComponent.Builder {
    private final SearchActivity activity;

    private final DeepLinkFactory deepLinkFactory;

    private SearchDependencies dependencies;

    private Builder(SearchActivity activity, DeepLinkFactory deepLinkFactory) {
      this.activity = activity;
      this.deepLinkFactory = deepLinkFactory;
    }

    @Override
    public SearchComponent.Builder addDependencies(SearchDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public SearchComponent build() {
      Preconditions.checkBuilderRequirement(dependencies, SearchDependencies.class);
      return new SearchComponentImpl(activity, deepLinkFactory, dependencies);
    }
  }

  /**
   * One search screen. The event bus, lifecycle relay, listeners, view, view model and cycle are
   * made once per component; the helpers on each request.
   */
  private static final class SearchComponentImpl extends SearchComponent {
    private final SearchMviModule mviModule = new SearchMviModule();

    private final SearchViewModule viewModule = new SearchViewModule();

    private final SearchViewModelModule viewModelModule = new SearchViewModelModule();

    private final ApplicationHelperModule applicationHelperModule = new ApplicationHelperModule();

    private final ActivityHelperModule activityHelperModule = new ActivityHelperModule();

    private final MviCycleCustomizationModule mviCycleCustomizationModule = new MviCycleCustomizationModule();

    private final SearchActivity activity;

    private final DeepLinkFactory deepLinkFactory;

    private final SearchDependencies dependencies;

    private final Provider<EventBusSource> routerProvider;

    private final Provider<LifecycleEventRelay> lifecycleEventRelayProvider;

    private final Provider<SendingCourier> courierProvider;

    private final Provider<SearchView> viewProvider;

    private final Provider<SearchViewModel> viewModelProvider;

    private final Provider<MviViewBinder<SearchIntent, SearchViewState>> cycleProvider;

    private SearchComponentImpl(SearchActivity activity, DeepLinkFactory deepLinkFactory,
        SearchDependencies dependencies) {
      this.activity = activity;
      this.deepLinkFactory = deepLinkFactory;
      this.dependencies = dependencies;
      this.routerProvider = DoubleCheck.provider(mviModule::provideRouter);
      this.lifecycleEventRelayProvider = DoubleCheck.provider(mviModule::provideLifecycleEventRelay);
      this.courierProvider = DoubleCheck.provider(
          () -> mviModule.provideCourier(dependencies.getCourier(), mviModule.provideFeatureContext()));
      this.viewProvider = DoubleCheck.provider(this::view);
      this.viewModelProvider = DoubleCheck.provider(this::viewModel);
      this.cycleProvider = DoubleCheck.provider(this::cycle);
    }

    private Application application() {
      return activity.getApplication();
    }

    private StringResources stringResources() {
      return applicationHelperModule.provideStringHelper(application());
    }

    private DialogHelper dialogHelper() {
      return activityHelperModule.provideDialogHelper(activity,
          activityHelperModule.provideActivityHelper(activity), stringResources());
    }

    private SearchView view() {
      Observable<Resume> scrollStateRelay = mviModule.provideScrollStateObservable(routerProvider.get());
      return viewModule.provideView(new ActivityHelper2(activity), mviModule.provideSearchQueryTextListener(),
          viewModule.providePagedAdapter(viewModule.provideDiffUtilCallback()), scrollStateRelay,
          mviModule.provideSearchClearListener(), mviModule.provideTabClickListener(),
          dependencies.getParentComponentCatalog(),
          mviModule.providePageSize(applicationHelperModule.provideIntegerResources(application())),
          applicationHelperModule.provideStringHelperWrapper(stringResources()), courierProvider.get(),
          activity.getSavedStateRegistry(), mviModule.provideViewErrorHandler(courierProvider.get()),
          stringResources(), dependencies.getCastViewInflater());
    }

    private SearchViewModel viewModel() {
      return viewModelModule.provideViewModel(activity,
          viewModelModule.provideSearchResultFactory(dependencies.getPaginationRequestItemCount(),
              dependencies.getRepository(), courierProvider.get()),
          viewModelModule.provideViewStateFactory(), viewModelModule.provideSideEffectFactory(),
          mviModule.provideViewModelErrorHandler(courierProvider.get()), dependencies.getBreadCrumber());
    }

    /**
     * The screen is set up (Refresh) when the cycle first connects and re-bound (Retry) when it
     * connects again; a purchase on the paywall that a result opened comes back as an intent.
     */
    private MviViewBinder<SearchIntent, SearchViewState> cycle() {
      SearchView view = viewProvider.get();
      SearchViewModel viewModel = viewModelProvider.get();
      MviCycle<SearchIntent, SearchViewState> mviCycle = mviModule.provideCycle(
          mviModule.provideView(view), mviModule.provideViewModel(viewModel),
          mviCycleCustomizationModule.getMviCycleCustomization(),
          mviModule.provideRouter(deepLinkFactory, dependencies.getEntitlementRepository(),
              dependencies.getPaywallNavigator()),
          dependencies.getBreadCrumber());
      Function0<Unit> dialogFunction = mviModule.provideShowUnhandledExceptionAlertDialogFunction(
          dialogHelper(), courierProvider.get());
      Set<Observable<SearchIntent>> intentSources = new LinkedHashSet<>();
      intentSources.add(mviModule.createIntentSource(activity, mviModule.provideEmptyState(),
          mviModule.provideLoadingState()));
      intentSources.add(mviModule.provideActivityResultObservable(routerProvider.get()));
      List<Observable<SearchIntent>> additionalSources = mviModule.provideSafeAdditionalSources(
          intentSources, mviModule.provideView(view), mviModule.provideViewErrorHandler(courierProvider.get()));
      AndroidMviCycle<SearchIntent, SearchViewState> androidMviCycle = mviModule.provideAndroidMviCycle(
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
    public MviViewBinder<SearchIntent, SearchViewState> getCycle() {
      return cycleProvider.get();
    }
  }
}
