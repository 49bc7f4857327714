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
 * inputs. Field and parameter names do not describe their types: presenterProvider carries
 * LayoutResources, eventBusProvider StringResources, eventHandlerProvider IntegerResources,
 * listAdapterProvider a PlayerCommandStore, trackerProvider DeviceInfo, and stateProvider the
 * viewer configuration. Go by the type, not the name.
 */
public final class ArticleViewerNativeViewProvider implements dagger.internal.Factory<ArticleViewerNativeView> {
  private final ArticleViewerNativeViewModule module;

  private final javax.inject.Provider<LayoutResources> presenterProvider;

  private final javax.inject.Provider<ActivityHelper2> mviActivityProvider;

  private final javax.inject.Provider<MenuHelper> menuHelperProvider;

  private final javax.inject.Provider<StringResources> eventBusProvider;

  private final javax.inject.Provider<IntegerResources> eventHandlerProvider;

  private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

  private final javax.inject.Provider<ThemedColorResolver> renderProvider;

  private final javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  private final javax.inject.Provider<PlayerCommandStore> listAdapterProvider;

  /**
   * Carries BackPressed events, while the next field carries Resume events. The two share one
   * generic wrapper and differ only in their type argument.
   */
  private final javax.inject.Provider<io.reactivex.Observable<BackPressed>> inputSubjectProvider;

  private final javax.inject.Provider<io.reactivex.Observable<Resume>> outputSubjectProvider;

  private final javax.inject.Provider<GarrazoFragmentNavigator> navigatorProvider;

  private final javax.inject.Provider<ConnectivityService> connectivityServiceProvider;

  private final javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider;

  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  private final javax.inject.Provider<ArticleSectionAdapters> pageLoaderProvider;

  /**
   * This is the only plain String input, and nothing but its position ties it to the url argument
   * of the module method.
   */
  private final javax.inject.Provider<String> urlProvider;

  private final javax.inject.Provider<DeviceInfo> trackerProvider;

  private final javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider;

  /**
   * This is the same configuration type that ArticleViewerNativeStateViewModelProvider passes to
   * the reducer.
   */
  private final javax.inject.Provider<ArticleViewerConfiguration> stateProvider;

  public ArticleViewerNativeViewProvider(ArticleViewerNativeViewModule module,
      javax.inject.Provider<LayoutResources> presenterProvider,
      javax.inject.Provider<ActivityHelper2> mviActivityProvider, javax.inject.Provider<MenuHelper> menuHelperProvider,
      javax.inject.Provider<StringResources> eventBusProvider,
      javax.inject.Provider<IntegerResources> eventHandlerProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ThemedColorResolver> renderProvider,
      javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<PlayerCommandStore> listAdapterProvider,
      javax.inject.Provider<io.reactivex.Observable<BackPressed>> inputSubjectProvider,
      javax.inject.Provider<io.reactivex.Observable<Resume>> outputSubjectProvider,
      javax.inject.Provider<GarrazoFragmentNavigator> navigatorProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<ArticleSectionAdapters> pageLoaderProvider, javax.inject.Provider<String> urlProvider,
      javax.inject.Provider<DeviceInfo> trackerProvider,
      javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider,
      javax.inject.Provider<ArticleViewerConfiguration> stateProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.mviActivityProvider = mviActivityProvider;
    this.menuHelperProvider = menuHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.renderProvider = renderProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.listAdapterProvider = listAdapterProvider;
    this.inputSubjectProvider = inputSubjectProvider;
    this.outputSubjectProvider = outputSubjectProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.courierProvider = courierProvider;
    this.pageLoaderProvider = pageLoaderProvider;
    this.urlProvider = urlProvider;
    this.trackerProvider = trackerProvider;
    this.recycledViewPoolProvider = recycledViewPoolProvider;
    this.stateProvider = stateProvider;
  }

