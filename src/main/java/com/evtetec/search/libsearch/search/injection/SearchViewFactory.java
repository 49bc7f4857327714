/*
 * Dagger Factory that builds the SearchView through SearchViewModule.provideView from fourteen
 * inputs: UI helpers, a paged adapter of the type SearchAdapterFactory supplies, resume and
 * tab-click sources, a component catalog, a page size, a courier, a saved-state registry, an error
 * handler, string resources and a view-stub inflater. Each input has its own provider field; get()
 * resolves all of them in one pass and feeds them to the static provideSearchView, the only place
 * that calls the module and checks the result for null. No value is cached between calls.
 */
package com.evtetec.search.libsearch.search.injection;

import androidx.savedstate.SavedStateRegistry;
import app.card2.Component;
import app.card2.ComponentAction;
import com.evtetec.courier.SendingCourier;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.search.libsearch.search.view.ClickListener;
import com.evtetec.search.libsearch.search.view.SearchQueryListener;
import com.evtetec.search.libsearch.search.view.SearchView;
import app.event.Resume;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import ui.card2.TabClickRelay;
import app.android.SnackbarHelper;
import app.android.StringResources;
import app.viewstub.ViewStubInflater;
import javax.inject.Provider;
import kotlin.Unit;

public final class SearchViewFactory implements Factory<SearchView> {
  private final SearchViewModule module;

  private final Provider<ActivityHelper2> activityHelperProvider;

  private final Provider<SearchQueryListener> queryListenerProvider;

  /**
   * Same PinwheelPagedAdapter type that SearchAdapterFactory supplies; the view receives it as the
   * third argument of provideView.
   */
  private final Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> adapterProvider;

  /**
   * An io.reactivex Observable of Resume events, so the view gets a stream to subscribe to rather
   * than a single value.
   */
  private final Provider<Observable<Resume>> resumeProvider;

  private final Provider<ClickListener> clickListenerProvider;

  /**
   * Supplies the TabClickRelay from ui.card2, passed sixth to provideView.
   */
  private final Provider<TabClickRelay> tabClickRelayProvider;

  /**
   * Typed like the SearchCardFactory binding, which comes from
   * SearchDependencies.getParentComponentCatalog.
   */
  private final Provider<ComponentCatalog2> componentCatalogProvider;

  /**
   * Boxed Integer because a Provider cannot hold a primitive; get() unboxes it for the int
   * parameter of provideSearchView, so a null here throws NullPointerException before the module
   * is reached.
   */
  private final Provider<Integer> pageSizeProvider;

  private final Provider<SnackbarHelper> snackbarHelperProvider;

  /**
   * Same SendingCourier type that SearchCourierFactory binds from SearchDependencies.
   */
  private final Provider<SendingCourier> courierProvider;

  /**
   * Yields an androidx SavedStateRegistry, handed to provideView in twelfth position.
   */
  private final Provider<SavedStateRegistry> savedStateRegistryOwnerProvider;

  /**
   * Written as kotlin.jvm.functions.Function2 because the imported Observable is io.reactivex.Observable, which resumeProvider uses; the two are
   * different types.
   */
  private final Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<StringResources> stringResourcesProvider;

  private final Provider<ViewStubInflater> viewStubInflaterProvider;

  /**
   * Only stores the fifteen references; no provider is called until get().
   */
  public SearchViewFactory(SearchViewModule module,
      Provider<ActivityHelper2> activityHelperProvider,
      Provider<SearchQueryListener> queryListenerProvider,
      Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> adapterProvider,
      Provider<Observable<Resume>> resumeProvider,
      Provider<ClickListener> clickListenerProvider,
      Provider<TabClickRelay> tabClickRelayProvider,
      Provider<ComponentCatalog2> componentCatalogProvider,
      Provider<Integer> pageSizeProvider,
      Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<SendingCourier> courierProvider,
      Provider<SavedStateRegistry> savedStateRegistryOwnerProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<ViewStubInflater> viewStubInflaterProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.queryListenerProvider = queryListenerProvider;
    this.adapterProvider = adapterProvider;
    this.resumeProvider = resumeProvider;
    this.clickListenerProvider = clickListenerProvider;
    this.tabClickRelayProvider = tabClickRelayProvider;
    this.componentCatalogProvider = componentCatalogProvider;
    this.pageSizeProvider = pageSizeProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.courierProvider = courierProvider;
    this.savedStateRegistryOwnerProvider = savedStateRegistryOwnerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.viewStubInflaterProvider = viewStubInflaterProvider;
  }

  public static SearchViewFactory create(SearchViewModule module,
      Provider<ActivityHelper2> activityHelperProvider,
      Provider<SearchQueryListener> queryListenerProvider,
      Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> adapterProvider,
      Provider<Observable<Resume>> resumeProvider,
      Provider<ClickListener> clickListenerProvider,
      Provider<TabClickRelay> tabClickRelayProvider,
      Provider<ComponentCatalog2> componentCatalogProvider,
      Provider<Integer> pageSizeProvider,
      Provider<SnackbarHelper> snackbarHelperProvider,
      Provider<SendingCourier> courierProvider,
      Provider<SavedStateRegistry> savedStateRegistryOwnerProvider,
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<ViewStubInflater> viewStubInflaterProvider) {
    return new SearchViewFactory(module, activityHelperProvider, queryListenerProvider, adapterProvider, resumeProvider, clickListenerProvider, tabClickRelayProvider, componentCatalogProvider, pageSizeProvider, snackbarHelperProvider, courierProvider, savedStateRegistryOwnerProvider, errorHandlerProvider, stringResourcesProvider, viewStubInflaterProvider);
  }

  public static SearchView provideSearchView(SearchViewModule instance,
      ActivityHelper2 activityHelper, SearchQueryListener queryListener,
      PinwheelPagedAdapter<Component<?>, ComponentAction> adapter, Observable<Resume> resume,
      ClickListener clickListener, TabClickRelay tabClickRelay, ComponentCatalog2 componentCatalog,
      int pageSize, SnackbarHelper snackbarHelper, SendingCourier courier,
      SavedStateRegistry savedStateRegistryOwner,
      kotlin.jvm.functions.Function2<String, Throwable, Unit> errorHandler, StringResources stringResources,
      ViewStubInflater viewStubInflater) {
    // Forwards all fourteen values in parameter order; if provideView returns null,
    // NullPointerException is thrown instead of injecting a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activityHelper, queryListener, adapter, resume, clickListener, tabClickRelay, componentCatalog, pageSize, snackbarHelper, courier, savedStateRegistryOwner, errorHandler, stringResources, viewStubInflater));
  }

  @Override
  public SearchView get() {
    // Arguments are evaluated left to right, so providers are queried in field order, activity
    // helper first and view-stub inflater last, and an exception from one stops the rest. The page
    // size is unboxed at this call, so an Integer of 20 arrives as the int 20.
    return provideSearchView(module, activityHelperProvider.get(), queryListenerProvider.get(), adapterProvider.get(), resumeProvider.get(), clickListenerProvider.get(), tabClickRelayProvider.get(), componentCatalogProvider.get(), pageSizeProvider.get(), snackbarHelperProvider.get(), courierProvider.get(), savedStateRegistryOwnerProvider.get(), errorHandlerProvider.get(), stringResourcesProvider.get(), viewStubInflaterProvider.get());
  }
}
