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
public final class ArticleViewerNativeViewProvider implements gs.d_2<ArticleViewerNativeView> {
  private final ArticleViewerNativeViewModule module;

  private final ws.b_2<LayoutResources> presenterProvider;

  private final ws.b_2<ActivityHelper2> mviActivityProvider;

  private final ws.b_2<MenuHelper> menuHelperProvider;

  private final ws.b_2<StringResources> eventBusProvider;

  private final ws.b_2<IntegerResources> eventHandlerProvider;

  private final ws.b_2<ActivityHelper> activityHelperProvider;

  private final ws.b_2<ThemedColorResolver> renderProvider;

  private final ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider;

  private final ws.b_2<PlayerCommandStore> listAdapterProvider;

  /**
   * Carries BackPressed events, while the next field carries Resume events. The two share one
   * generic wrapper and differ only in their type argument.
   */
  private final ws.b_2<hs.p_2<BackPressed>> inputSubjectProvider;

  private final ws.b_2<hs.p_2<Resume>> outputSubjectProvider;

  private final ws.b_2<GarrazoFragmentNavigator> navigatorProvider;

  private final ws.b_2<ConnectivityService> connectivityServiceProvider;

  private final ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<ArticleSectionAdapters> pageLoaderProvider;

  /**
   * This is the only plain String input, and nothing but its position ties it to the url argument
   * of the module method.
   */
  private final ws.b_2<String> urlProvider;

  private final ws.b_2<DeviceInfo> trackerProvider;

  private final ws.b_2<RecyclerView.u_2> recycledViewPoolProvider;

  /**
   * This is the same configuration type that ArticleViewerNativeStateViewModelProvider passes to
   * the reducer.
   */
  private final ws.b_2<ArticleViewerConfiguration> stateProvider;

  public ArticleViewerNativeViewProvider(ArticleViewerNativeViewModule module,
      ws.b_2<LayoutResources> presenterProvider,
      ws.b_2<ActivityHelper2> mviActivityProvider, ws.b_2<MenuHelper> menuHelperProvider,
      ws.b_2<StringResources> eventBusProvider,
      ws.b_2<IntegerResources> eventHandlerProvider,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<ThemedColorResolver> renderProvider,
      ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider,
      ws.b_2<PlayerCommandStore> listAdapterProvider,
      ws.b_2<hs.p_2<BackPressed>> inputSubjectProvider,
      ws.b_2<hs.p_2<Resume>> outputSubjectProvider,
      ws.b_2<GarrazoFragmentNavigator> navigatorProvider,
      ws.b_2<ConnectivityService> connectivityServiceProvider,
      ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<ArticleSectionAdapters> pageLoaderProvider, ws.b_2<String> urlProvider,
      ws.b_2<DeviceInfo> trackerProvider,
      ws.b_2<RecyclerView.u_2> recycledViewPoolProvider,
      ws.b_2<ArticleViewerConfiguration> stateProvider) {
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
      ws.b_2<LayoutResources> presenterProvider,
      ws.b_2<ActivityHelper2> mviActivityProvider, ws.b_2<MenuHelper> menuHelperProvider,
      ws.b_2<StringResources> eventBusProvider,
      ws.b_2<IntegerResources> eventHandlerProvider,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<ThemedColorResolver> renderProvider,
      ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider,
      ws.b_2<PlayerCommandStore> listAdapterProvider,
      ws.b_2<hs.p_2<BackPressed>> inputSubjectProvider,
      ws.b_2<hs.p_2<Resume>> outputSubjectProvider,
      ws.b_2<GarrazoFragmentNavigator> navigatorProvider,
      ws.b_2<ConnectivityService> connectivityServiceProvider,
      ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<ArticleSectionAdapters> pageLoaderProvider, ws.b_2<String> urlProvider,
      ws.b_2<DeviceInfo> trackerProvider,
      ws.b_2<RecyclerView.u_2> recycledViewPoolProvider,
      ws.b_2<ArticleViewerConfiguration> stateProvider) {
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
      androidx.fragment.app.w_2 fragmentManager, PlayerCommandStore listAdapter,
      hs.p_2<BackPressed> inputSubject, hs.p_2<Resume> outputSubject,
      GarrazoFragmentNavigator navigator, ConnectivityService connectivityService,
      androidx.savedstate.a_2 savedStateRegistry,
      gt.p_2<String, Throwable, xs.m_2> errorHandler, SendingCourier courier,
      ArticleSectionAdapters pageLoader, String url, DeviceInfo tracker,
      RecyclerView.u_2 recycledViewPool, ArticleViewerConfiguration state) {
    return gs.f_2.e(module.provideArticleViewerNativeView(presenter, mviActivity, menuHelper, eventBus, eventHandler, activityHelper, render, fragmentManager, listAdapter, inputSubject, outputSubject, navigator, connectivityService, savedStateRegistry, errorHandler, courier, pageLoader, url, tracker, recycledViewPool, state));
  }

  @Override
  public ArticleViewerNativeView get() {
    // All twenty-one providers are asked once per call, left to right. Any provider whose get() is
    // costly or has side effects runs every time a view is requested.
    return provideInstance(module, presenterProvider.get(), mviActivityProvider.get(), menuHelperProvider.get(), eventBusProvider.get(), eventHandlerProvider.get(), activityHelperProvider.get(), renderProvider.get(), fragmentManagerProvider.get(), listAdapterProvider.get(), inputSubjectProvider.get(), outputSubjectProvider.get(), navigatorProvider.get(), connectivityServiceProvider.get(), savedStateRegistryProvider.get(), errorHandlerProvider.get(), courierProvider.get(), pageLoaderProvider.get(), urlProvider.get(), trackerProvider.get(), recycledViewPoolProvider.get(), stateProvider.get());
  }
}