  public static ArticleViewerNativeViewProvider create(ArticleViewerNativeViewModule module,
      javax.inject.Provider<LayoutResources> presenterProvider,
      javax.inject.Provider<ActivityHelper2> mviActivityProvider, javax.inject.Provider<MenuHelper> menuHelperProvider,
      javax.inject.Provider<StringResources> eventBusProvider,
      javax.inject.Provider<IntegerResources> eventHandlerProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<ThemedColorResolver> renderProvider,
      javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<PlayerCommandStore> listAdapterProvider,
      javax.inject.Provider<io.reactivex.Observable<BackPressed>> inputSubjectProvider,
      javax.inject.Provider<io.reactivex.Observable<Resume>> outputSubjectProvider,
      javax.inject.Provider<GarrazoFragmentNavigator> navigatorProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<ArticleSectionAdapters> pageLoaderProvider, javax.inject.Provider<String> urlProvider,
      javax.inject.Provider<DeviceInfo> trackerProvider,
      javax.inject.Provider<RecyclerView.RecycledViewPool> recycledViewPoolProvider,
      javax.inject.Provider<ArticleViewerConfiguration> stateProvider) {
    return new ArticleViewerNativeViewProvider(module, presenterProvider, mviActivityProvider, menuHelperProvider, eventBusProvider, eventHandlerProvider, activityHelperProvider, renderProvider, fragmentManagerProvider, listAdapterProvider, inputSubjectProvider, outputSubjectProvider, navigatorProvider, connectivityServiceProvider, savedStateRegistryProvider, errorHandlerProvider, courierProvider, pageLoaderProvider, urlProvider, trackerProvider, recycledViewPoolProvider, stateProvider);
  }

  /**
   * Arguments go to the module method in this same order. Every type is distinct, so a swap fails
   * to compile. A new input must be added at the matching position in the fields, constructor,
   * create, get and here.
   */
  public static ArticleViewerNativeView provideInstance(ArticleViewerNativeViewModule module,
      LayoutResources presenter, ActivityHelper2 mviActivity, MenuHelper menuHelper,
      StringResources eventBus, IntegerResources eventHandler,
      ActivityHelper activityHelper, ThemedColorResolver render,
      androidx.fragment.app.FragmentManager fragmentManager, PlayerCommandStore listAdapter,
      io.reactivex.Observable<BackPressed> inputSubject, io.reactivex.Observable<Resume> outputSubject,
      GarrazoFragmentNavigator navigator, ConnectivityService connectivityService,
      androidx.savedstate.SavedStateRegistry savedStateRegistry,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler, SendingCourier courier,
      ArticleSectionAdapters pageLoader, String url, DeviceInfo tracker,
      RecyclerView.RecycledViewPool recycledViewPool, ArticleViewerConfiguration state) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideArticleViewerNativeView(presenter, mviActivity, menuHelper, eventBus, eventHandler, activityHelper, render, fragmentManager, listAdapter, inputSubject, outputSubject, navigator, connectivityService, savedStateRegistry, errorHandler, courier, pageLoader, url, tracker, recycledViewPool, state));
  }

  @Override
  public ArticleViewerNativeView get() {
    // All twenty-one providers are asked once per call, left to right. Any provider whose get() is
    // costly or has side effects runs every time a view is requested.
    return provideInstance(module, presenterProvider.get(), mviActivityProvider.get(), menuHelperProvider.get(), eventBusProvider.get(), eventHandlerProvider.get(), activityHelperProvider.get(), renderProvider.get(), fragmentManagerProvider.get(), listAdapterProvider.get(), inputSubjectProvider.get(), outputSubjectProvider.get(), navigatorProvider.get(), connectivityServiceProvider.get(), savedStateRegistryProvider.get(), errorHandlerProvider.get(), courierProvider.get(), pageLoaderProvider.get(), urlProvider.get(), trackerProvider.get(), recycledViewPoolProvider.get(), stateProvider.get());
  }
}
