/*
 * Assembles a HomeView by passing nine resolved dependencies to HomeViewModule.provideHomeView.
 * Unlike HomeViewModel_Factory, it hands the module instances only, never providers. Every
 * dependency is therefore resolved on every get() before the view is built. The constructor and
 * create() only store the module and the providers. The static provideHomeViewInstance makes the
 * same module call for callers that already hold all nine values.
 */
package com.evtetec.activity.home.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.activity.home.view.HomePagerAdapter;
import com.evtetec.activity.home.view.HomeView;
import com.evtetec.courier.SendingCourier;
import com.evtetec.cuento.eventdispatch.DispatchedEventNode;
import com.evtetec.helper.activity.ActivityHelper;
import app.event.BackPressed;
import app.android.DrawableResolver;
import app.android.LayoutResources;

public final class HomeView_Factory implements dagger.internal.Factory<HomeView> {
  private final HomeViewModule module;

  private final javax.inject.Provider<DrawableResolver> drawableResolverProvider;

  /**
   * Source of the pager adapter handed to provideHomeView; a HomePagerAdapter is also what
   * HomeViewProvider_Factory yields.
   */
  private final javax.inject.Provider<HomePagerAdapter> homePagerAdapterProvider;

  /**
   * Yields a DispatchedEventNode.SingleChild typed on BackPressed events, which is passed to the
   * module as its child argument.
   */
  private final javax.inject.Provider<DispatchedEventNode.SingleChild<BackPressed>> childProvider;

  private final javax.inject.Provider<SendingCourier> sendingCourierProvider;

  private final javax.inject.Provider<HomeDependencies> dependenciesProvider;

  private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

  private final javax.inject.Provider<LayoutResources> layoutResourcesProvider;

  /**
   * Provides the androidx SavedStateRegistry handed to the view; like the other providers it is
   * queried on each get().
   */
  private final javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Kotlin callback taking a String and a Throwable, with the same type as the error callback
   * HomeViewModel_Factory receives.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  public HomeView_Factory(HomeViewModule module,
      javax.inject.Provider<DrawableResolver> drawableResolverProvider,
      javax.inject.Provider<HomePagerAdapter> homePagerAdapterProvider,
      javax.inject.Provider<DispatchedEventNode.SingleChild<BackPressed>> childProvider,
      javax.inject.Provider<SendingCourier> sendingCourierProvider,
      javax.inject.Provider<HomeDependencies> dependenciesProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<LayoutResources> layoutResourcesProvider,
      javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider) {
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
      javax.inject.Provider<DrawableResolver> drawableResolverProvider,
      javax.inject.Provider<HomePagerAdapter> homePagerAdapterProvider,
      javax.inject.Provider<DispatchedEventNode.SingleChild<BackPressed>> childProvider,
      javax.inject.Provider<SendingCourier> sendingCourierProvider,
      javax.inject.Provider<HomeDependencies> dependenciesProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<LayoutResources> layoutResourcesProvider,
      javax.inject.Provider<SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider) {
    return new HomeView_Factory(module, drawableResolverProvider, homePagerAdapterProvider, childProvider, sendingCourierProvider, dependenciesProvider, activityHelperProvider, layoutResourcesProvider, savedStateRegistryProvider, errorHandlerProvider);
  }

  public static HomeView provideHomeViewInstance(HomeViewModule module,
      DrawableResolver drawableResolver, HomePagerAdapter homePagerAdapter,
      DispatchedEventNode.SingleChild<BackPressed> child, SendingCourier sendingCourier,
      HomeDependencies dependencies, ActivityHelper activityHelper,
      LayoutResources layoutResources, SavedStateRegistry savedStateRegistry,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandler) {
    // checkNotNullFromProvides turns a null HomeView from the module into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHomeView(drawableResolver, homePagerAdapter, child, sendingCourier, dependencies, activityHelper, layoutResources, savedStateRegistry, errorHandler));
  }

  @Override
  public HomeView get() {
    // Arguments are evaluated left to right, so a provider that throws stops the ones after it
    // from being queried, and the module is not reached. Once all nine are resolved, they go to
    // the module in its parameter order.
    return provideHomeViewInstance(module, drawableResolverProvider.get(), homePagerAdapterProvider.get(), childProvider.get(), sendingCourierProvider.get(), dependenciesProvider.get(), activityHelperProvider.get(), layoutResourcesProvider.get(), savedStateRegistryProvider.get(), errorHandlerProvider.get());
  }
}
