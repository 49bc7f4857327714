/*
 * Builds a FennoDexView by resolving every Provider field inside get() and passing the values,
 * together with the module, to the static provideFennoDexView. That method forwards them to
 * FennoDexViewModule.provideFennoDexView and rejects a null result. The constructor and create
 * only store the providers, so a provider that throws or is null fails at get() time, not at
 * construction. Three inputs are plain Strings, so only argument position keeps the issue id,
 * series id and issue title apart.
 */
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
  /**
   * Module whose provideFennoDexView builds the view; it is held for the factory's lifetime and
   * reused on every get().
   */
  private final FennoDexViewModule module;

  /**
   * This is the ActivityHelper input. The ActivityHelper2 input comes through
   * toolbarHelperProvider, and because the two have different types, the compiler catches a swap
   * between them.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringResources> stringHelperProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SnackbarHelper> snackBarHelperProvider;

  private final Provider<PermissionHelper> permissionsHelperProvider;

  private final Provider<FennoDexConfiguration> fennoDexConfigurationProvider;

  private final Provider<ActivityHelper2> toolbarHelperProvider;

  /**
   * FragmentManager is written with its fully qualified name because no import covers it;
   * SavedStateRegistry in savedStateProvider is handled the same way.
   */
  private final Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  /**
   * Despite its name, this field yields a PageAdapterSelector, which is the same type
   * PageAdapterSelectorFactory produces.
   */
  private final Provider<PageAdapterSelector> pageAdapterFactoryProvider;

  /**
   * Yields the IssuePageFactory, the type IssuePageFactoryProvider produces; the name refers to
   * the adapter factory, not to the selector held in pageAdapterFactoryProvider.
   */
  private final Provider<IssuePageFactory> adapterFactoryProvider;

  /**
   * The scroll listener type also goes into PageAdapterSelectorFactory under the same field name,
   * so the view and the selector can be given one shared listener if the provider returns the same
   * instance.
   */
  private final Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> visibilityEventsRegistryProvider;

  private final Provider<MenuHelper> menuHelperProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<DialogFactory> materialAlertModalProvider;

  private final Provider<OverflowMenuFactory> fennoDexMenuItemBuilderProvider;

  private final Provider<DownloadPreferenceStore> downloadSettingsPreferenceRepositoryProvider;

  /**
   * Callback that takes a String and a Throwable and returns Unit; it reaches the module as the
   * parameter named exceptionHandler.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * This field and the next two are all Provider<String>. The compiler cannot tell them apart, so
   * their position in get() and create is the only thing routing each string to the right
   * parameter.
   */
  private final Provider<String> issueIdProvider;

  private final Provider<String> seriesIdProvider;

  private final Provider<String> issueTitleProvider;

  private final Provider<LayoutResources> layoutHelperProvider;

  private final Provider<GarrazoFragmentNavigator> garrazoFragmentFactoryProvider;

  private final Provider<DeepLinkUriFactory2> contentUriFactoryProvider;

  private final Provider<FennoDexTrackerFactory> percentPageViewedEventProducerFactoryProvider;

  /**
   * Provides the SavedStateRegistry, which is the last argument in every call chain here; keep it
   * last if parameters are added.
   */
  private final Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider;

  /**
   * Only stores references and calls none of the providers, so no dependency is resolved or
   * validated here.
   */
  public FennoDexViewFactory(FennoDexViewModule module, Provider<ActivityHelper> activityHelperProvider,
      Provider<StringResources> stringHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SnackbarHelper> snackBarHelperProvider,
      Provider<PermissionHelper> permissionsHelperProvider,
      Provider<FennoDexConfiguration> fennoDexConfigurationProvider,
      Provider<ActivityHelper2> toolbarHelperProvider,
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<PageAdapterSelector> pageAdapterFactoryProvider, Provider<IssuePageFactory> adapterFactoryProvider,
      Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> visibilityEventsRegistryProvider,
      Provider<MenuHelper> menuHelperProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DialogFactory> materialAlertModalProvider,
      Provider<OverflowMenuFactory> fennoDexMenuItemBuilderProvider,
      Provider<DownloadPreferenceStore> downloadSettingsPreferenceRepositoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<String> issueIdProvider, Provider<String> seriesIdProvider,
      Provider<String> issueTitleProvider, Provider<LayoutResources> layoutHelperProvider,
      Provider<GarrazoFragmentNavigator> garrazoFragmentFactoryProvider,
      Provider<DeepLinkUriFactory2> contentUriFactoryProvider,
      Provider<FennoDexTrackerFactory> percentPageViewedEventProducerFactoryProvider,
      Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider) {
    // The module is kept apart from the providers; get() passes it first as the instance for the
    // static method.
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.snackBarHelperProvider = snackBarHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.fennoDexConfigurationProvider = fennoDexConfigurationProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.pageAdapterFactoryProvider = pageAdapterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.visibilityEventsRegistryProvider = visibilityEventsRegistryProvider;
    this.menuHelperProvider = menuHelperProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.materialAlertModalProvider = materialAlertModalProvider;
    this.fennoDexMenuItemBuilderProvider = fennoDexMenuItemBuilderProvider;
    this.downloadSettingsPreferenceRepositoryProvider = downloadSettingsPreferenceRepositoryProvider;
    // The error callback is stored under errorHandlerProvider but ends up as the exceptionHandler
    // argument of the module method.
    this.errorHandlerProvider = errorHandlerProvider;
    // These three String providers must be assigned to their matching fields; swapping two of them
    // would compile and silently exchange issue id, series id or title.
    this.issueIdProvider = issueIdProvider;
    this.seriesIdProvider = seriesIdProvider;
    this.issueTitleProvider = issueTitleProvider;
    this.layoutHelperProvider = layoutHelperProvider;
    this.garrazoFragmentFactoryProvider = garrazoFragmentFactoryProvider;
    this.contentUriFactoryProvider = contentUriFactoryProvider;
    this.percentPageViewedEventProducerFactoryProvider = percentPageViewedEventProducerFactoryProvider;
    this.savedStateProvider = savedStateProvider;
  }

  /**
   * Java evaluates the arguments left to right, so all 25 providers resolve in declaration order
   * before the module runs. If one throws, the providers after it are not called and no view is
   * built.
   */
  @Override
  public FennoDexView get() {
    // The arguments must follow provideFennoDexView's parameter order exactly.
    return provideFennoDexView(module, activityHelperProvider.get(), stringHelperProvider.get(), dialogHelperProvider.get(), snackBarHelperProvider.get(), permissionsHelperProvider.get(), fennoDexConfigurationProvider.get(), toolbarHelperProvider.get(), fragmentManagerProvider.get(), pageAdapterFactoryProvider.get(), adapterFactoryProvider.get(), visibilityEventsRegistryProvider.get(), menuHelperProvider.get(), connectivityServiceProvider.get(), materialAlertModalProvider.get(), fennoDexMenuItemBuilderProvider.get(), downloadSettingsPreferenceRepositoryProvider.get(), errorHandlerProvider.get(), issueIdProvider.get(), seriesIdProvider.get(), issueTitleProvider.get(), layoutHelperProvider.get(), garrazoFragmentFactoryProvider.get(), contentUriFactoryProvider.get(), percentPageViewedEventProducerFactoryProvider.get(), savedStateProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the module plus 25 providers, 26 arguments in
   * the same order, and returns a new factory on each call.
   */
  public static FennoDexViewFactory create(FennoDexViewModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringResources> stringHelperProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SnackbarHelper> snackBarHelperProvider,
      Provider<PermissionHelper> permissionsHelperProvider,
      Provider<FennoDexConfiguration> fennoDexConfigurationProvider,
      Provider<ActivityHelper2> toolbarHelperProvider,
      Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      Provider<PageAdapterSelector> pageAdapterFactoryProvider, Provider<IssuePageFactory> adapterFactoryProvider,
      Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> visibilityEventsRegistryProvider,
      Provider<MenuHelper> menuHelperProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DialogFactory> materialAlertModalProvider,
      Provider<OverflowMenuFactory> fennoDexMenuItemBuilderProvider,
      Provider<DownloadPreferenceStore> downloadSettingsPreferenceRepositoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<String> issueIdProvider, Provider<String> seriesIdProvider,
      Provider<String> issueTitleProvider, Provider<LayoutResources> layoutHelperProvider,
      Provider<GarrazoFragmentNavigator> garrazoFragmentFactoryProvider,
      Provider<DeepLinkUriFactory2> contentUriFactoryProvider,
      Provider<FennoDexTrackerFactory> percentPageViewedEventProducerFactoryProvider,
      Provider<androidx.savedstate.SavedStateRegistry> savedStateProvider) {
    // Forwards the arguments by position, so the order of the String providers (issue id, series
    // id, title) must match the constructor exactly or the strings reach the wrong parameters
    // without any compile error.
    return new FennoDexViewFactory(module, activityHelperProvider, stringHelperProvider, dialogHelperProvider, snackBarHelperProvider, permissionsHelperProvider, fennoDexConfigurationProvider, toolbarHelperProvider, fragmentManagerProvider, pageAdapterFactoryProvider, adapterFactoryProvider, visibilityEventsRegistryProvider, menuHelperProvider, connectivityServiceProvider, materialAlertModalProvider, fennoDexMenuItemBuilderProvider, downloadSettingsPreferenceRepositoryProvider, errorHandlerProvider, issueIdProvider, seriesIdProvider, issueTitleProvider, layoutHelperProvider, garrazoFragmentFactoryProvider, contentUriFactoryProvider, percentPageViewedEventProducerFactoryProvider, savedStateProvider);
  }

  /**
   * Static form of the binding, for callers that already hold resolved values.
   */
  public static FennoDexView provideFennoDexView(FennoDexViewModule instance,
      ActivityHelper activityHelper, StringResources stringHelper,
      DialogHelper dialogHelper, SnackbarHelper snackbarHelper, PermissionHelper permissionsHelper,
      FennoDexConfiguration fennoDexConfiguration, ActivityHelper2 toolbarHelper,
      androidx.fragment.app.FragmentManager fragmentManager, PageAdapterSelector pageAdapterFactory,
      IssuePageFactory adapterFactory,
      VisibilityEventsGeneratorRecyclerViewOnScrollListener visibilityEventsRegistry, MenuHelper menuHelper,
      ConnectivityService connectivityService, DialogFactory materialAlertModal,
      OverflowMenuFactory fennoDexMenuItemBuilder, DownloadPreferenceStore downloadSettingsPreferenceRepository,
      Function2<String, Throwable, Unit> exceptionHandler, String issueId,
      String seriesId, String issueTitle, LayoutResources layoutHelper,
      GarrazoFragmentNavigator garrazoFragmentFactory, DeepLinkUriFactory2 contentUriFactory,
      FennoDexTrackerFactory percentPageViewedEventProducerFactory, androidx.savedstate.SavedStateRegistry savedStateRegistry) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned. OriginIdFactory is the one factory in
    // this set that returns its value directly.
    return Preconditions.checkNotNullFromProvides(instance.provideFennoDexView(activityHelper, stringHelper, dialogHelper, snackbarHelper, permissionsHelper, fennoDexConfiguration, toolbarHelper, fragmentManager, pageAdapterFactory, adapterFactory, visibilityEventsRegistry, menuHelper, connectivityService, materialAlertModal, fennoDexMenuItemBuilder, downloadSettingsPreferenceRepository, exceptionHandler, issueId, seriesId, issueTitle, layoutHelper, garrazoFragmentFactory, contentUriFactory, percentPageViewedEventProducerFactory, savedStateRegistry));
  }
}
