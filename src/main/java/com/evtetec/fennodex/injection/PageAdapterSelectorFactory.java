/*
 * Assembles a PageAdapterSelector by resolving five providers and passing their values to
 * FennoDexViewModule.providePageAdapterFactory, which must not return null. The constructor and
 * create only store the providers, so failures in any dependency appear only when get() runs. The
 * resulting selector is the type that IssuePageFactoryProvider and FennoDexViewFactory receive
 * through their pageAdapterFactoryProvider fields.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.fennodex.view.adapter.PageAdapterSelector;
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import player.imaging.ImageRequester;
import app.issue.FennoDexConfiguration;
import app.android.LayoutResources;
import javax.inject.Provider;

/**
 * Binds PageAdapterSelector through the module's providePageAdapterFactory. Each of the five
 * dependencies is read from its Provider field on every get().
 */
public final class PageAdapterSelectorFactory implements Factory<PageAdapterSelector> {
  /**
   * Module whose providePageAdapterFactory builds the selector; it is reused on every get().
   */
  private final FennoDexViewModule module;

  /**
   * Configuration input; FennoDexViewFactory takes the same FennoDexConfiguration type, so both
   * can be given one instance if the provider returns the same one.
   */
  private final Provider<FennoDexConfiguration> configurationProvider;

  /**
   * Layout resources reach the module as its second argument; FennoDexViewFactory draws the same
   * type from a field named layoutHelperProvider.
   */
  private final Provider<LayoutResources> layoutResourcesProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * The scroll listener is named visibilityEventsRegistry in these factories. It has the same type
   * that FennoDexViewFactory passes to the view.
   */
  private final Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> visibilityEventsRegistryProvider;

  /**
   * Yields the ImageRequester, which the module receives under the parameter name imageLoader; it
   * is the last argument.
   */
  private final Provider<ImageRequester> imageLoaderProvider;

  /**
   * Stores the five providers without calling them, so a missing or failing dependency is not
   * detected until get().
   */
  public PageAdapterSelectorFactory(FennoDexViewModule module,
      Provider<FennoDexConfiguration> configurationProvider,
      Provider<LayoutResources> layoutResourcesProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> visibilityEventsRegistryProvider,
      Provider<ImageRequester> imageLoaderProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.layoutResourcesProvider = layoutResourcesProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.visibilityEventsRegistryProvider = visibilityEventsRegistryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Resolves the five providers left to right. If one throws, the providers after it are not
   * called and the module is not invoked.
   */
  @Override
  public PageAdapterSelector get() {
    // The order must match providePageAdapterFactory: configuration, layout resources, activity
    // helper, scroll listener, then image requester.
    return providePageAdapterFactory(module, configurationProvider.get(), layoutResourcesProvider.get(), activityHelperProvider.get(), visibilityEventsRegistryProvider.get(), imageLoaderProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call yields a separate factory with the same
   * provider references.
   */
  public static PageAdapterSelectorFactory create(FennoDexViewModule module,
      Provider<FennoDexConfiguration> configurationProvider,
      Provider<LayoutResources> layoutResourcesProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<VisibilityEventsGeneratorRecyclerViewOnScrollListener> visibilityEventsRegistryProvider,
      Provider<ImageRequester> imageLoaderProvider) {
    // The argument order here must match the constructor, since ActivityHelper, LayoutResources
    // and the others are passed only by position.
    return new PageAdapterSelectorFactory(module, configurationProvider, layoutResourcesProvider, activityHelperProvider, visibilityEventsRegistryProvider, imageLoaderProvider);
  }

  /**
   * Takes already resolved values. Callers that hold them can skip the providers but still get the
   * null check.
   */
  public static PageAdapterSelector providePageAdapterFactory(
      FennoDexViewModule instance, FennoDexConfiguration fennoDexConfiguration,
      LayoutResources layoutResources, ActivityHelper activityHelper,
      VisibilityEventsGeneratorRecyclerViewOnScrollListener visibilityEventsRegistry,
      ImageRequester imageLoader) {
    // As in the other factories here except OriginIdFactory, the module's result goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePageAdapterFactory(fennoDexConfiguration, layoutResources, activityHelper, visibilityEventsRegistry, imageLoader));
  }
}
