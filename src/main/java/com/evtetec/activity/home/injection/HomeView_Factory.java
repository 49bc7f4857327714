package com.evtetec.activity.home.injection;

import androidx.savedstate.a_2;

import com.evtetec.activity.home.view.HomePagerAdapter;
import com.evtetec.activity.home.view.HomeView;
import com.evtetec.courier.SendingCourier;
import com.evtetec.cuento.eventdispatch.DispatchedEventNode;
import com.evtetec.helper.activity.ActivityHelper;
import app.event.BackPressed;
import app.android.DrawableResolver;
import app.android.LayoutResources;

/**
 * Builds a HomeView from nine inputs through module.provideHomeView. Unlike HomeViewModel_Factory,
 * it passes nothing on unresolved: every input is fetched before the module is called.
 */
public final class HomeView_Factory implements gs.d_2<HomeView> {
  private final HomeViewModule module;

  private final ws.b_2<DrawableResolver> drawableResolverProvider;

  private final ws.b_2<HomePagerAdapter> homePagerAdapterProvider;

  private final ws.b_2<DispatchedEventNode.SingleChild<BackPressed>> childProvider;

  private final ws.b_2<SendingCourier> sendingCourierProvider;

  private final ws.b_2<HomeDependencies> dependenciesProvider;

  private final ws.b_2<ActivityHelper> activityHelperProvider;

  private final ws.b_2<LayoutResources> layoutResourcesProvider;

  private final ws.b_2<a_2> savedStateRegistryProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  public HomeView_Factory(HomeViewModule module,
      ws.b_2<DrawableResolver> drawableResolverProvider,
      ws.b_2<HomePagerAdapter> homePagerAdapterProvider,
      ws.b_2<DispatchedEventNode.SingleChild<BackPressed>> childProvider,
      ws.b_2<SendingCourier> sendingCourierProvider,
      ws.b_2<HomeDependencies> dependenciesProvider,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<LayoutResources> layoutResourcesProvider,
      ws.b_2<a_2> savedStateRegistryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider) {
    this.module = module;
    this.drawableResolverProvider = drawableResolverProvider;
    this.homePagerAdapterProvider = homePagerAdapterProvider;
    this.childProvider = childProvider;
    this.sendingCourierProvider = sendingCourierProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.layoutResourcesProvider = layoutResourcesProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static HomeView_Factory create(HomeViewModule module,
      ws.b_2<DrawableResolver> drawableResolverProvider,
      ws.b_2<HomePagerAdapter> homePagerAdapterProvider,
      ws.b_2<DispatchedEventNode.SingleChild<BackPressed>> childProvider,
      ws.b_2<SendingCourier> sendingCourierProvider,
      ws.b_2<HomeDependencies> dependenciesProvider,
      ws.b_2<ActivityHelper> activityHelperProvider,
      ws.b_2<LayoutResources> layoutResourcesProvider,
      ws.b_2<a_2> savedStateRegistryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider) {
    return new HomeView_Factory(module, drawableResolverProvider, homePagerAdapterProvider, childProvider, sendingCourierProvider, dependenciesProvider, activityHelperProvider, layoutResourcesProvider, savedStateRegistryProvider, errorHandlerProvider);
  }

  /**
   * Static form for callers that already hold all nine values. It forwards them unchanged, in the
   * same order, to module.provideHomeView and adds nothing of its own.
   */
  public static HomeView provideHomeViewInstance(HomeViewModule module,
      DrawableResolver drawableResolver, HomePagerAdapter homePagerAdapter,
      DispatchedEventNode.SingleChild<BackPressed> child, SendingCourier sendingCourier,
      HomeDependencies dependencies, ActivityHelper activityHelper,
      LayoutResources layoutResources, a_2 savedStateRegistry,
      gt.p_2<String, Throwable, xs.m_2> errorHandler) {
    return gs.f_2.e(module.provideHomeView(drawableResolver, homePagerAdapter, child, sendingCourier, dependencies, activityHelper, layoutResources, savedStateRegistry, errorHandler));
  }

  /**
   * All nine fields are resolved on every call, left to right from drawableResolverProvider to
   * errorHandlerProvider. If any one throws, the later ones are never asked and no HomeView is
   * made. No result is kept between calls.
   */
  @Override
  public HomeView get() {
    return provideHomeViewInstance(module, drawableResolverProvider.get(), homePagerAdapterProvider.get(), childProvider.get(), sendingCourierProvider.get(), dependenciesProvider.get(), activityHelperProvider.get(), layoutResourcesProvider.get(), savedStateRegistryProvider.get(), errorHandlerProvider.get());
  }
}
