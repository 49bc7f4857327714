/*
 * Builds the ArticleViewerNativeView through the view module's provideArticleViewerNativeView, as
 * a Dagger Factory. Each input is kept behind its own provider: resource, toolbar and menu
 * helpers, the fragment manager, player command store, back-press and resume streams, navigator,
 * connectivity service, saved-state registry, error callback, courier, section adapters, article
 * id, device info, recycled view pool and configuration. Nothing is resolved until get(). get()
 * then fetches every input in declaration order and passes them by position through
 * provideInstance to the module.
 */
package com.evtetec.articleviewernative.injection;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.ConnectivityService;
import com.evtetec.articleviewernative.view.ArticleViewerNativeView;
import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import com.evtetec.mvi.view.helper.activity.MenuHelper;
import com.evtetec.navigation.GarrazoFragmentNavigator;

import article.ArticleViewerConfiguration;
import deviceinfo.DeviceInfo;
import app.event.BackPressed;
import app.event.Resume;
import app.player4.PlayerCommandStore;
import app.android.IntegerResources;
import app.android.LayoutResources;
import app.android.StringResources;
import app.android.ThemedColorResolver;
import app.article.ArticleSectionAdapters;

/**
 * Supplies the native article view, built by provideArticleViewerNativeView from twenty-one
 * inputs.
 */
public final class ArticleViewerNativeViewProvider implements dagger.internal.Factory<ArticleViewerNativeView> {
  /**
   * View module instance whose provideArticleViewerNativeView does the building; it is fixed at
   * construction.
   */
  private final ArticleViewerNativeViewModule module;

  /**
   * Named layoutHelper but typed LayoutResources; it is the module's first argument.
   */
  private final javax.inject.Provider<LayoutResources> layoutHelperProvider;

  /**
   * Typed ActivityHelper2 from the mvi view package. It is distinct from the ActivityHelper below,
   * so swapping the two causes a compile error.
   */
  private final javax.inject.Provider<ActivityHelper2> toolbarHelperProvider;

  /**
   * MenuHelper from the mvi view helper package, passed as the third module argument.
   */
  private final javax.inject.Provider<MenuHelper> menuHelperProvider;

  /**
   * Named stringHelper but typed StringResources, the same type ArticleViewerNativeHelperProvider
   * takes.
   */
  private final javax.inject.Provider<StringResources> stringHelperProvider;

  /**
   * IntegerResources, paired with StringResources above; the two types differ, so the compiler
   * checks their order.
   */
  private final javax.inject.Provider<IntegerResources> integerHelperProvider;

  /**
   * The plain ActivityHelper, also required by the share helper and renderer providers.
   */
  private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

  /**
   * ThemedColorResolver, despite the colorHelper name.
   */
  private final javax.inject.Provider<ThemedColorResolver> colorHelperProvider;

  /**
   * An androidx FragmentManager; get() asks for it each time a view is built rather than capturing
   * one at construction.
   */
  private final javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  /**
   * Typed PlayerCommandStore, though named as a relay.
   */
  private final javax.inject.Provider<PlayerCommandStore> mediaPlayerCommandRelayProvider;

  /**
   * Stream of BackPressed events; its type matches what ArticleViewerNativeInputSubjectProvider
   * supplies.
   */
  private final javax.inject.Provider<io.reactivex.Observable<BackPressed>> backPressedRelayProvider;

  /**
   * Stream of Resume events, the same type ArticleViewerNativeOutputSubjectProvider supplies,
   * despite the scroll-state name.
   */
  private final javax.inject.Provider<io.reactivex.Observable<Resume>> scrollStateRelayProvider;

  /**
   * GarrazoFragmentNavigator, the type that NavigationStackProvider supplies.
   */
  private final javax.inject.Provider<GarrazoFragmentNavigator> navigatorProvider;

  /**
   * The same type that ConnectivityServiceProvider builds from the Application.
   */
  private final javax.inject.Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * androidx SavedStateRegistry, passed to the module as is.
   */
  private final javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Kotlin callback taking a String and a Throwable; ArticleViewerNativePresenterProvider takes
   * the same shape.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * SendingCourier; ArticleViewerNativeHelperProvider takes the same type.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Typed ArticleSectionAdapters and passed just before the article id.
   */
  private final javax.inject.Provider<ArticleSectionAdapters> supportedAdaptersProvider;

  /**
   * This is the only plain String input, and nothing but its position ties it to the articleId argument
   * of the module method.
   */
  private final javax.inject.Provider<String> articleIdProvider;

  /**
   * DeviceInfo comes after the article id and is the nineteenth module argument.
   */
  private final javax.inject.Provider<DeviceInfo> deviceInfoProvider;

  /**
   * A RecyclerView.RecycledViewPool handed to the module; whether it is shared with other views
   * depends on its provider.
   */
  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  /**
   * Passed last. The same ArticleViewerConfiguration type feeds
   * ArticleViewerNativeStateViewModelProvider.
   */
  private final javax.inject.Provider<ArticleViewerConfiguration> articleViewerConfigurationProvider;

