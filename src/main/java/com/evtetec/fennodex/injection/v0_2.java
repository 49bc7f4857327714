package com.evtetec.fennodex.injection;

import com.evtetec.ConnectivityService;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.PermissionHelper;
import com.evtetec.fennodex.view.FennoDexView;
import com.evtetec.fennodex.view.adapter.PageAdapterSelector;
import com.evtetec.fennodex.view.IssuePageFactory;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import com.evtetec.mvi.view.helper.activity.MenuHelper;
import com.evtetec.navigation.GarrazoFragmentNavigator;
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;
import app.content2.DownloadPreferenceStore;
import app.dialog.DialogFactory;
import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import app.issue.FennoDexConfiguration;
import app.navigation2.DeepLinkUriFactory2;
import app.android.LayoutResources;
import app.android.SnackbarHelper;
import app.android.StringResources;
import app.bradaro.model.OverflowMenuFactory;
import app.fennodex.telemetry.FennoDexTrackerFactory;
import ws.b_2;
import xs.m_2;

/**
 * Supplies an FennoDexView through FennoDexViewModule.provideFennoDexView using 25
 * dependencies. Nothing is cached in this class, so every get() call reads each b_2 field again
 * and calls the module method again.
 */
public final class v0_2 implements d_2<FennoDexView> {
  private final FennoDexViewModule module;

  private final b_2<ActivityHelper> activityHelperProvider;

  private final b_2<StringResources> presenterProvider;

  private final b_2<DialogHelper> activityHelperFactoryProvider;

  private final b_2<SnackbarHelper> navigatorProvider;

  private final b_2<PermissionHelper> activityHelperMenuProvider;

  private final b_2<FennoDexConfiguration> issueRepositoryProvider;

  private final b_2<ActivityHelper2> menuActivityHelperProvider;

  private final b_2<androidx.fragment.app.w_2> fragmentManagerProvider;

  private final b_2<PageAdapterSelector> adapterProvider;

  private final b_2<IssuePageFactory> actionsProvider;

  private final b_2<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider;

  private final b_2<MenuHelper> menuHelperProvider;

  private final b_2<ConnectivityService> connectivityServiceProvider;

  private final b_2<DialogFactory> analyticsProvider;

  private final b_2<OverflowMenuFactory> imageLoaderProvider;

  private final b_2<DownloadPreferenceStore> dataStoreProvider;

  private final b_2<p_2<String, Throwable, m_2>> errorHandlerProvider;

  /**
   * These three String providers share one type, so only their position tells them apart. Swapping
   * any two still compiles but hands the module the wrong string.
   */
  private final b_2<String> stringProvider1;

  private final b_2<String> stringProvider2;

  private final b_2<String> stringProvider3;

  private final b_2<LayoutResources> configProvider;

  private final b_2<GarrazoFragmentNavigator> navigationProvider;

  private final b_2<DeepLinkUriFactory2> trackerProvider;

  private final b_2<FennoDexTrackerFactory> issueLoaderProvider;

  private final b_2<androidx.savedstate.a_2> savedStateProvider;

