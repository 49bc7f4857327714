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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import app.issue.FennoDexConfiguration;
import app.navigation2.DeepLinkUriFactory2;
import app.android.LayoutResources;
import app.android.SnackbarHelper;
import app.android.StringResources;
import app.bradaro.model.OverflowMenuFactory;
import app.fennodex.telemetry.FennoDexTrackerFactory;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Supplies an FennoDexView through FennoDexViewModule.provideFennoDexView using 25
 * dependencies. Nothing is cached in this class, so every get() call reads each Provider field again
 * and calls the module method again.
 */
public final class FennoDexViewFactory implements Factory<FennoDexView> {
  private final FennoDexViewModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringResources> presenterProvider;

  private final Provider<DialogHelper> activityHelperFactoryProvider;

  private final Provider<SnackbarHelper> navigatorProvider;

  private final Provider<PermissionHelper> activityHelperMenuProvider;

  private final Provider<FennoDexConfiguration> issueRepositoryProvider;

  private final Provider<ActivityHelper2> menuActivityHelperProvider;

  private final Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  private final Provider<PageAdapterSelector> adapterProvider;

  private final Provider<IssuePageFactory> actionsProvider;

  private final Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider;

  private final Provider<MenuHelper> menuHelperProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<DialogFactory> analyticsProvider;

  private final Provider<OverflowMenuFactory> imageLoaderProvider;

  private final Provider<DownloadPreferenceStore> dataStoreProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * These three String providers share one type, so only their position tells them apart. Swapping
   * any two still compiles but hands the module the wrong string.
   */
  private final Provider<String> stringProvider1;

  private final Provider<String> stringProvider2;

  private final Provider<String> stringProvider3;

  private final Provider<LayoutResources> configProvider;

  private final Provider<GarrazoFragmentNavigator> navigationProvider;

  private final Provider<DeepLinkUriFactory2> trackerProvider;

  private final Provider<FennoDexTrackerFactory> issueLoaderProvider;

  private final Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider;

  /**
   * The constructor only stores the providers and reads none of them. Values are first fetched in
   * get().
   */
  public FennoDexViewFactory(FennoDexViewModule module, Provider<ActivityHelper> activityHelperProvider,
      Provider<StringResources> presenterProvider,
      Provider<DialogHelper> activityHelperFactoryProvider,
      Provider<SnackbarHelper> navigatorProvider,
      Provider<PermissionHelper> activityHelperMenuProvider,
      Provider<FennoDexConfiguration> issueRepositoryProvider,
      Provider<ActivityHelper2> menuActivityHelperProvider,
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<PageAdapterSelector> adapterProvider, Provider<IssuePageFactory> actionsProvider,
      Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider,
      Provider<MenuHelper> menuHelperProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DialogFactory> analyticsProvider,
      Provider<OverflowMenuFactory> imageLoaderProvider,
      Provider<DownloadPreferenceStore> dataStoreProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<String> stringProvider1, Provider<String> stringProvider2,
      Provider<String> stringProvider3, Provider<LayoutResources> configProvider,
      Provider<GarrazoFragmentNavigator> navigationProvider,
      Provider<DeepLinkUriFactory2> trackerProvider,
      Provider<FennoDexTrackerFactory> issueLoaderProvider,
      Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider) {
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
  public static FennoDexViewFactory create(FennoDexViewModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringResources> presenterProvider,
      Provider<DialogHelper> activityHelperFactoryProvider,
      Provider<SnackbarHelper> navigatorProvider,
      Provider<PermissionHelper> activityHelperMenuProvider,
      Provider<FennoDexConfiguration> issueRepositoryProvider,
      Provider<ActivityHelper2> menuActivityHelperProvider,
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<PageAdapterSelector> adapterProvider, Provider<IssuePageFactory> actionsProvider,
      Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> scrollListenerProvider,
      Provider<MenuHelper> menuHelperProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DialogFactory> analyticsProvider,
      Provider<OverflowMenuFactory> imageLoaderProvider,
      Provider<DownloadPreferenceStore> dataStoreProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<String> stringProvider1, Provider<String> stringProvider2,
      Provider<String> stringProvider3, Provider<LayoutResources> configProvider,
      Provider<GarrazoFragmentNavigator> navigationProvider,
      Provider<DeepLinkUriFactory2> trackerProvider,
      Provider<FennoDexTrackerFactory> issueLoaderProvider,
      Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider) {
    return new FennoDexViewFactory(module, activityHelperProvider, presenterProvider, activityHelperFactoryProvider, navigatorProvider, activityHelperMenuProvider, issueRepositoryProvider, menuActivityHelperProvider, fragmentManagerProvider, adapterProvider, actionsProvider, scrollListenerProvider, menuHelperProvider, connectivityServiceProvider, analyticsProvider, imageLoaderProvider, dataStoreProvider, errorHandlerProvider, stringProvider1, stringProvider2, stringProvider3, configProvider, navigationProvider, trackerProvider, issueLoaderProvider, savedStateProvider);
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
      androidx.fragment.app.FragmentManager adapter, PageAdapterSelector adapterSelector,
      IssuePageFactory issuePageFactory,
      VisibilityEventsGeneratorRecyclerViewOnScrollListener initialSpanCount, MenuHelper lifecycle,
      ConnectivityService connectivityService, DialogFactory remoteConfigDeepLink,
      OverflowMenuFactory remoteConfigGoBackIcon, DownloadPreferenceStore downloadPreferenceStore,
      Function2<String, Throwable, Unit> overflowMenuProvider, String globalPreferenceStore,
      String analyticsIdProvider, String verifyEmailView, LayoutResources screenNavigatorProvider,
      GarrazoFragmentNavigator callbackHandler, DeepLinkUriFactory2 requestFinishHandler,
      FennoDexTrackerFactory pageListener, androidx.savedstate.SavedStateRegistry issueRepository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned. OriginIdFactory is the one factory in
    // this set that returns its value directly.
    return Preconditions.checkNotNullFromProvides(instance.provideFennoDexView(activityHelper, activityResultObservable, viewDetach, snackbarHelper, menuHelper, configuration, activityHelper2, adapter, adapterSelector, issuePageFactory, initialSpanCount, lifecycle, connectivityService, remoteConfigDeepLink, remoteConfigGoBackIcon, downloadPreferenceStore, overflowMenuProvider, globalPreferenceStore, analyticsIdProvider, verifyEmailView, screenNavigatorProvider, callbackHandler, requestFinishHandler, pageListener, issueRepository));
  }
}