  /**
   * Only stores the module and the twenty-one providers. No get() runs here, so an unavailable
   * dependency surfaces on the first get(), not at construction.
   */
  public ArticleViewerNativeViewProvider(ArticleViewerNativeViewModule module,
      javax.inject.Provider<LayoutResources> layoutHelperProvider,
      javax.inject.Provider<ActivityHelper2> toolbarHelperProvider, javax.inject.Provider<MenuHelper> menuHelperProvider,
      javax.inject.Provider<StringResources> stringHelperProvider,
      javax.inject.Provider<IntegerResources> integerHelperProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ThemedColorResolver> colorHelperProvider,
      javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<PlayerCommandStore> mediaPlayerCommandRelayProvider,
      javax.inject.Provider<io.reactivex.Observable<BackPressed>> backPressedRelayProvider,
      javax.inject.Provider<io.reactivex.Observable<Resume>> scrollStateRelayProvider,
      javax.inject.Provider<GarrazoFragmentNavigator> navigatorProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<ArticleSectionAdapters> supportedAdaptersProvider, javax.inject.Provider<String> articleIdProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider,
      javax.inject.Provider<ArticleViewerConfiguration> articleViewerConfigurationProvider) {
    this.module = module;
    this.layoutHelperProvider = layoutHelperProvider;
    this.toolbarHelperProvider = toolbarHelperProvider;
    this.menuHelperProvider = menuHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.integerHelperProvider = integerHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.mediaPlayerCommandRelayProvider = mediaPlayerCommandRelayProvider;
    this.backPressedRelayProvider = backPressedRelayProvider;
    this.scrollStateRelayProvider = scrollStateRelayProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.courierProvider = courierProvider;
    this.supportedAdaptersProvider = supportedAdaptersProvider;
    this.articleIdProvider = articleIdProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.recycledViewPoolProvider = recycledViewPoolProvider;
    this.articleViewerConfigurationProvider = articleViewerConfigurationProvider;
  }

  public static ArticleViewerNativeViewProvider create(ArticleViewerNativeViewModule module,
      javax.inject.Provider<LayoutResources> layoutHelperProvider,
      javax.inject.Provider<ActivityHelper2> toolbarHelperProvider, javax.inject.Provider<MenuHelper> menuHelperProvider,
      javax.inject.Provider<StringResources> stringHelperProvider,
      javax.inject.Provider<IntegerResources> integerHelperProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ThemedColorResolver> colorHelperProvider,
      javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<PlayerCommandStore> mediaPlayerCommandRelayProvider,
      javax.inject.Provider<io.reactivex.Observable<BackPressed>> backPressedRelayProvider,
      javax.inject.Provider<io.reactivex.Observable<Resume>> scrollStateRelayProvider,
      javax.inject.Provider<GarrazoFragmentNavigator> navigatorProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<ArticleSectionAdapters> supportedAdaptersProvider, javax.inject.Provider<String> articleIdProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider,
      javax.inject.Provider<ArticleViewerConfiguration> articleViewerConfigurationProvider) {
    // Equivalent to the constructor, with the same argument order.
    return new ArticleViewerNativeViewProvider(module, layoutHelperProvider, toolbarHelperProvider, menuHelperProvider, stringHelperProvider, integerHelperProvider, activityHelperProvider, colorHelperProvider, fragmentManagerProvider, mediaPlayerCommandRelayProvider, backPressedRelayProvider, scrollStateRelayProvider, navigatorProvider, connectivityServiceProvider, savedStateRegistryProvider, errorHandlerProvider, courierProvider, supportedAdaptersProvider, articleIdProvider, deviceInfoProvider, recycledViewPoolProvider, articleViewerConfigurationProvider);
  }

  /**
   * Static entry that skips the providers: callers pass already resolved values, and the module
   * receives them in the same order. It is what get() delegates to, and code holding plain values
   * can call it without building any Provider.
   */
  public static ArticleViewerNativeView provideInstance(ArticleViewerNativeViewModule module,
      LayoutResources layoutHelper, ActivityHelper2 toolbarHelper, MenuHelper menuHelper,
      StringResources stringHelper, IntegerResources integerHelper,
      ActivityHelper activityHelper, ThemedColorResolver colorHelper,
      androidx.fragment.app.FragmentManager fragmentManager, PlayerCommandStore mediaPlayerCommandRelay,
      io.reactivex.Observable<BackPressed> backPressedRelay, io.reactivex.Observable<Resume> scrollStateRelay,
      GarrazoFragmentNavigator navigator, ConnectivityService connectivityService,
      androidx.savedstate.SavedStateRegistry savedStateRegistry,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, SendingCourier courier,
      ArticleSectionAdapters supportedAdapters, String articleId, DeviceInfo deviceInfo,
      RecyclerView.RecycledViewPool recycledViewPool, ArticleViewerConfiguration articleViewerConfiguration) {
    // A null view from provideArticleViewerNativeView throws NullPointerException, so the module
    // has to return a view on every call.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideArticleViewerNativeView(layoutHelper, toolbarHelper, menuHelper, stringHelper, integerHelper, activityHelper, colorHelper, fragmentManager, mediaPlayerCommandRelay, backPressedRelay, scrollStateRelay, navigator, connectivityService, savedStateRegistry, errorHandler, courier, supportedAdapters, articleId, deviceInfo, recycledViewPool, articleViewerConfiguration));
  }

  @Override
  public ArticleViewerNativeView get() {
    // Providers are called left to right, layout resources first and configuration last. If one
    // throws, the later providers are not called and no view is built. Each call runs the module
    // method again.
    return provideInstance(module, layoutHelperProvider.get(), toolbarHelperProvider.get(), menuHelperProvider.get(), stringHelperProvider.get(), integerHelperProvider.get(), activityHelperProvider.get(), colorHelperProvider.get(), fragmentManagerProvider.get(), mediaPlayerCommandRelayProvider.get(), backPressedRelayProvider.get(), scrollStateRelayProvider.get(), navigatorProvider.get(), connectivityServiceProvider.get(), savedStateRegistryProvider.get(), errorHandlerProvider.get(), courierProvider.get(), supportedAdaptersProvider.get(), articleIdProvider.get(), deviceInfoProvider.get(), recycledViewPoolProvider.get(), articleViewerConfigurationProvider.get());
  }
}