  /**
   * The constructor only stores the providers and reads none of them. Values are first fetched in
   * get().
   */
  public v0_2(FennoDexViewModule module, b_2<ActivityHelper> activityHelperProvider,
      b_2<StringResources> presenterProvider,
      b_2<DialogHelper> activityHelperFactoryProvider,
      b_2<SnackbarHelper> navigatorProvider,
      b_2<PermissionHelper> activityHelperMenuProvider,
      b_2<FennoDexConfiguration> issueRepositoryProvider,
      b_2<ActivityHelper2> menuActivityHelperProvider,
      b_2<androidx.fragment.app.w_2> fragmentManagerProvider,
      b_2<PageAdapterSelector> adapterProvider, b_2<IssuePageFactory> actionsProvider,
      b_2<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider,
      b_2<MenuHelper> menuHelperProvider,
      b_2<ConnectivityService> connectivityServiceProvider,
      b_2<DialogFactory> analyticsProvider,
      b_2<OverflowMenuFactory> imageLoaderProvider,
      b_2<DownloadPreferenceStore> dataStoreProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider,
      b_2<String> stringProvider1, b_2<String> stringProvider2,
      b_2<String> stringProvider3, b_2<LayoutResources> configProvider,
      b_2<GarrazoFragmentNavigator> navigationProvider,
      b_2<DeepLinkUriFactory2> trackerProvider,
      b_2<FennoDexTrackerFactory> issueLoaderProvider,
      b_2<androidx.savedstate.a_2> savedStateProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.presenterProvider = presenterProvider;
    this.activityHelperFactoryProvider = activityHelperFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityHelperMenuProvider = activityHelperMenuProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.menuActivityHelperProvider = menuActivityHelperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.adapterProvider = adapterProvider;
    this.actionsProvider = actionsProvider;
    this.scrollListenerProvider = scrollListenerProvider;
    this.menuHelperProvider = menuHelperProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stringProvider1 = stringProvider1;
    this.stringProvider2 = stringProvider2;
    this.stringProvider3 = stringProvider3;
    this.configProvider = configProvider;
    this.navigationProvider = navigationProvider;
    this.trackerProvider = trackerProvider;
    this.issueLoaderProvider = issueLoaderProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public FennoDexView get() {
    // The arguments must follow provideFennoDexView's parameter order exactly. Several field
    // names do not describe their types; for example, presenterProvider holds StringResources.
    // Align by type and position, not by name.
    return provideFennoDexView(module, activityHelperProvider.get(), presenterProvider.get(), activityHelperFactoryProvider.get(), navigatorProvider.get(), activityHelperMenuProvider.get(), issueRepositoryProvider.get(), menuActivityHelperProvider.get(), fragmentManagerProvider.get(), adapterProvider.get(), actionsProvider.get(), scrollListenerProvider.get(), menuHelperProvider.get(), connectivityServiceProvider.get(), analyticsProvider.get(), imageLoaderProvider.get(), dataStoreProvider.get(), errorHandlerProvider.get(), stringProvider1.get(), stringProvider2.get(), stringProvider3.get(), configProvider.get(), navigationProvider.get(), trackerProvider.get(), issueLoaderProvider.get(), savedStateProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same arguments in the same order.
   */
  public static v0_2 create(FennoDexViewModule module,
      b_2<ActivityHelper> activityHelperProvider,
      b_2<StringResources> presenterProvider,
      b_2<DialogHelper> activityHelperFactoryProvider,
      b_2<SnackbarHelper> navigatorProvider,
      b_2<PermissionHelper> activityHelperMenuProvider,
      b_2<FennoDexConfiguration> issueRepositoryProvider,
      b_2<ActivityHelper2> menuActivityHelperProvider,
      b_2<androidx.fragment.app.w_2> fragmentManagerProvider,
      b_2<PageAdapterSelector> adapterProvider, b_2<IssuePageFactory> actionsProvider,
      b_2<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider,
      b_2<MenuHelper> menuHelperProvider,
      b_2<ConnectivityService> connectivityServiceProvider,
      b_2<DialogFactory> analyticsProvider,
      b_2<OverflowMenuFactory> imageLoaderProvider,
      b_2<DownloadPreferenceStore> dataStoreProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider,
      b_2<String> stringProvider1, b_2<String> stringProvider2,
      b_2<String> stringProvider3, b_2<LayoutResources> configProvider,
      b_2<GarrazoFragmentNavigator> navigationProvider,
      b_2<DeepLinkUriFactory2> trackerProvider,
      b_2<FennoDexTrackerFactory> issueLoaderProvider,
      b_2<androidx.savedstate.a_2> savedStateProvider) {
    return new v0_2(module, activityHelperProvider, presenterProvider, activityHelperFactoryProvider, navigatorProvider, activityHelperMenuProvider, issueRepositoryProvider, menuActivityHelperProvider, fragmentManagerProvider, adapterProvider, actionsProvider, scrollListenerProvider, menuHelperProvider, connectivityServiceProvider, analyticsProvider, imageLoaderProvider, dataStoreProvider, errorHandlerProvider, stringProvider1, stringProvider2, stringProvider3, configProvider, navigationProvider, trackerProvider, issueLoaderProvider, savedStateProvider);
  }

  /**
   * Static form of the binding, for callers that already hold resolved values. Parameter names
   * here also differ from the field names and from their types, so the type list is the only guide
   * to what goes where.
   */
  public static FennoDexView provideFennoDexView(FennoDexViewModule instance,
      ActivityHelper activityHelper, StringResources activityResultObservable,
      DialogHelper viewDetach, SnackbarHelper snackbarHelper, PermissionHelper menuHelper,
      FennoDexConfiguration configuration, ActivityHelper2 activityHelper2,
      androidx.fragment.app.w_2 adapter, PageAdapterSelector adapterSelector,
      IssuePageFactory issuePageFactory,
      VisibilityEventsGeneratorRecyclerViewOnScrollListener initialSpanCount, MenuHelper lifecycle,
      ConnectivityService connectivityService, DialogFactory remoteConfigDeepLink,
      OverflowMenuFactory remoteConfigGoBackIcon, DownloadPreferenceStore downloadPreferenceStore,
      p_2<String, Throwable, m_2> overflowMenuProvider, String globalPreferenceStore,
      String analyticsIdProvider, String verifyEmailView, LayoutResources screenNavigatorProvider,
      GarrazoFragmentNavigator callbackHandler, DeepLinkUriFactory2 requestFinishHandler,
      FennoDexTrackerFactory pageListener, androidx.savedstate.a_2 issueRepository) {
    // The module's result passes through f_2.e before it is returned. z_2 is the one factory in
    // this set that returns its value directly.
    return f_2.e(instance.provideFennoDexView(activityHelper, activityResultObservable, viewDetach, snackbarHelper, menuHelper, configuration, activityHelper2, adapter, adapterSelector, issuePageFactory, initialSpanCount, lifecycle, connectivityService, remoteConfigDeepLink, remoteConfigGoBackIcon, downloadPreferenceStore, overflowMenuProvider, globalPreferenceStore, analyticsIdProvider, verifyEmailView, screenNavigatorProvider, callbackHandler, requestFinishHandler, pageListener, issueRepository));
  }
}
