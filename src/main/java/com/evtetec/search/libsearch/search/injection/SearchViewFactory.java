package com.evtetec.search.libsearch.search.injection;

import androidx.savedstate.a_2;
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
import gs.d_2;
import gs.f_2;
import hs.p_2;
import ui.card2.TabClickRelay;
import app.android.SnackbarHelper;
import app.android.StringResources;
import app.viewstub.ViewStubInflater;
import ws.b_2;
import xs.m_2;

/**
 * Assembles the SearchView from fourteen inputs via SearchViewModule.provideView. Several inputs
 * have loose types such as Integer, so any binding of that type fits. Keeping each provider
 * matched to its intended value is the main thing to check when editing.
 */
public final class SearchViewFactory implements d_2<SearchView> {
  private final SearchViewModule module;

  private final b_2<ActivityHelper2> activityHelperProvider;

  private final b_2<SearchQueryListener> queryListenerProvider;

  private final b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> adapterProvider;

  private final b_2<p_2<Resume>> resumeProvider;

  private final b_2<ClickListener> clickListenerProvider;

  private final b_2<TabClickRelay> tabClickRelayProvider;

  private final b_2<ComponentCatalog2> componentCatalogProvider;

  /**
   * Any Integer binding fits here. get() unboxes the value to int, so a null Integer throws
   * NullPointerException before provideView runs.
   */
  private final b_2<Integer> pageSizeProvider;

  private final b_2<SnackbarHelper> snackbarHelperProvider;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<a_2> savedStateRegistryOwnerProvider;

  /**
   * Written as gt.p_2 because the imported p_2 is hs.p_2, which resumeProvider uses; the two are
   * different types.
   */
  private final b_2<gt.p_2<String, Throwable, m_2>> errorHandlerProvider;

  private final b_2<StringResources> stringResourcesProvider;

  private final b_2<ViewStubInflater> viewStubInflaterProvider;

  public SearchViewFactory(SearchViewModule module,
      b_2<ActivityHelper2> activityHelperProvider,
      b_2<SearchQueryListener> queryListenerProvider,
      b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> adapterProvider,
      b_2<p_2<Resume>> resumeProvider,
      b_2<ClickListener> clickListenerProvider,
      b_2<TabClickRelay> tabClickRelayProvider,
      b_2<ComponentCatalog2> componentCatalogProvider,
      b_2<Integer> pageSizeProvider,
      b_2<SnackbarHelper> snackbarHelperProvider,
      b_2<SendingCourier> courierProvider,
      b_2<a_2> savedStateRegistryOwnerProvider,
      b_2<gt.p_2<String, Throwable, m_2>> errorHandlerProvider,
      b_2<StringResources> stringResourcesProvider,
      b_2<ViewStubInflater> viewStubInflaterProvider) {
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
      b_2<ActivityHelper2> activityHelperProvider,
      b_2<SearchQueryListener> queryListenerProvider,
      b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> adapterProvider,
      b_2<p_2<Resume>> resumeProvider,
      b_2<ClickListener> clickListenerProvider,
      b_2<TabClickRelay> tabClickRelayProvider,
      b_2<ComponentCatalog2> componentCatalogProvider,
      b_2<Integer> pageSizeProvider,
      b_2<SnackbarHelper> snackbarHelperProvider,
      b_2<SendingCourier> courierProvider,
      b_2<a_2> savedStateRegistryOwnerProvider,
      b_2<gt.p_2<String, Throwable, m_2>> errorHandlerProvider,
      b_2<StringResources> stringResourcesProvider,
      b_2<ViewStubInflater> viewStubInflaterProvider) {
    return new SearchViewFactory(module, activityHelperProvider, queryListenerProvider, adapterProvider, resumeProvider, clickListenerProvider, tabClickRelayProvider, componentCatalogProvider, pageSizeProvider, snackbarHelperProvider, courierProvider, savedStateRegistryOwnerProvider, errorHandlerProvider, stringResourcesProvider, viewStubInflaterProvider);
  }

  /**
   * Parameter order must follow provideView. After the module, the fourteen inputs are passed in
   * the order their fields are declared.
   */
  public static SearchView provideSearchView(SearchViewModule instance,
      ActivityHelper2 activityHelper, SearchQueryListener queryListener,
      PinwheelPagedAdapter<Component<?>, ComponentAction> adapter, p_2<Resume> resume,
      ClickListener clickListener, TabClickRelay tabClickRelay, ComponentCatalog2 componentCatalog,
      int pageSize, SnackbarHelper snackbarHelper, SendingCourier courier,
      a_2 savedStateRegistryOwner,
      gt.p_2<String, Throwable, m_2> errorHandler, StringResources stringResources,
      ViewStubInflater viewStubInflater) {
    return f_2.e(instance.provideView(activityHelper, queryListener, adapter, resume, clickListener, tabClickRelay, componentCatalog, pageSize, snackbarHelper, courier, savedStateRegistryOwner, errorHandler, stringResources, viewStubInflater));
  }

  @Override
  public SearchView get() {
    return provideSearchView(module, activityHelperProvider.get(), queryListenerProvider.get(), adapterProvider.get(), resumeProvider.get(), clickListenerProvider.get(), tabClickRelayProvider.get(), componentCatalogProvider.get(), pageSizeProvider.get(), snackbarHelperProvider.get(), courierProvider.get(), savedStateRegistryOwnerProvider.get(), errorHandlerProvider.get(), stringResourcesProvider.get(), viewStubInflaterProvider.get());
  }
}
